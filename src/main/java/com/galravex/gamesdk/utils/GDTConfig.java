/*
 * Wraps GDTAction so that each SDK event becomes one logAction call, plus a log line and a
 * ThirdLogReport entry. init stores the action set id and calls GDTAction.init only when that id
 * is non-empty. report checks the same field, so no event reaches GDTAction unless init was given
 * an id.
 */
package com.galravex.gamesdk.utils;

import android.content.Context;
import android.util.Log;

import com.galravex.gamesdk.buggly.ThirdLogReport;
import com.qq.gdt.action.GDTAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广点通
 */
public class GDTConfig {
    /**
     * Singleton over GDTAction. Reporting calls run only when the action set id is not the empty
     * string.
     */
    private static final String TAG = "GDTConfig";
    private static GDTConfig gdtConfig;
    private String actionSetId = "";

    public static GDTConfig instance() {
        if (gdtConfig == null) {
            gdtConfig = new GDTConfig();
        }
        return gdtConfig;
    }

    private GDTConfig() {
    }

    /**
     * The id is stored even when it is empty, so report then skips every event as well.
     */
    public void init(Context context, String userActionSetId, String appSecretKey) {
        this.actionSetId = userActionSetId;
        if (!"".equals(actionSetId)) {
            GDTAction.init(context, userActionSetId, appSecretKey);
            ThirdLogReport.register("init", "广点通", "初始化后", "0", "");
        }
    }

    public void setRegister() {
        report("REGISTER", null, null);
    }

    public void setLogin() {
        report("LOGIN", null, null);
    }

    public void setCreateRole(String roleName) {
        report("CREATE_ROLE", "role_name", roleName);
    }

    public void onPurchase(String order, int amount) {
        // Only the amount is sent, under the "value" key.
        report("PURCHASE", "value", amount);
    }

    /**
     * A null key sends a bare event; otherwise a one-entry JSON object is attached, for example
     * CREATE_ROLE with {"role_name":"hero"}, as InitTest expects.
     */
    private void report(String type, String key, Object value) {
        if (!"".equals(actionSetId)) {
            Log.d(TAG, type);
            ThirdLogReport.register(type, "广点通", "上报", "0", "");
            try {
                if (key == null) {
                    GDTAction.logAction(type);
                } else {
                    GDTAction.logAction(type, new JSONObject().put(key, value));
                }
            } catch (JSONException e) {
                // JSONObject.put declares JSONException; if it is thrown, the event is logged and
                // not sent.
                Log.e(TAG, "error: " + e);
            }
        }
    }
}
