/*
 * Holds one game entry for a member as a flat bean. Jackson fills it from the JSON keys named in
 * @JsonProperty, and the @Column fields are the ones mapped for the Model base class. Each getter
 * and setter passes its value straight through with no checks, so null strings and zero numbers
 * are kept as given. Numeric flags stay raw ints, not booleans, and callers compare the numbers
 * themselves.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 游戏集合
 */
public class MyGameModel extends Model implements Serializable {

    /**
     * Kept as the raw int from the network_status key; nothing here maps it to named states, and
     * is_exist below is handled the same way.
     */
    @Column
    @JsonProperty("network_status")
    int network_status;

    public int getNetwork_status() {
        return network_status;
    }

    public void setNetwork_status(int network_status) {
        this.network_status = network_status;
    }

    @Column
    @JsonProperty("is_exist")
    int is_exist;

    public int getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(int is_exist) {
        this.is_exist = is_exist;
    }

    @Column
    @JsonProperty("game_id")
    long game_id;

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    @Column
    @JsonProperty("apk_name")
    String apk_name;

    public String getApk_name() {
        return apk_name;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    /**
     * start_time is kept as text, not a number, so ordering or comparing it is string comparison
     * unless a caller parses it first.
     */
    @Column
    @JsonProperty("start_time")
    String start_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    @Column
    @JsonProperty("game_name")
    String game_name;

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    /**
     * member_id is a String here, whereas PhotoModel, SettingModel and ThirdModel hold it as a
     * long, so matching members across these models needs a conversion.
     */
    @Column
    @JsonProperty("member_id")
    String member_id;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    @Column
    @JsonProperty("gift_number")
    long gift_number;

    public long getGift_number() {
        return gift_number;
    }

    public void setGift_number(long gift_number) {
        this.gift_number = gift_number;
    }

    @Column
    @JsonProperty("game_log")
    String game_log;

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }
}
