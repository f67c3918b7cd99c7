/*
 * Writes each third-party step as one info log line, formatted as "[sdk][stage][code] content
 * extra".
 */
package com.galravex.gamesdk.buggly

import android.util.Log

/** One log line for each step of a third-party SDK. */
object ThirdLogReport {
    @JvmStatic
    fun register(content: String, sdk: String, stage: String, code: String, extra: String) {
        Log.i("ThirdLogReport", "[$sdk][$stage][$code] $content $extra")
    }
}
