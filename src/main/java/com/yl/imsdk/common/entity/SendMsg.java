/*
 * Data holder for one TC command's JSON send_msg: each field has a bare getter and setter, with no
 * checks or conversion. Being Serializable lets it travel as a whole through Java serialization.
 */
package com.yl.imsdk.common.entity;

import java.io.Serializable;

/**
 * The send_msg of a TC command (JSON): who sent it, the group, discussion or guild it is about and
 * the text to show. type is the command's code (see XmlTransform.getGroupType/getDisType).
 */
public class SendMsg implements Serializable {

    /**
     * The strings stay null until set, so code showing name, icon or message must allow for null.
     */
    private String name;
    private String icon;
    private String message;
    /**
     * The ids are primitive longs: one never set reads as 0, not null, so 0 is the only sign it
     * was left empty.
     */
    private long from_im_id;
    private long group_id;
    private long group_im_id;
    private String group_name;
    private long sociaty_id;
    private long time;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getFrom_im_id() {
        return from_im_id;
    }

    public void setFrom_im_id(long from_im_id) {
        this.from_im_id = from_im_id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public long getGroup_im_id() {
        return group_im_id;
    }

    public void setGroup_im_id(long group_im_id) {
        this.group_im_id = group_im_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public long getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(long sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Any int is accepted; nothing here limits type to known codes.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
