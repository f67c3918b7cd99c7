/*
 * Lets the host learn that automatic login found the saved token expired.
 */
package com.galravex.gamesdk.callback

fun interface RefreshTokenCallback {
    /** The saved token has expired: the player logs in again. */
    fun tokenExpired()
}
