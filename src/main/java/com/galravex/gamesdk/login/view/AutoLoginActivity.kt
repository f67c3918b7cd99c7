/*
 * Posts the saved token to check_token when the screen opens. On success it saves the returned
 * account, tells the host and closes. Any other answer, including a network error, tells the
 * refresh callback if one is set and replaces this screen with password login.
 */
package com.galravex.gamesdk.login.view

import android.content.Intent
import android.os.Bundle

import com.galravex.gamesdk.base.BaseActivity
import com.galravex.gamesdk.login.bean.LoginBean
import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.bean.ResponseBean
import com.galravex.gamesdk.sp.LoginSp
import com.galravex.gamesdk.utils.GameSDkConstant
import com.galravex.gamesdk.utils.setContentLayout

/**
 * Logs in with the saved token; an expired token sends the player to password login.
 */
class AutoLoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout("activity_auto_login")
        val request = CheckTokenRequest()
        request.setCallback(object : BaseHttpRequest.Callback<ResponseBean<LoginBean>>() {
            override fun onRequestSuccess(data: ResponseBean<LoginBean>) {
                val bean = data.getData()
                LoginSp.saveLoginInfo(bean)
                GameSDkConstant.callbackLoginSuccess(bean)
                finish()
            }

            override fun onRequestDefeat(data: ResponseBean<*>) {
                // Defeat covers every non-200 code and every I/O failure, so an unreachable
                // backend also takes this path.
                GameSDkConstant.getRefreshTokenCallback()?.tokenExpired()
                startActivity(Intent(this@AutoLoginActivity, PasswordLoginActivity::class.java))
                finish()
            }
        })
        // With no saved token, the posted value is an empty string.
        request.sendPostRequest(mapOf("token" to LoginSp.token))
    }
}
