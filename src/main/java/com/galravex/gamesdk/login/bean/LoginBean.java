/*
 * The data of a login answer, parsed by Gson from fields whose names match the JSON keys, and
 * Serializable.
 */
package com.galravex.gamesdk.login.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private String uid;
    private String token;
    private String userName;
    private String mobile;
    /** 0: not yet real-named. */
    private Integer ageStatus;
    /** 1: the chat service is open. */
    private Integer open_chat_service;
    private String chat_service;
    /**
     * LoginSp does not save bind_phone or is_first_login.
     */
    private Integer bind_phone;
    private Boolean is_first_login;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The value is boxed, so a missing key yields null, which LoginSp stores as an empty string.
     */
    public Integer getAgeStatus() {
        return ageStatus;
    }

    public void setAgeStatus(Integer ageStatus) {
        this.ageStatus = ageStatus;
    }

    public Integer getOpen_chat_service() {
        return open_chat_service;
    }

    public String getChat_service() {
        return chat_service;
    }

    public Integer getBind_phone() {
        return bind_phone;
    }

    public Boolean is_first_login() {
        return is_first_login;
    }
}
