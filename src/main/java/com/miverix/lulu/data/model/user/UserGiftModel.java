/*
 * Holds one gift-key entry owned by a member, read from JSON and stored through the Model base
 * class. It carries the key string, its ids, the game it belongs to and several time values. Every
 * accessor is a bare get or set, so no code here compares now_time with end_time or sets
 * istimeout. These numbers arrive as given, and any expiry check belongs to the caller.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 用户礼包
 */
public class UserGiftModel extends Model implements Serializable {

    @Column
    @JsonProperty("now_time")
    long now_time;

    public long getNow_time() {
        return now_time;
    }

    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }

    /**
     * gift_key_id and gift_id are two separate longs kept beside the gift_key string, and none of
     * the three is checked or derived from another here.
     */
    @Column
    @JsonProperty("gift_key_id")
    long gift_key_id;

    public long getGift_key_id() {
        return gift_key_id;
    }

    public void setGift_key_id(long gift_key_id) {
        this.gift_key_id = gift_key_id;
    }

    @Column
    @JsonProperty("edit_time")
    long edit_time;

    public long getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(long edit_time) {
        this.edit_time = edit_time;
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

    /**
     * istimeout is a long flag stored as received, and it is not recomputed when now_time or
     * end_time changes.
     */
    @Column
    @JsonProperty("istimeout")
    long istimeout;

    public long getIstimeout() {
        return istimeout;
    }

    public void setIstimeout(long istimeout) {
        this.istimeout = istimeout;
    }

    @Column
    @JsonProperty("end_time")
    long end_time;

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    @Column
    @JsonProperty("gift_name")
    String gift_name;

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    @Column
    @JsonProperty("gift_key")
    String gift_key;

    public String getGift_key() {
        return gift_key;
    }

    public void setGift_key(String gift_key) {
        this.gift_key = gift_key;
    }

    /**
     * game_log and game_came are text read under their own keys and are never parsed here.
     */
    @Column
    @JsonProperty("game_log")
    String game_log;

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    @Column
    @JsonProperty("game_came")
    String game_came;

    public String getGame_came() {
        return game_came;
    }

    public void setGame_came(String game_came) {
        this.game_came = game_came;
    }

    @Column
    @JsonProperty("gift_id")
    long gift_id;

    public long getGift_id() {
        return gift_id;
    }

    public void setGift_id(long gift_id) {
        this.gift_id = gift_id;
    }

}
