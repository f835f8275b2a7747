/*
 * Holds one task entry read from JSON and stored through the Model base class, with each
 * @JsonProperty key landing in the field of the same name. Every accessor is a bare get or set, so
 * status values pass through unchanged. Nothing here ties the completion flag to the reward flag
 * or derives one from the other.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 成长任务
 */
public class MyTaskModel extends Model implements Serializable {

    @Column
    @JsonProperty("mission_exp")
    long mission_exp;

    public long getMission_exp() {
        return mission_exp;
    }

    public void setMission_exp(long mission_exp) {
        this.mission_exp = mission_exp;
    }

    @Column
    @JsonProperty("mission_type")
    int mission_type;

    public int getMission_type() {
        return mission_type;
    }

    public void setMission_type(int mission_type) {
        this.mission_type = mission_type;
    }

    @Column
    @JsonProperty("mission_score")
    long mission_score;

    public long getMission_score() {
        return mission_score;
    }

    public void setMission_score(long mission_score) {
        this.mission_score = mission_score;
    }

    /**
     * isdone is a long while isgetreward is an int. Both are plain numbers, so a caller tests them
     * against the received values itself rather than reading them as booleans.
     */
    @Column
    @JsonProperty("isdone")
    long isdone;

    public long getIsdone() {
        return isdone;
    }

    public void setIsdone(long isdone) {
        this.isdone = isdone;
    }

    @Column
    @JsonProperty("mission_name")
    String mission_name;

    public String getMission_name() {
        return mission_name;
    }

    public void setMission_name(String mission_name) {
        this.mission_name = mission_name;
    }

    @Column
    @JsonProperty("mission_code")
    String mission_code;

    public String getMission_code() {
        return mission_code;
    }

    public void setMission_code(String mission_code) {
        this.mission_code = mission_code;
    }

    /**
     * mission_id is an int, unlike the long exp and score fields above. mission_code is a separate
     * text field held beside it.
     */
    @Column
    @JsonProperty("mission_id")
    int mission_id;

    public int getMission_id() {
        return mission_id;
    }

    public void setMission_id(int mission_id) {
        this.mission_id = mission_id;
    }

    @Column
    @JsonProperty("isgetreward")
    int isgetreward;

    public int getIsgetreward() {
        return isgetreward;
    }

    public void setIsgetreward(int isgetreward) {
        this.isgetreward = isgetreward;
    }
}
