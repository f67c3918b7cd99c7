/*
 * Starts the crash reporter with the application context, then logs one init line for it.
 */
package com.galravex.gamesdk.buggly

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport

/** 腾讯Bugly */
object BugReport {
    fun register(context: Context) {
        CrashReport.initCrashReport(context.applicationContext)
        ThirdLogReport.register("init", "Bugly", "初始化后", "0", "")
    }
}
