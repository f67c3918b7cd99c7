/*
 * Parsed with Gson; the JSON key "switch", a Java keyword, is mapped onto switchValue, and absent
 * values stay null.
 */
package com.galravex.gamesdk.login.bean;

import com.google.gson.annotations.SerializedName;

public class InitYiDunBean {
    private String businessId;
    /** 1: one-key login on. */
    @SerializedName("switch")
    private Integer switchValue;

    public String getBusinessId() {
        return businessId;
    }

    public Integer getSwitch() {
        return switchValue;
    }
}
