/*
 * Serializable holder of eleven notice and server fields, set and read through plain setters and
 * getters with no checks or derived values.
 */
package com.yl.imsdk.common.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or renaming members breaks reading instances serialized before the change.
 */
public class BCNewGame implements Serializable{
    /**
     * Primitive int fields default to 0 and string fields to null until set.
     */
    private int group;
    private String notice_title;
    private int server_id;
    private String server_name;
    private String notice_content;
    private int type_id;
    private String server_classify;
    /**
     * Holds one int value; no list parsing happens here.
     */
    private int member_ids;
    private String notice_icon;
    /**
     * notice_time and server_date are kept as raw strings; no date parsing or format check happens
     * in this class.
     */
    private String notice_time;
    private String server_date;

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setNotice_content(String notice_content) {
        this.notice_content = notice_content;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setServer_classify(String server_classify) {
        this.server_classify = server_classify;
    }

    public void setMember_ids(int member_ids) {
        this.member_ids = member_ids;
    }

    public void setNotice_icon(String notice_icon) {
        this.notice_icon = notice_icon;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public void setServer_date(String server_date) {
        this.server_date = server_date;
    }

    public void setServer_id(int server_id) {
        this.server_id = server_id;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getNotice_content() {
        return notice_content;
    }

    public int getType_id() {
        return type_id;
    }

    public String getServer_classify() {
        return server_classify;
    }

    public int getMember_ids() {
        return member_ids;
    }

    public String getNotice_icon() {
        return notice_icon;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public String getServer_date() {
        return server_date;
    }

    public int getServer_id() {
        return server_id;
    }

    public int getGroup() {
        return group;
    }
}
