/*
 * The privacy texts from the backend as plain strings, each null when its key is absent; the field
 * names follow the JSON keys for Gson.
 */
package com.galravex.gamesdk.login.bean;

public class PrivacyBean {
    private String protocol;
    private String share_list;
    private String register_agree;
    private String children_privacy;
    private String privacy_agree;

    public String getProtocol() {
        return protocol;
    }

    public String getShare_list() {
        return share_list;
    }

    public String getRegister_agree() {
        return register_agree;
    }

    public String getChildren_privacy() {
        return children_privacy;
    }

    public String getPrivacy_agree() {
        return privacy_agree;
    }
}
