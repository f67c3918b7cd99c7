/*
 * On open, shows the mobile number from the intent and requests a code for it. Submitting posts
 * the trimmed code with the same number. A 200 answer passes its code and the tmpToken from its
 * data to GameSDkConstant.callbackSetSuccess and closes; any failure shows the message and stays.
 */
package com.galravex.gamesdk.ui.forgetpssword

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.galravex.gamesdk.base.BaseActivity
import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.bean.ResponseBean
import com.galravex.gamesdk.utils.GameSDkConstant
import com.galravex.gamesdk.utils.setContentLayout
import com.galravex.gamesdk.utils.toast
import com.galravex.gamesdk.utils.view

/**
 * A code is sent to the mobile ("mobile") on open; the right code leads to setting a new password.
 */
class VerifitionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout("activity_verification")
        // A missing extra becomes "", which is still shown and posted.
        val mobile = intent.getStringExtra("mobile") ?: ""
        view<TextView>("tv_mobile").text = mobile
        val send = SendCodeRequest()
        send.setCallback(object : BaseHttpRequest.Callback<ResponseBean<Any>>() {
            override fun onRequestSuccess(data: ResponseBean<Any>) {
                toast("验证码已发送")
            }

            override fun onRequestDefeat(data: ResponseBean<*>) {
                toast(data.getMsg())
            }
        })
        // Sent each time the screen is created, so a recreated screen requests another code.
        send.sendPostRequest(mapOf("mobile" to mobile))
        val code = view<EditText>("et_code")
        view<Button>("btn_submit").setOnClickListener {
            // isBlank refuses input made only of spaces, and the code is trimmed before it is
            // sent.
            if (code.text.isBlank()) {
                toast("请输入验证码")
                return@setOnClickListener
            }
            val request = CheckCodeRequest()
            // Gson parses the data object into a string map, from which tmpToken is read.
            request.setCallback(object : BaseHttpRequest.Callback<ResponseBean<Map<String, String>>>() {
                override fun onRequestSuccess(data: ResponseBean<Map<String, String>>) {
                    GameSDkConstant.callbackSetSuccess(data.getCode(), data.getData()["tmpToken"]!!)
                    finish()
                }

                override fun onRequestDefeat(data: ResponseBean<*>) {
                    toast(data.getMsg())
                }
            })
            request.sendPostRequest(mapOf("mobile" to mobile, "code" to code.text.toString().trim()))
        }
    }
}
