/*
 * Anti-cheat settings parsed from the backend: the switch and saf_appid.
 */
package com.galravex.gamesdk.utils.bean;

import com.google.gson.annotations.SerializedName;

public class AlBean {
    /** 0: anti-cheat on; above 0: off. */
    @SerializedName("switch")
    private int switchValue;
    private String saf_appid;

    public int getSwitch() {
        return switchValue;
    }

    public String getSaf_appid() {
        return saf_appid;
    }
}
