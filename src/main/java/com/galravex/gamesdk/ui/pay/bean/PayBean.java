/*
 * Order details the game hands to gamePay; PayTest shows that a bean with only price set is
 * refused with a toast.
 */
package com.galravex.gamesdk.ui.pay.bean;

import java.io.Serializable;

/**
 * What the game sells; price is in yuan and may have decimals.
 */
public class PayBean implements Serializable {
    public String price;
    public String role_id;
    public String role_name;
    public String server_id;
    public String server_name;
    public String props_name;
}
