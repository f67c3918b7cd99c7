/*
 * Holds the uid, username and mobile of a changed phone binding; the constructor sets the values
 * once and they are only read afterward.
 */
package com.galravex.gamesdk.login.bean;

public class ChangePhoneBean {
    private String uid;
    private String username;
    private String mobile;

    public ChangePhoneBean(String uid, String username, String mobile) {
        this.uid = uid;
        this.username = username;
        this.mobile = mobile;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }
}
