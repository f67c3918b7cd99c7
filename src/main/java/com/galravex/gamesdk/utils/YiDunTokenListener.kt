/*
 * Handles the token step of quick login: when both tokens are present it posts them with the game
 * and app ids to YiDunLoginRequest, whose YiDunTokenLoginCallback completes the login. An error or
 * a cancel by the user falls back to PasswordLoginActivity, and a cancel also shows a toast.
 */
package com.galravex.gamesdk.utils

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.galravex.gamesdk.login.request.YiDunLoginRequest
import com.galravex.gamesdk.login.view.PasswordLoginActivity
import com.galravex.gamesdk.network.HttpConstant

internal class YiDunTokenListener(private val activity: Activity) : QuickLoginTokenListener() {
    override fun onGetTokenSuccess(yiDunToken: String?, accessToken: String?) {
        Log.d(GameSDkConstant.TAG, "onGetTokenSuccess")
        // If either token is null, neither the request nor the password screen is started.
        if (yiDunToken != null) {
            if (accessToken != null) {
                val request = YiDunLoginRequest()
                request.setCallback(YiDunTokenLoginCallback(activity))
                val params = HashMap<String, String>()
                params["game_id"] = HttpConstant.SDK_GAME_ID
                params["appid"] = HttpConstant.SDK_APPID
                params["yidun_token"] = yiDunToken
                params["access_token"] = accessToken
                request.sendPostRequest(params)
            }
        }
    }

    override fun onGetTokenError(errorCode: String?, errorMessage: String?) {
        Log.d(GameSDkConstant.TAG, "onGetTokenError")
        activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
    }

    override fun onCancelGetToken() {
        super.onCancelGetToken()
        ToastUtils.show("取消登录")
        activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
    }
}
