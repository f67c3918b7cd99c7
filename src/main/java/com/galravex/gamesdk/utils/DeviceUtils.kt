/*
 * Supplies a per-install id kept in SPUtils, and the system ANDROID_ID.
 */
package com.galravex.gamesdk.utils

import android.content.Context
import android.provider.Settings
import com.galravex.gamesdk.dialog.SPUtils
import java.util.UUID

object DeviceUtils {
    /** An id made once and kept for this install. */
    fun getDeviceId(): String {
        val context = GameSDkConstant.getContext()
        // The first call stores a random UUID, and later calls read the same value back.
        return SPUtils.get(context, "device_id", "").ifEmpty {
            UUID.randomUUID().toString().also { SPUtils.put(context, "device_id", it) }
        }
    }

    fun getAndroidID(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
