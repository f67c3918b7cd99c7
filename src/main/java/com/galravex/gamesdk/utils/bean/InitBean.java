/*
 * Init parameters for the tracking setup: the ks key, ks_channek and app name, plus the action set
 * id and secret key of the kind GDTConfig.init takes. Gson fills the fields, and only getters are
 * exposed.
 */
package com.galravex.gamesdk.utils.bean;

public class InitBean {
    private String ks_appkey;
    private String ks_channek;
    private String ks_appname;
    private String userActionSetId;
    private String appSecretKey;

    public String getKs_appkey() {
        return ks_appkey;
    }

    public String getKs_channek() {
        return ks_channek;
    }

    public String getKs_appname() {
        return ks_appname;
    }

    public String getUserActionSetId() {
        return userActionSetId;
    }

    public String getAppSecretKey() {
        return appSecretKey;
    }
}
