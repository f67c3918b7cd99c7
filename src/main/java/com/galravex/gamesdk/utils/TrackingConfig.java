/*
 * Shared instance that records the SDK exit in three places: ThirdLogReport, logcat and
 * GameSDkConstant's log list, each entry stamped with the current time.
 */
package com.galravex.gamesdk.utils;

import android.util.Log;

import com.galravex.gamesdk.buggly.ThirdLogReport;
import com.galravex.gamesdk.ui.logoutput.LogBean;

/**
 * Tracking
 */
public class TrackingConfig {
    private static final String TAG = "TrackingConfig";
    private static TrackingConfig trackingConfig;

    public static TrackingConfig instance() {
        // Created on first use; after that every caller receives the same object.
        if (trackingConfig == null) {
            trackingConfig = new TrackingConfig();
        }
        return trackingConfig;
    }

    private TrackingConfig() {
    }

    public void exitSdk() {
        ThirdLogReport.register("exitSdk", "Tracking", "退出", "0", "");
        Log.d(TAG, "exitSdk");
        GameSDkConstant.INSTANCE.getLogList().add(new LogBean("Tracking退出", System.currentTimeMillis()));
    }
}
