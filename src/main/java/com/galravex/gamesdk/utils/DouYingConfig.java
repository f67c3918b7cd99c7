/*
 * Turns the game's lifecycle, register, login and purchase events into single text lines and
 * passes each one to record. record writes every line to ThirdLogReport, logcat and
 * GameSDkConstant's log list. init must run first, since events sent before it are dropped rather
 * than queued. Each line holds only some of its method's arguments; setPurchase's line, for
 * instance, carries just the channel and the amount.
 */
package com.galravex.gamesdk.utils;

import android.content.Context;
import android.util.Log;

import com.galravex.gamesdk.buggly.ThirdLogReport;
import com.galravex.gamesdk.sp.LoginSp;
import com.galravex.gamesdk.ui.logoutput.LogBean;

/**
 * 精量
 */
public class DouYingConfig {
    /**
     * Singleton over JL tracking. Each event is recorded in ThirdLogReport, logcat and the log
     * list, only once init has given a key that is not the empty string.
     */
    private static final String TAG = "DouYingConfig";
    private static DouYingConfig douYingConfig;
    private String appKey = "";

    /**
     * Created on first call, after which every caller shares the same instance and its key.
     */
    public static DouYingConfig instance() {
        if (douYingConfig == null) {
            douYingConfig = new DouYingConfig();
        }
        return douYingConfig;
    }

    private DouYingConfig() {
    }

    public void init(Context context, String appKey, String channel) {
        // Each init replaces the key, and record reads it again on every event.
        this.appKey = appKey;
        record("init channel:" + channel);
    }

    public void onResume(Context context) {
        record("onResume");
    }

    public void onPause(Context context) {
        record("onPause");
    }

    public void setUserUniqueID() {
        // The uid is read from LoginSp at call time, so calling this before login has saved one
        // records the old value.
        record("setUserUniqueID " + LoginSp.INSTANCE.getUid());
    }

    public void onRegister(String method, boolean success) {
        record("register " + method + " " + success);
    }

    public void getDyConfig() {
        // Records the login event.
        record("login");
    }

    public void setPurchase(String type, String name, String id, int num, String channel, String currency,
                            boolean success, int amount) {
        record("purchase " + channel + " " + amount);
    }

    private void record(String event) {
        if (!"".equals(appKey)) {
            ThirdLogReport.register(event, "精量", "上报", "0", "");
            Log.d(TAG, event);
            // Each entry carries a prefix and the current time in milliseconds.
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("精量" + event, System.currentTimeMillis()));
        }
    }
}
