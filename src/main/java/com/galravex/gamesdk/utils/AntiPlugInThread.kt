/*
 * Background thread that posts a role, its game id and the security device session to sdk/anti,
 * then logs the raw reply. It extends Thread because HttpRequestManager.post hands back the reply
 * directly rather than through a callback.
 */
package com.galravex.gamesdk.utils

import android.util.Log
import com.galravex.gamesdk.network.base.common.HttpRequestManager
import net.security.device.api.SecurityDevice

/**
 * Sends the role with the device's security session to the backend.
 */
internal class AntiPlugInThread(
    private val roleId: String,
    private val roleName: String,
    private val serviceId: String,
    private val gameId: String
) : Thread() {
    override fun run() {
        try {
            // serviceId is sent under the server_id key, and the session is read only when run
            // starts.
            val answer = HttpRequestManager.post(
                "sdk/anti",
                mapOf(
                    "role_id" to roleId,
                    "role_name" to roleName,
                    "server_id" to serviceId,
                    "game_id" to gameId,
                    "session" to SecurityDevice.getInstance().session
                )
            )
            Log.d(GameSDkConstant.TAG, "反外挂上报：$answer")
        } catch (e: Exception) {
            // Any failure, including the session lookup, is only logged; nothing is retried or
            // passed back to the game.
            Log.e(GameSDkConstant.TAG, "反外挂上报失败：$e")
        }
    }
}
