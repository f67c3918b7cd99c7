/*
 * The password login screen, prefilled with the last account. A click checks both fields and posts
 * them to user/login. On success it saves the session and the credentials, then reports to the
 * host and closes. On failure it shows the message, tells the host, and stays open for another
 * try.
 */
package com.galravex.gamesdk.login.view

import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import com.galravex.gamesdk.base.BaseActivity
import com.galravex.gamesdk.login.bean.LoginBean
import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.bean.ResponseBean
import com.galravex.gamesdk.sp.AccountSp
import com.galravex.gamesdk.sp.LoginSp
import com.galravex.gamesdk.utils.GameSDkConstant
import com.galravex.gamesdk.utils.setContentLayout
import com.galravex.gamesdk.utils.toast
import com.galravex.gamesdk.utils.view

/**
 * Account and password login; an unknown account is registered by the backend.
 */
class PasswordLoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout("activity_password_login")
        val account = view<EditText>("et_account")
        val password = view<EditText>("et_password")
        account.setText(AccountSp.account)
        view<Button>("btn_login").setOnClickListener {
            // The account is trimmed but the password is sent as typed, so spaces in it count.
            val name = account.text.toString().trim()
            val pwd = password.text.toString()
            if (name.isEmpty() || pwd.isEmpty()) {
                toast("请输入账号和密码")
                return@setOnClickListener
            }
            val request = PasswordLoginRequest()
            request.setCallback(object : BaseHttpRequest.Callback<ResponseBean<LoginBean>>() {
                override fun onRequestSuccess(data: ResponseBean<LoginBean>) {
                    val bean = data.getData()
                    // The session is saved first, then the typed account and password, so the next
                    // open prefills this account.
                    LoginSp.saveLoginInfo(bean)
                    AccountSp.account = name
                    AccountSp.password = pwd
                    GameSDkConstant.callbackLoginSuccess(bean)
                    finish()
                }

                override fun onRequestDefeat(data: ResponseBean<*>) {
                    toast(data.getMsg())
                    // An I/O error arrives here as code -1, with the exception text as the
                    // message.
                    GameSDkConstant.callbackLoginDefeat(data.getCode(), data.getMsg())
                }
            })
            request.sendPostRequest(mapOf("account" to name, "password" to pwd))
        }
    }
}
