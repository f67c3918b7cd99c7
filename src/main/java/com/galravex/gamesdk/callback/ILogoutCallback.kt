/*
 * A single-method callback that the host implements to react to a logout.
 */
package com.galravex.gamesdk.callback

fun interface ILogoutCallback {
    fun logout()
}
