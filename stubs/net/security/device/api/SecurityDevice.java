// Stand-in for Aliyun's device-security SDK (not served by any registry): logs each call and hands
// out a session made from the key it was set up with.
package net.security.device.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class SecurityDevice {
    private static final String TAG = "SecurityDevice";
    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private String appKey;

    public interface InitListener {
        void onInitFinish(int code);
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "stand-in-1.0";
    }

    public void asc(Activity activity) {
        Log.d(TAG, "asc " + activity);
    }

    public void init(Context context, String appKey, InitListener listener) {
        this.appKey = appKey;
        Log.d(TAG, "init " + appKey);
        if (listener != null) {
            listener.onInitFinish(0);
        }
    }

    /** Null before init. */
    public String getSession() {
        return appKey == null ? null : "session-" + appKey;
    }
}
