/*
 * Starts the device-id SDK and, from its result callback, stores the OAID in HttpConstant when the
 * device supports it.
 */
package com.galravex.legendbox.oaid

import android.content.Context
import android.util.Log
import com.bun.miitmdid.core.MdidSdkHelper
import com.galravex.gamesdk.network.HttpConstant

/**
 * Asks the device-id service for the OAID and keeps it in HttpConstant.OAID.
 */
class MiitHelper {
    fun getDeviceIds(context: Context) {
        MdidSdkHelper.InitSdk(context, true) { isSupport, oaid ->
            Log.d("MiitHelper", "OAID support: $isSupport")
            // An unsupported device or a null id leaves HttpConstant.OAID as it was.
            if (isSupport && oaid != null) {
                HttpConstant.OAID = oaid
            }
        }
    }
}
