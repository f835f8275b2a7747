/*
 * Carries the fields of a group request as strings, with getters and setters and no checks. Every
 * value, even ids and flags, is a String, so comparisons must use equals. The type field is
 * matched against AFFILIATED_GROUP or MASTER_GROUP, and groupMaster holds "0" or "1" as its
 * comment says.
 */
package com.miverix.lulu.bean;

public class GroupRequestBean {


    private String member_id;
    private String other_id;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getOther_id() {
        return other_id;
    }

    public void setOther_id(String other_id) {
        this.other_id = other_id;
    }

    private String sociaty_id; //社团id

    public String getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(String sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    /**
     * 群ID
     */
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * 申请内容
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 请求的类型：0=从属群;1=专属群
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * These are the two values of type. Because they are Strings, compare them with equals: a
     * value built at runtime, for example from parsing, is not guaranteed to be the same object as
     * the literal.
     */
    public static final String AFFILIATED_GROUP = "0";//从属群
    public static final String MASTER_GROUP = "1";//创建者群




    /**
     * 0 非群主 1是群主
     */
    private String groupMaster;

    public String getGroupMaster() {
        return groupMaster;
    }

    public void setGroupMaster(String groupMaster) {
        this.groupMaster = groupMaster;
    }


}
