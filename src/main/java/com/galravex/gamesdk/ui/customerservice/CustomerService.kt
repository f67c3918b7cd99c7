/*
 * Shows the saved chat service text when login marked it open, and otherwise a resource string
 * looked up by name through ProxyUtils.
 */
package com.galravex.gamesdk.ui.customerservice

import android.os.Bundle
import android.widget.TextView

import com.galravex.gamesdk.base.BaseActivity
import com.galravex.gamesdk.sp.LoginSp
import com.galravex.gamesdk.utils.ProxyUtils
import com.galravex.gamesdk.utils.setContentLayout
import com.galravex.gamesdk.utils.view

/**
 * The chat service saved at login, when it is open.
 */
class CustomerService : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout("activity_customer_service")
        // open_chat_service was saved by toString, so an Integer 1 reads back as "1"; a null or 0
        // shows the fallback.
        view<TextView>("tv_service").text = if (LoginSp.openChatService == "1") {
            LoginSp.chatService
        } else {
            getString(ProxyUtils.getString(this, "service_not_open"))
        }
    }
}
