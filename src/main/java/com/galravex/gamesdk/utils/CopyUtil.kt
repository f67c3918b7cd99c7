/*
 * Reads and writes plain text on the system clipboard; box login uses it to pick up a token.
 */
package com.galravex.gamesdk.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CopyUtil {
    private fun manager(context: Context) = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Null when there is no clip or it has no items; only the first item is read, as text.
     */
    fun getClipboardContent(context: Context): String? =
        manager(context).primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()

    fun copyToClipboard(text: String, context: Context) {
        manager(context).setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
