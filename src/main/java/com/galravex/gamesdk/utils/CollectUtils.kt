/*
 * Each call builds a fresh request and posts the caller's map unchanged, including its series key.
 * The outcome is only logged and is never passed back to the caller.
 */
package com.galravex.gamesdk.utils

import android.util.Log
import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.bean.ResponseBean

/**
 * Posts the game's events (activate, register, login, role, pay) to the backend's collect path.
 */
object CollectUtils {
    fun initActivate(map: MutableMap<String, String>) {
        val request = CollectRequest()
        request.setCallback(object : BaseHttpRequest.Callback<ResponseBean<Any>>() {
            override fun onRequestSuccess(data: ResponseBean<Any>?) {
                // The series value names the event in the log, for example sdk_role_create in
                // InitTest.
                Log.d(GameSDkConstant.TAG, "上报成功" + map["series"])
            }

            override fun onRequestDefeat(data: ResponseBean<*>?) {
                Log.e(GameSDkConstant.TAG, "上报失败" + data?.getMsg())
            }
        })
        request.sendPostRequest(map)
    }
}
