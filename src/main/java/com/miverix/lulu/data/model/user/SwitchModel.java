/*
 * Holds one switch entry read from JSON and stored through the Model base class: a code, a name,
 * an explanation text, a status, a type, and add and edit times. The accessors only get or set, so
 * switch_status and switch_type stay raw ints, and any meaning given to their values is decided by
 * the caller.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 开关
 */
public class SwitchModel extends Model implements Serializable {


    /**
     * The JSON key id lands in ids, which is an int, so the server's id is reached through getIds
     * and is limited to the int range.
     */
    @Column
    @JsonProperty(value = "id")
    int ids;

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    @Column
    @JsonProperty(value = "add_time")
    long add_time;

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    @Column
    @JsonProperty(value = "edit_time")
    long edit_time;

    public long getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(long edit_time) {
        this.edit_time = edit_time;
    }

    @Column
    @JsonProperty(value = "explains")
    String explains;

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    /**
     * switch_code is a text key separate from the numeric ids, and nothing here checks that either
     * one is unique.
     */
    @Column
    @JsonProperty(value = "switch_code")
    String switch_code;

    public String getSwitch_code() {
        return switch_code;
    }

    public void setSwitch_code(String switch_code) {
        this.switch_code = switch_code;
    }

    @Column
    @JsonProperty(value = "switch_name")
    String switch_name;

    public String getSwitch_name() {
        return switch_name;
    }

    public void setSwitch_name(String switch_name) {
        this.switch_name = switch_name;
    }

    @Column
    @JsonProperty(value = "switch_status")
    int switch_status;

    public int getSwitch_status() {
        return switch_status;
    }

    public void setSwitch_status(int switch_status) {
        this.switch_status = switch_status;
    }

    @Column
    @JsonProperty(value = "switch_type")
    int switch_type;

    public int getSwitch_type() {
        return switch_type;
    }

    public void setSwitch_type(int switch_type) {
        this.switch_type = switch_type;
    }
}
