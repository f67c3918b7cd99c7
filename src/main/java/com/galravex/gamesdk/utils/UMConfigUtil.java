/*
 * Sends analytics events through the UMConfigure and MobclickAgent APIs from one process-wide
 * holder. init stores the context and app key and, when the key is not the empty string,
 * initialises UMConfigure for a phone device type with library logging on. Each event method
 * (login, register, order submission, payment completion and role creation) builds a small map and
 * sends it as a named event using the stored context. Each send is bracketed with before and after
 * entries in ThirdLogReport, logcat and the GameSDkConstant log list. Every method skips all of
 * this when the stored key is the empty string.
 */
package com.galravex.gamesdk.utils;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.galravex.gamesdk.buggly.ThirdLogReport;
import com.galravex.gamesdk.ui.logoutput.LogBean;

import java.util.HashMap;
import java.util.Map;

/**
 *  友盟
 */
public class UMConfigUtil {
    private static final String TAG = "UMConfig";
    private static UMConfigUtil umConfig;

    public static UMConfigUtil instance() {
        if (umConfig == null) {
            umConfig = new UMConfigUtil();
        }
        return umConfig;
    }

    private UMConfigUtil() {
    }

    /**
     * Stored by init and reused as the context for every MobclickAgent.onEvent call below.
     */
    private Context mContext;
    /**
     * An empty string here turns init and every event method into a no-op.
     */
    private String umAppKey;

    public void init(Context context, String appKey, String channel) {
        this.mContext = context;
        this.umAppKey = appKey;
        if (!"".equals(umAppKey)) {
            ThirdLogReport.register("init", "友盟", "初始化前", "759", "");

            Log.d(TAG, "友盟初始化前");
            // Timestamped entries go to the shared list held by GameSDkConstant.INSTANCE,
            // alongside the ThirdLogReport and logcat markers.
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("友盟SDK初始化前", System.currentTimeMillis()));
            // The last argument, passed as null, is the push secret.
            UMConfigure.init(context, umAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
            // Library log output is switched on for every build, not only debug ones.
            UMConfigure.setLogEnabled(true);
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("友盟SDK初始化后", System.currentTimeMillis()));
            ThirdLogReport.register("init", "友盟", "初始化后", "759", "");
            Log.d(TAG, "友盟初始化后");
        }else {
            Log.e(TAG, "友盟数据为空");
        }

    }

    public void setLogin(String userId) {
        if (!"".equals(umAppKey)) {
            ThirdLogReport.register("login", "友盟", "登录前", "759", "");
            Log.d(TAG, "友盟登录上报前");
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("友盟登录上报前", System.currentTimeMillis()));
            Map<String, String> map = new HashMap<>();
            // The login event carries a single userid entry; setRegister sends the same shape
            // under its own event name.
            map.put("userid", userId);
            MobclickAgent.onEvent(mContext, "__login", map);
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("友盟登录上报后", System.currentTimeMillis()));
            ThirdLogReport.register("login", "友盟", "登录后", "759", "");
            Log.d(TAG, "友盟登录上报后");
        }

    }

    public void setRegister(String userId) {
        if (!"".equals(umAppKey)) {
            ThirdLogReport.register("register", "友盟", "注册前", "759", "");
            Log.d(TAG, "友盟注册上报前");
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("友盟注册上报前", System.currentTimeMillis()));
            Map<String, String> map = new HashMap<>();
            map.put("userid", userId);
            MobclickAgent.onEvent(mContext, "__register", map);
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("友盟注册上报后", System.currentTimeMillis()));
            ThirdLogReport.register("register", "友盟", "注册后", "759", "");
            Log.d(TAG, "友盟注册上报后");
        }

    }

    /**
     * @param userId 用户ID
     * @param orderId 订单Id
     * @param item 类目
     * @param amount 金额
     */
    public void setFinishPayment(String userId,String orderId,String item,int amount) {
        if (!"".equals(umAppKey)) {
            // Order id and amount are logged before anything is sent, so the values used can be
            // checked in logcat.
            Log.d(TAG, "order:"+orderId+"---------amount:"+amount);
            ThirdLogReport.register("pay", "友盟", "支付上报前", "759", "");
            Log.d(TAG, "友盟支付上报前");
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("友盟支付成功上报前", System.currentTimeMillis()));
            // A raw map lets the int amount sit, boxed as Integer, beside the string fields. A
            // 600-unit payment thus sends userid, orderid, item and amount=600.
            Map map = new HashMap();
            map.put("userid",userId);
            map.put("orderid",orderId);
            map.put("item",item);
            map.put("amount",amount);
            // Sent as the completion event; setSubmitPayment sends the same four fields under the
            // order-placement event name.
            MobclickAgent.onEvent(mContext, "__finish_payment",map);
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("友盟支付成功上报后", System.currentTimeMillis()));
            ThirdLogReport.register("pay", "友盟", "支付上报后", "759", "");
            Log.d(TAG, "友盟支付上报后");
        }

    }

    /**
     * @param userId 用户ID
     * @param orderId 订单Id
     * @param item 类目
     * @param amount 金额
     */
    public void setSubmitPayment(String userId,String orderId,String item,int amount) {

        // Same four fields and gate as setFinishPayment; only the event name and the marker texts
        // differ.
        if (!"".equals(umAppKey)) {
            ThirdLogReport.register("place_order", "友盟", "下单上报前", "759", "");
            Log.d(TAG, "友盟下单上报前");
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("友盟支付上报前", System.currentTimeMillis()));
            Map map = new HashMap();
            map.put("userid",userId);
            map.put("orderid",orderId);
            map.put("item",item);
            map.put("amount",amount);
            MobclickAgent.onEvent(mContext, "__submit_payment",map);
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("友盟支付上报后", System.currentTimeMillis()));
            ThirdLogReport.register("place_order", "友盟", "下单上报后", "759", "");
            Log.d(TAG, "友盟下单上报后");
        }

    }

    public void setCreateRole(String roleId) {
        if (!"".equals(umAppKey)) {
            ThirdLogReport.register("CreateRole", "友盟", "创角上报前", "759", "");
            Log.d(TAG, "友盟创角上报前");
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("友盟创角上报前", System.currentTimeMillis()));
            Map<String, String> map = new HashMap<>();
            // The role id goes under the key role rather than userid.
            map.put("role", roleId);
            MobclickAgent.onEvent(mContext, "__create_role", map);
            GameSDkConstant.INSTANCE.getLogList().add(new LogBean("友盟创角上报后", System.currentTimeMillis()));
            ThirdLogReport.register("CreateRole", "友盟", "创角上报后", "759", "");
            Log.d(TAG, "友盟创角上报后");
        }
    }


}
