/*
 * Completes quick login after YiDunLoginRequest: a reply with data saves uid, token, name, mobile,
 * age status and chat settings to LoginSp, then runs GameSDkConstant.callbackLoginSuccess and
 * closes the quick-login screen. A null reply or null data opens PasswordLoginActivity without
 * closing that screen, while a failed request shows its message, closes it and then opens password
 * login.
 */
package com.galravex.gamesdk.utils

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.galravex.gamesdk.login.bean.LoginBean
import com.galravex.gamesdk.login.view.PasswordLoginActivity
import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.HttpConstant
import com.galravex.gamesdk.network.bean.ResponseBean
import com.galravex.gamesdk.sp.LoginSp

internal class YiDunTokenLoginCallback(
    private val activity: Activity
) : BaseHttpRequest.Callback<ResponseBean<LoginBean>>() {
    override fun onRequestSuccess(data: ResponseBean<LoginBean>?) {
        if (data != null) {
            if (data.getData() != null) {
                ToastUtils.show("登录成功")
                // LoginSp is written before callbackLoginSuccess runs, so anything reading it
                // during the login callbacks finds the new token.
                LoginSp.saveLoginInfo(
                    data.getData().getUid(),
                    data.getData().getToken(),
                    data.getData()
                        .getUserName(),
                    data.getData().getMobile(),
                    data.getData().getAgeStatus(),
                    data.getData().getOpen_chat_service(),
                    data.getData()
                        .getChat_service()
                )
                GameSDkConstant.callbackLoginSuccess(data.getData())
                HttpConstant.quickLogin.quitActivity()
            } else {
                activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
            }
        } else {
            activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
        }
    }

    override fun onRequestDefeat(data: ResponseBean<*>?) {
        Log.d(GameSDkConstant.TAG, "一键登录失败" + data?.getMsg() + data?.getCode())
        ToastUtils.show("" + data?.getMsg())
        // The quick-login screen is closed before the password screen opens, so the user lands on
        // password login.
        HttpConstant.quickLogin.quitActivity()
        activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
    }
}
