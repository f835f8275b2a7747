/*
 * A plain holder for one chat group's icon, name, number and manager count, each filled and read
 * through its getter and setter.
 */
package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * A guild game's chat group.
 */
public class GameGroup implements Serializable {

    private String group_icon;
    private String group_name;
    /**
     * The group number is kept as text rather than as a number, so leading zeros stay as received.
     */
    private String group_number;
    /**
     * An int, so it is 0 when it was never set.
     */
    private int manager_num;

    public String getGroup_icon() {
        return group_icon;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_number() {
        return group_number;
    }

    public void setGroup_number(String group_number) {
        this.group_number = group_number;
    }

    public int getManager_num() {
        return manager_num;
    }

    public void setManager_num(int manager_num) {
        this.manager_num = manager_num;
    }

}
