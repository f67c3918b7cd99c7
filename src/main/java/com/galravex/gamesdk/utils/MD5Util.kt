/*
 * Decodes a Base64 string into UTF-8 text; malformed input makes Base64.decode throw.
 */
package com.galravex.gamesdk.utils

import android.util.Base64

object MD5Util {
    /** The box writes the token Base64-encoded. */
    fun decodeValue(value: String): String = String(Base64.decode(value, Base64.DEFAULT))
}
