/*
 * Callback for the change-game request that only logs the result; InitTest waits for its success
 * line after calling updateGameId.
 */
package com.galravex.gamesdk.utils

import android.util.Log

import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.bean.ResponseBean

internal class UpdateGameIdCallback : BaseHttpRequest.Callback<ResponseBean<Any>>() {

    override fun onRequestSuccess(data: ResponseBean<Any>?) {
        Log.d(GameSDkConstant.TAG, "切换游戏成功")
    }

    override fun onRequestDefeat(data: ResponseBean<*>?) {
        Log.e(GameSDkConstant.TAG, "切换游戏失败" + data?.getMsg())
    }
}
