/*
 * Wraps the IMEI read from KuaiShouConfig; each instance call builds a new object and reads it
 * once.
 */
package com.galravex.gamesdk.buggly

import android.content.Context
import com.galravex.gamesdk.utils.KuaiShouConfig

class DeviceInfo private constructor(context: Context) {
    val imei: String? = KuaiShouConfig.getImei(context)

    companion object {
        fun instance(context: Context) = DeviceInfo(context)
    }
}
