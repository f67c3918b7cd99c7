/*
 * The backend's answer envelope of code, message and typed data. Gson fills all three, while the
 * constructor builds local error answers with null data.
 */
package com.galravex.gamesdk.network.bean;

public class ResponseBean<T> {
    private int code;
    private String msg;
    private T data;

    public ResponseBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
