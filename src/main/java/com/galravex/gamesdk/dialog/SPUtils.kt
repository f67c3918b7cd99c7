/*
 * Reads and writes string values in the private "game_sdk" preferences file.
 */
package com.galravex.gamesdk.dialog

import android.content.Context

/**
 * The SDK's saved values, all as strings.
 */
object SPUtils {
    private fun sp(context: Context) = context.getSharedPreferences("game_sdk", Context.MODE_PRIVATE)

    fun get(context: Context, key: String, default: String): String = sp(context).getString(key, default) ?: default

    fun put(context: Context, key: String, value: String?) {
        // A null value is stored as an empty string, so a later get returns "" rather than the
        // default.
        sp(context).edit().putString(key, value ?: "").apply()
    }
}
