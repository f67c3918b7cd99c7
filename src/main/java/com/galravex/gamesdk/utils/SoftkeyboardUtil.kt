/*
 * Hides the soft keyboard for an activity.
 */
package com.galravex.gamesdk.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object SoftkeyboardUtil {
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the decor view's token when nothing has focus, so the call always has a
        // window to target.
        manager.hideSoftInputFromWindow((activity.currentFocus ?: activity.window.decorView).windowToken, 0)
    }
}
