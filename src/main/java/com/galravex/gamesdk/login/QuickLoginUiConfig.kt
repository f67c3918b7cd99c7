/*
 * Builds the one-key login UI config with dialog mode switched on.
 */
package com.galravex.gamesdk.login

import android.content.Context
import com.netease.nis.quicklogin.UnifyUiConfig

object QuickLoginUiConfig {
    /** One-key login shown as a dialog. */
    fun getDialogUiConfig(context: Context): UnifyUiConfig = UnifyUiConfig.Builder().setDialogMode(true).build()
}
