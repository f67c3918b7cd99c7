// Stand-in for Tencent's GDT action-tracking SDK (not served by any registry): logs each call.
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class GDTAction {
    private static final String TAG = "GDTAction";

    public static void init(Context context, String userActionSetId, String appSecretKey) {
        Log.d(TAG, "init " + userActionSetId);
    }

    public static void logAction(String type) {
        Log.d(TAG, type);
    }

    public static void logAction(String type, JSONObject params) {
        Log.d(TAG, type + " " + params);
    }
}
