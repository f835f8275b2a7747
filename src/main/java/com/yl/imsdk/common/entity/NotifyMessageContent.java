package com.yl.imsdk.common.entity;

/**
 * A notice shown in a group ("&lt;notify notify=..."), also built from a JSON command message.
 */
public class NotifyMessageContent extends MessageContent {

    private String message;

    public NotifyMessageContent() {
        this.tag = "notify";
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
