/*
 * Shows the saved user name and hands logout to GameSDkConstant; the name is read once, when the
 * screen is created.
 */
package com.galravex.gamesdk.ui.account

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.galravex.gamesdk.base.BaseActivity
import com.galravex.gamesdk.sp.LoginSp
import com.galravex.gamesdk.utils.GameSDkConstant
import com.galravex.gamesdk.utils.setContentLayout
import com.galravex.gamesdk.utils.view

class AccountActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout("activity_account")
        // An empty string shows when no session is saved.
        view<TextView>("tv_account").text = LoginSp.userName
        view<Button>("btn_logout").setOnClickListener { GameSDkConstant.logout() }
    }
}
