/*
 * Told whether the splash step ended in success or in error.
 */
package com.galravex.gamesdk.callback

interface SplashCallback {
    fun splashSuccess()

    fun splashError()
}
