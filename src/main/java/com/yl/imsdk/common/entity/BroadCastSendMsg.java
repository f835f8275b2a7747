package com.yl.imsdk.common.entity;

/**
 * The send_msg of a broadcast command; custom_content holds the JSON of a MsgPackage.
 */
public class BroadCastSendMsg {

    private String custom_content;

    public String getCustom_content() {
        return custom_content;
    }

    public void setCustom_content(String custom_content) {
        this.custom_content = custom_content;
    }
}
