/*
 * Receives the result of the number prefetch started in yiDunLogin: on success it marks
 * prefetchResult, sets the dialog UI config again and starts onePass with a YiDunTokenListener for
 * the same activity, while an error opens PasswordLoginActivity instead.
 */
package com.galravex.gamesdk.utils

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.galravex.gamesdk.login.QuickLoginUiConfig
import com.galravex.gamesdk.login.view.PasswordLoginActivity
import com.galravex.gamesdk.network.HttpConstant

internal class YiDunPreMobileListener(private val activity: Activity) :
    QuickLoginPreMobileListener() {
    override fun onGetMobileNumberSuccess(YD: String?, mobile: String?) {
        Log.d(GameSDkConstant.TAG, "onGetMobileNumberSuccess")
        // Nothing in these classes sets it back to false.
        GameSDkConstant.prefetchResult = true
        HttpConstant.quickLogin.setUnifyUiConfig(QuickLoginUiConfig.getDialogUiConfig(GameSDkConstant.mContext))
        HttpConstant.quickLogin.onePass(YiDunTokenListener(activity))
    }

    override fun onGetMobileNumberError(YD: String?, msg: String?) {
        Log.d(GameSDkConstant.TAG, "获取易盾手机号码失败！")
        activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
    }
}
