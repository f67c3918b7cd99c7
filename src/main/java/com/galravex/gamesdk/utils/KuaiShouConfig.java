/*
 * Wraps the TurboAgent library in one process-wide holder. init stores the app id and, when it is
 * not the empty string, starts and activates TurboAgent; it then reads the device id and registers
 * a listener that copies the OAID on the main thread. The registration, payment and role-creation
 * methods each bracket one TurboAgent call with before and after markers sent to ThirdLogReport
 * and logcat, and they skip everything when the stored id is the empty string. onResume and
 * onPause forward page lifecycle and are called from BaseActivity for every screen.
 */
package com.galravex.gamesdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.kwai.monitor.log.OAIDListener;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.galravex.gamesdk.buggly.ThirdLogReport;

/**
 * 快手
 */

public class KuaiShouConfig {
    private static final String TAG = "KuaiShouConfig";
    /**
     * Shared holder, created on the first instance() call and then kept for the life of the
     * process.
     */
    private static KuaiShouConfig kuaiShouConfig;
    /**
     * Set by init; when it is the empty string, every event method turns into a no-op.
     */
    private String kuaiShouAppId;

    public static KuaiShouConfig instance() {
        if (kuaiShouConfig == null) {
            kuaiShouConfig = new KuaiShouConfig();
        }
        return kuaiShouConfig;
    }

    private KuaiShouConfig() {
    }

    @SuppressLint("LongLogTag")
    public void init(Context context, String appId, String appName, String channel) {
        this.kuaiShouAppId = appId;
        Log.e(TAG, "快手参数ks_appkey:" + appId + " ks_channel:" + channel + "  ks_appname:" + appName);
        if (!"".equals(kuaiShouAppId)) {
            ThirdLogReport.register("ks_appkey:" + appId + " ks_channel:" + channel + "  ks_appname:" + appName, "快手", "初始化前", "287", "");
            Log.e(TAG, "快手初始化前");
            // Debug output is enabled unconditionally. The built config goes to TurboAgent.init
            // before onAppActive reports the activation, so the two calls keep this order.
            TurboAgent.init(TurboConfig.TurboConfigBuilder.create(context)
                    .setAppId(kuaiShouAppId)
                    .setAppName(appName)
                    .setAppChannel(channel)
                    .setEnableDebug(true)
                    .build());
            TurboAgent.onAppActive();
            ThirdLogReport.register("ks_appkey:" + appId + "  jl_channel:" + channel + "  jl_appname:" + appName, "快手", "初始化后", "287", "");
            Log.d(TAG, "快手初始化后");
        } else {
            Log.e(TAG, "快手参数为空");
        }

        // The device id and OAID are read even when the app id is empty, because these two steps
        // sit outside the check.
        imei = getImei(context);
        getOAID(context);
    }

    /*
     * 注册上报
     */
    public void onRegister() {
        // Uses the same empty-string gate as init, so with an empty id no event reaches
        // TurboAgent.
        if (!"".equals(kuaiShouAppId)) {
            ThirdLogReport.register("register", "快手", "注册前", "757", "");
            Log.d(TAG, "快手注册上报前");
            TurboAgent.onRegister();
            Log.d(TAG, "快手注册上报后");
            ThirdLogReport.register("register", "快手", "注册后", "757", "");
        }

    }

    /*
     * 支付上报
     * @param amount
     */
    public void onGamePay(double amount) {
        if (!"".equals(kuaiShouAppId)) {
            ThirdLogReport.register("pay", "快手", "支付上报前", "757", "");
            Log.d(TAG, "快手支付上报前");
            // The amount is passed through unchanged as a double; no unit or currency conversion
            // happens here.
            TurboAgent.onPay(amount);
            ThirdLogReport.register("pay", "快手", "支付上报后", "757", "");
            Log.d(TAG, "快手支付上报后");
        }
    }

    /**
     * 创角上报
     */
    public void onGameCreateRole(String roleId) {
        if (!"".equals(kuaiShouAppId)) {
            ThirdLogReport.register("CreateRole", "快手", "创角上报前", "757", "");
            Log.d(TAG, "快手创角上报前");
            TurboAgent.onGameCreateRole(roleId);
            Log.d(TAG, "快手创角上报后");
            ThirdLogReport.register("CreateRole", "快手", "创角上报后", "757", "");
        }
    }

    /**
     * Unlike the event methods, the page lifecycle calls are not gated by the app id.
     */
    public void onResume(Activity activity) {
        TurboAgent.onPageResume(activity);
    }

    public void onPause(Activity activity) {
        TurboAgent.onPagePause(activity);
    }

    /**
     * 获取OAID
     */
    public void getOAID(Context context) {
        TurboAgent.registerOAIDListener(context, new OAIDListener() {
            @Override
            public void OnOAIDValid(final String oaid) {
                //注意目前回调不一定在主线程中回调
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mOaid = oaid;
                    }
                });
            }
        });
    }

    /**
     * 获取IMEI
     * 需要权限 Manifest.permission.READ_PHONE_STATE
     *
     * @param context 上下文
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // The caller gets this empty string if the service lookup or getDeviceId throws, for
        // example when the phone-state permission is missing; a null from getDeviceId is returned
        // as is.
        String imei = "";
        try {
            TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyMgr.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    private String imei;
    private String mOaid;
}
