/*
 * Screen that takes a name and an ID number and posts them with the saved uid to user/real_name.
 * On success it reports the returned age status to the game through the identification callback.
 * If the screen was started with a login in its extras, it then stamps that age status onto the
 * login and delivers it, so the game hears identification before login success, the order
 * LoginTest expects. A failed request only toasts the backend's message and leaves the screen open
 * for another try.
 */
package com.galravex.gamesdk.ui.realname

import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import com.galravex.gamesdk.base.BaseActivity
import com.galravex.gamesdk.login.bean.LoginBean
import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.bean.ResponseBean
import com.galravex.gamesdk.sp.LoginSp
import com.galravex.gamesdk.utils.GameSDkConstant
import com.galravex.gamesdk.utils.setContentLayout
import com.galravex.gamesdk.utils.toast
import com.galravex.gamesdk.utils.view

/**
 * Real-name check; opened from a login ("data"), it then finishes that login.
 */
class RealNameActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout("activity_real_name")
        // Null when the screen was started without a login; then only the identification callback
        // fires and no login is delivered.
        val login = intent.getSerializableExtra("data") as LoginBean?
        val name = view<EditText>("et_name")
        val idCard = view<EditText>("et_id_card")
        view<Button>("btn_submit").setOnClickListener {
            // A blank field stops here, before any request object is built, so an empty form never
            // reaches the network.
            if (name.text.isBlank() || idCard.text.isBlank()) {
                toast("请输入姓名和身份证号")
                return@setOnClickListener
            }
            val request = RealNameRequest()
            request.setCallback(object : BaseHttpRequest.Callback<ResponseBean<LoginBean>>() {
                override fun onRequestSuccess(data: ResponseBean<LoginBean>) {
                    // The age status comes from the reply, not from the login that was passed in.
                    val ageStatus = data.getData().getAgeStatus()!!
                    GameSDkConstant.callbackIdentificationSuccess(ageStatus)
                    // Only the stored login gets the new status, so the game receives the same
                    // account it was logging in with.
                    if (login != null) {
                        login.setAgeStatus(ageStatus)
                        GameSDkConstant.callbackLoginSuccess(login)
                    }
                    finish()
                }

                override fun onRequestDefeat(data: ResponseBean<*>) {
                    toast(data.getMsg())
                }
            })
            // Only the trimmed text is sent, together with the uid currently held in LoginSp.
            request.sendPostRequest(
                mapOf("uid" to LoginSp.uid, "name" to name.text.toString().trim(), "id_card" to idCard.text.toString().trim())
            )
        }
    }
}
