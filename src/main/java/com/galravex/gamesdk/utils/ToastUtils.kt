/*
 * Shows short toasts, either from any Context or from the SDK's shared context.
 */
package com.galravex.gamesdk.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun show(msg: String) = GameSDkConstant.getContext().toast(msg)
}

fun Context.toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
