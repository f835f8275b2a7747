package com.yl.imsdk.common.entity;

/**
 * A friend or group system notice ("&lt;system ctype guid msg&gt;"); ctype 0 is written as
 * "friend", any other as "multi".
 */
public class SystemNotificationContent extends MessageContent {

    private int ctype;
    private String guid;
    private String message;

    public SystemNotificationContent() {
        this.tag = "system";
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getGuid() {
        return guid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
