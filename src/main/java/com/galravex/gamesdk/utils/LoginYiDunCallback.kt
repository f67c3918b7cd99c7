/*
 * Picks the login route after InitYiDunRequest: only a reply with data, switch equal to 1 and a
 * non-empty business id leads to quick login, and every other case, including a failed request,
 * opens PasswordLoginActivity on the stored activity. On the quick path the id is written to
 * HttpConstant.YIDUN_KEY and GameSDkConstant.yidunkey before yiDunLogin runs, which matters
 * because yiDunLogin tests YIDUN_KEY, not its key argument.
 */
package com.galravex.gamesdk.utils

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.galravex.gamesdk.login.bean.InitYiDunBean
import com.galravex.gamesdk.login.view.PasswordLoginActivity
import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.HttpConstant
import com.galravex.gamesdk.network.bean.ResponseBean

internal class LoginYiDunCallback(
    private val activity: Activity
) : BaseHttpRequest.Callback<ResponseBean<InitYiDunBean>>() {
    override fun onRequestSuccess(data: ResponseBean<InitYiDunBean>?) {
        var businessId: String? = null
        if (data != null) {
            if (data.getData() != null) {
                businessId = data.getData()
                    .getBusinessId()
            }
        }
        Log.e("GAMESDKCONTANT", businessId.toString())
        if (data != null) {
            if (data.getData() != null) {
                // Example: switch 1 with an empty id logs and falls back; switch 0 falls back
                // without looking at the id.
                if (data.getData()
                        .getSwitch() == 1
                ) {
                    if (!data.getData()
                            .getBusinessId().isNullOrEmpty()
                    ) {
                        HttpConstant.YIDUN_KEY = data.getData().getBusinessId()
                        GameSDkConstant.yidunkey = data.getData().getBusinessId()
                        // getSwitch already compared equal to 1 above, so SWITCH becomes 1 here.
                        HttpConstant.SWITCH = data.getData().getSwitch()!!
                        Log.e(GameSDkConstant.TAG, "易盾参数:" + HttpConstant.YIDUN_KEY)
                        data.getData().getBusinessId()?.let {
                            GameSDkConstant.yiDunLogin(
                                activity,
                                it
                            )
                        }
                    } else {
                    Log.e(GameSDkConstant.TAG, "易盾一键登录参数为空")
                    activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
                    }
                } else {
                    activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
                }
            } else {
                activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
            }
        } else {
            activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
        }
    }

    override fun onRequestDefeat(data: ResponseBean<*>?) {
        activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
    }
}
