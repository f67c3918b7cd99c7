// Stand-in for the Kuaishou tracking SDK (not served by any registry): logs each call; the OAID
// comes from the device's ANDROID_ID.
package com.kwai.monitor.log;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

/**
 * Reports in this stub only write a log line, unlike the Kuaishou SDK, which sends them to its
 * servers.
 */
public class TurboAgent {
    private static final String TAG = "TurboAgent";
    private static TurboConfig config;

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
        Log.d(TAG, "init " + config.appId + " " + config.appName + " " + config.appChannel);
    }

    public static void registerOAIDListener(Context context, OAIDListener listener) {
        listener.OnOAIDValid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static void onAppActive() {
        Log.d(TAG, "onAppActive");
    }

    public static void onRegister() {
        Log.d(TAG, "onRegister");
    }

    public static void onPay(double amount) {
        Log.d(TAG, "onPay " + amount);
    }

    public static void onGameCreateRole(String role) {
        Log.d(TAG, "onGameCreateRole " + role);
    }

    public static void onPageResume(Activity activity) {
        Log.d(TAG, "onPageResume " + activity.getLocalClassName());
    }

    public static void onPagePause(Activity activity) {
        Log.d(TAG, "onPagePause " + activity.getLocalClassName());
    }
}
