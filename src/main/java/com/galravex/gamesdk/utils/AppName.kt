/*
 * Reads the host app's display label through the SDK's shared context.
 */
package com.galravex.gamesdk.utils

/** The host app's label. */
object AppName {
    fun getAppName(): String {
        val context = GameSDkConstant.getContext()
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
