/*
 * Reply body type for the pay-status check, holding just the order_no string.
 */
package com.galravex.gamesdk.ui.pay.bean;

public class PayResponseBean {
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
