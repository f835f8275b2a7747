/*
 * Mutable data holder with five fields, each exposed through a plain getter and setter that store
 * or return the value without checks or conversion.
 */
package com.yl.imsdk.common.entity;


public class TCModel {

    /**
     * Numeric fields start at zero and msg starts as null until a setter runs, so readers must
     * handle those defaults.
     */
    private int systemType;
    private int option;
    private long fromId;
    private int groupType;
    private String msg;

    public int getSystemType() {
        return systemType;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
