/*
 * The host's login result: the logged-in bean, or a failure code and message.
 */
package com.galravex.gamesdk.callback

import com.galravex.gamesdk.login.bean.LoginBean

interface ILoginCallback {
    fun loginSuccess(data: LoginBean)

    fun loginDefeat(code: Int, msg: String)
}
