/*
 * One-button message dialogs for account warnings, all built by the shared show helper.
 */
package com.galravex.gamesdk.utils

import android.app.AlertDialog
import android.content.Context

object Alert {
    private fun show(context: Context, message: String) {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton("知道了", null).show()
    }

    fun alertBindPhone(context: Context) = show(context, "为了您的账号安全，请绑定手机号")

    /** A dialog only when the saved password is easy: fewer than 6 characters or digits only. */
    fun AlertPasswordEasy(context: Context, password: String, account: String) {
        // isNotEmpty keeps an empty password from warning; for example "123456" warns because it
        // is all digits, while "secret" passes both tests.
        if (password.isNotEmpty() && (password.length < 6 || password.all { it.isDigit() })) {
            show(context, "账号 $account 的密码过于简单，请尽快修改密码")
        }
    }
}
