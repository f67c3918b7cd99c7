/*
 * Process-wide static settings read by the request and login code. The string fields start empty,
 * so a form sent before they are set carries empty values.
 */
package com.galravex.gamesdk.network;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.netease.nis.quicklogin.QuickLogin;

/**
 * SDK-wide settings and values: init fills them from the assets and the backend.
 */
public class HttpConstant {
    /** The backend's root; the tests and the example point it at the backend stand-in. */
    public static String rootUrl = "http://localhost:8080/";

    /**
     * The payment plugin and one-key login handles are null until assigned.
     */
    public static QuickLogin quickLogin;
    public static IpaynowPlugin initPlugin;
    public static int SWITCH;
    public static boolean isPRIVACY_AGREE;

    /**
     * BaseHttpRequest sends this as appid with every request, together with SDK_GAME_ID,
     * SDK_PROMOTE_ID, SDK_CHANNEL_ID, SDK_DEVICE_ID and OAID.
     */
    public static String SDK_APPID = "";
    public static String SDK_SHA1Key = "";
    public static String SDK_PROMOTE_ID = "";
    public static String SDK_GAME_ID = "";
    public static String SDK_CHANNEL_ID = "";
    public static String SDK_PACK_NAME = "";
    public static String SDK_DEVICE_ID = "";
    /**
     * The only string field with a non-empty default, "0".
     */
    public static String SDK_IS_BAG = "0";
    public static String IMEI = "";
    public static String OAID = "";
    public static String UMKEY = "";
    public static String UMCHANNEL = "";
    public static String SDK_JL_KEY = "";
    public static String SDK_JL_CHANNEL = "";
    public static String SDK_KS_KEY = "";
    public static String SDK_KS_CHANNEL = "";
    public static String SDK_KS_NAME = "";
    public static String SDK_GDT_ID = "";
    public static String SDK_GDT_KEY = "";
    public static String YIDUN_KEY = "";
    public static String protocol = "";
    public static String SDK_SHARE_LIST = "";
    public static String SDK_REGISTER_PRIVACY = "";
    public static String SDK_CHILDREN_PRIVACY = "";
    public static String SDK_USER_PRIVACY = "";
}
