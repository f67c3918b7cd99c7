/*
 * Reads a whole asset file as UTF-8 text, closing the reader afterwards.
 */
package com.galravex.gamesdk.utils

import android.content.Context

object Util {
    fun getAssetsString(context: Context, path: String): String =
        context.assets.open(path).bufferedReader().use { it.readText() }
}
