/*
 * Posts the new password with the intent's tmpToken and the saved user name as the account.
 * Success shows a toast and closes; failure shows the message and keeps the screen for another
 * try.
 */
package com.galravex.gamesdk.ui.forgetpssword

import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import com.galravex.gamesdk.base.BaseActivity
import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.bean.ResponseBean
import com.galravex.gamesdk.sp.LoginSp
import com.galravex.gamesdk.utils.setContentLayout
import com.galravex.gamesdk.utils.toast
import com.galravex.gamesdk.utils.view

/**
 * Sets a new password for the account with the verified code's token ("tmpToken").
 */
class SetNewPasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout("activity_set_password")
        val password = view<EditText>("et_password")
        view<Button>("btn_submit").setOnClickListener {
            // Only an empty field is refused; a password made of spaces is sent as typed.
            if (password.text.isEmpty()) {
                toast("请输入新密码")
                return@setOnClickListener
            }
            val request = SetPasswordRequest()
            request.setCallback(object : BaseHttpRequest.Callback<ResponseBean<Any>>() {
                override fun onRequestSuccess(data: ResponseBean<Any>) {
                    toast("密码设置成功")
                    finish()
                }

                override fun onRequestDefeat(data: ResponseBean<*>) {
                    toast(data.getMsg())
                }
            })
            // A missing tmpToken extra leaves a null value, which the form sender posts as empty,
            // and the account is "" when no session is saved.
            request.sendPostRequest(
                mapOf(
                    "tmpToken" to intent.getStringExtra("tmpToken"),
                    "account" to LoginSp.userName,
                    "password" to password.text.toString()
                )
            )
        }
    }
}
