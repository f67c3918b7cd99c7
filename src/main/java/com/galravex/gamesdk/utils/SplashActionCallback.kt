/*
 * Handles the PrivacyRequest reply sent by splashAction: each non-empty link in the reply
 * overwrites its HttpConstant field, while empty ones keep the previous value. It then opens
 * PrivacyDialogActivity when the stored isFirstPrivacy flag is not "1", or otherwise calls
 * splashSuccess directly; a failed request calls splashError.
 */
package com.galravex.gamesdk.utils

import android.content.Context
import android.content.Intent
import android.util.Log

import com.galravex.gamesdk.callback.SplashCallback
import com.galravex.gamesdk.dialog.PrivacyDialogActivity
import com.galravex.gamesdk.dialog.SPUtils
import com.galravex.gamesdk.login.bean.PrivacyBean
import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.HttpConstant
import com.galravex.gamesdk.network.bean.ResponseBean

import java.net.URISyntaxException

internal class SplashActionCallback(private val context: Context, private val callback: SplashCallback) :
    BaseHttpRequest.Callback<ResponseBean<PrivacyBean>>() {

    override fun onRequestSuccess(data: ResponseBean<PrivacyBean>) {

        // A success with no data leaves the privacy links as they are.
        if (data.getData() != null) {
            if (data.getData().getProtocol() != "") {
                Log.d(GameSDkConstant.TAG, data.getData().getProtocol())
                HttpConstant.protocol = data.getData().getProtocol()
            } else {
                Log.d(GameSDkConstant.TAG, "protocol为空!!!")
            }

            if (data.getData().getShare_list() != "") {
                HttpConstant.SDK_SHARE_LIST = data.getData().getShare_list()
            }
            if (data.getData().getRegister_agree() != "") {
                HttpConstant.SDK_REGISTER_PRIVACY = data.getData().getRegister_agree()
            }
            if (data.getData().getChildren_privacy() != "") {
                HttpConstant.SDK_CHILDREN_PRIVACY = data.getData().getChildren_privacy()
            }
            if (data.getData().getPrivacy_agree() != "") {
                HttpConstant.SDK_USER_PRIVACY = data.getData().getPrivacy_agree()
            }
        }

        // isPRIVACY_AGREE is set to true before the dialog opens and nothing here clears it, so
        // repeat replies do not open it again; in this branch splashSuccess is not called from
        // here.
        if ("1" != SPUtils.get(context, "isFirstPrivacy", "").toString()) {
            if (!HttpConstant.isPRIVACY_AGREE) {
                HttpConstant.isPRIVACY_AGREE = true
                context.startActivity(Intent(context, PrivacyDialogActivity::class.java))
            }
        } else {
            // Only URISyntaxException is caught; anything else thrown by the game's splashSuccess
            // goes up to whoever called onRequestSuccess.
            try {
                callback.splashSuccess()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }

    }

    override fun onRequestDefeat(data: ResponseBean<*>) {
        callback.splashError()
        Log.d(GameSDkConstant.TAG, "请求失败！！！")
    }
}
