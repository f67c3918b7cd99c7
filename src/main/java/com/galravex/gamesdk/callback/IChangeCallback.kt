/*
 * Receives the result of a phone change: the new bean on success, or a code and key.
 */
package com.galravex.gamesdk.callback

import com.galravex.gamesdk.login.bean.ChangePhoneBean

interface IChangeCallback {
    fun changeSuccess(data: ChangePhoneBean)

    fun changeError(code: Int, key: String)
}
