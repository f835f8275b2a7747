/*
 * Holds one gift record as twelve String fields, each with a getter and setter. No method parses,
 * checks or converts anything, so counts and times are stored and returned exactly as the strings
 * given, and unset fields read as null.
 */
package com.miverix.lulu.http.model;

public class GuildGiftInfoBean {
    private String game_id;
    private String game_cname;
    private String game_image;
    private String gift_id;
    private String gift_name;
    /**
     * gift_stime and gift_etime are Strings, so comparing or ordering them as times is up to the
     * caller; this class never parses them.
     */
    private String gift_stime;
    private String gift_etime;
    /**
     * game_count, game_number, game_total and gift_count are Strings too, so numeric use needs
     * parsing first; Integer.parseInt on null or non-digit text throws NumberFormatException.
     */
    private String game_count;
    private String game_number;
    private String game_total;
    /**
     * gift_key is kept as an opaque String with no processing here.
     */
    private String gift_key;
    private String gift_count;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_cname() {
        return game_cname;
    }

    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
    }

    public String getGame_image() {
        return game_image;
    }

    public void setGame_image(String game_image) {
        this.game_image = game_image;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_stime() {
        return gift_stime;
    }

    public void setGift_stime(String gift_stime) {
        this.gift_stime = gift_stime;
    }

    public String getGift_etime() {
        return gift_etime;
    }

    public void setGift_etime(String gift_etime) {
        this.gift_etime = gift_etime;
    }

    public String getGame_count() {
        return game_count;
    }

    public void setGame_count(String game_count) {
        this.game_count = game_count;
    }

    public String getGame_number() {
        return game_number;
    }

    public void setGame_number(String game_number) {
        this.game_number = game_number;
    }

    public String getGame_total() {
        return game_total;
    }

    public void setGame_total(String game_total) {
        this.game_total = game_total;
    }

    public String getGift_key() {
        return gift_key;
    }

    public void setGift_key(String gift_key) {
        this.gift_key = gift_key;
    }

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }
}
