/*
 * Handles the reply to the InitRequest sent by GameSDkConstant.initSDK: when the reply has data it
 * copies the KuaiShou and GDT keys into HttpConstant and starts KuaiShouConfig and GDTConfig with
 * them. A null reply, null data or a failed request is only logged; those helpers stay
 * uninitialised and the game hears nothing, because callbackInitSuccess has already fired.
 */
package com.galravex.gamesdk.utils

import android.util.Log

import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.HttpConstant
import com.galravex.gamesdk.network.bean.ResponseBean
import com.galravex.gamesdk.utils.bean.InitBean

internal class InitSdkCallback : BaseHttpRequest.Callback<ResponseBean<InitBean>>() {

    override fun onRequestSuccess(data: ResponseBean<InitBean>?) {
        if (data != null && data.getData() != null) {
            Log.d(GameSDkConstant.TAG, "data数据不为null")
            HttpConstant.SDK_KS_KEY = data.getData().getKs_appkey()
            HttpConstant.SDK_KS_CHANNEL = data.getData().getKs_channek()
            HttpConstant.SDK_KS_NAME = data.getData().getKs_appname()
            KuaiShouConfig.instance()
                .init(GameSDkConstant.mContext, data.getData().getKs_appkey(), data.getData().getKs_appname(), data.getData().getKs_channek())
            HttpConstant.SDK_GDT_ID = data.getData().getUserActionSetId()
            HttpConstant.SDK_GDT_KEY = data.getData().getAppSecretKey()
            GDTConfig.instance().init(GameSDkConstant.getContext(), HttpConstant.SDK_GDT_ID, HttpConstant.SDK_GDT_KEY)
        }
    }

    override fun onRequestDefeat(data: ResponseBean<*>?) {
        Log.d(GameSDkConstant.TAG, "初始化请求失败")
    }
}
