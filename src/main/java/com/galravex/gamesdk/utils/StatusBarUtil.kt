/*
 * Status bar helpers that act on an activity's window.
 */
package com.galravex.gamesdk.utils

import android.app.Activity
import android.view.WindowManager

object StatusBarUtil {
    @JvmStatic
    fun setTranslucentStatus(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        // colorRes must be a color resource id, not a color value; getColor with a null theme
        // resolves it.
        activity.window.statusBarColor = activity.resources.getColor(colorRes, null)
    }
}
