/*
 * An immutable log entry made of text and a time value.
 */
package com.galravex.gamesdk.ui.logoutput;

public class LogBean {
    public final String content;
    public final long time;

    public LogBean(String content, long time) {
        this.content = content;
        this.time = time;
    }
}
