/*
 * A minimal host activity that shows the order the SDK expects: init runs in onCreate, login
 * starts only from initSuccess, and each lifecycle step is forwarded after the framework's own
 * super call. The login result is printed, and a success sets a public flag that a test can poll.
 */
package com.galravex.example

import android.app.Activity
import android.os.Bundle

import com.galravex.gamesdk.callback.ILoginCallback
import com.galravex.gamesdk.callback.InitCallback
import com.galravex.gamesdk.login.bean.LoginBean
import com.galravex.gamesdk.utils.GameSDkConstant

/**
 * A game as it uses the SDK: lifecycle forwarded, init, then login on initSuccess.
 */
class ExampleGame : Activity() {
    /**
     * Set on the main thread by loginSuccess; it stays false after loginDefeat or when init never
     * reports success.
     */
    var loggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GameSDkConstant.init(this, "1", object : InitCallback {
            override fun initSuccess(code: Int) {
                println("initSuccess($code)")
                GameSDkConstant.login(this@ExampleGame, object : ILoginCallback {
                    override fun loginSuccess(data: LoginBean) {
                        println("loginSuccess(uid=${data.getUid()}, userName=${data.getUserName()})")
                        loggedIn = true
                    }

                    override fun loginDefeat(code: Int, msg: String) {
                        println("loginDefeat($code, $msg)")
                    }
                })
            }
        })
    }

    override fun onResume() {
        super.onResume()
        GameSDkConstant.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        GameSDkConstant.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        GameSDkConstant.onDestroy(this)
    }
}
