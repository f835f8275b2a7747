/*
 * A serializable holder whose getters and setters carry the reply's field names, so fastjson fills
 * each field from the key of the same name, and renaming an accessor changes which key reaches it.
 * The ids are longs, the counts are ints, and the authentication flag and the rank group stay as
 * text.
 */
package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * A guild as the guild lists (rank, search, by game, a gift's guilds) show it: one row of the old
 * API's list replies, read by fastjson under the reply's field names.
 */
public class Sociaty implements Serializable {

    /**
     * Two ids are kept, the full sociaty_id and a separate short id; both are longs, so values
     * beyond the int range still fit.
     */
    private long sociaty_id;
    private long sociaty_short_id;
    private String sociaty_name;
    private String sociaty_image;
    private String sociaty_desc;
    private String sociaty_notice;
    /**
     * Counts are ints and read as 0 when the reply leaves them out.
     */
    private int sociaty_member_count;
    private int gift_num;
    /** "1": an authenticated guild. */
    private String sociaty_authentication;
    /** The rank group the row belongs to: "0" active, "1" popular, other new. */
    private String ranktype;

    public long getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(long sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public long getSociaty_short_id() {
        return sociaty_short_id;
    }

    public void setSociaty_short_id(long sociaty_short_id) {
        this.sociaty_short_id = sociaty_short_id;
    }

    public String getSociaty_name() {
        return sociaty_name;
    }

    public void setSociaty_name(String sociaty_name) {
        this.sociaty_name = sociaty_name;
    }

    public String getSociaty_image() {
        return sociaty_image;
    }

    public void setSociaty_image(String sociaty_image) {
        this.sociaty_image = sociaty_image;
    }

    public String getSociaty_desc() {
        return sociaty_desc;
    }

    public void setSociaty_desc(String sociaty_desc) {
        this.sociaty_desc = sociaty_desc;
    }

    public String getSociaty_notice() {
        return sociaty_notice;
    }

    public void setSociaty_notice(String sociaty_notice) {
        this.sociaty_notice = sociaty_notice;
    }

    public int getSociaty_member_count() {
        return sociaty_member_count;
    }

    public void setSociaty_member_count(int sociaty_member_count) {
        this.sociaty_member_count = sociaty_member_count;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    /**
     * Returns the raw text, so a check for "1" needs equals; the value is null when it is missing.
     */
    public String getSociaty_authentication() {
        return sociaty_authentication;
    }

    public void setSociaty_authentication(String sociaty_authentication) {
        this.sociaty_authentication = sociaty_authentication;
    }

    /**
     * Null when the reply omits the key, so "0".equals(getRanktype()) stays false instead of
     * throwing.
     */
    public String getRanktype() {
        return ranktype;
    }

    public void setRanktype(String ranktype) {
        this.ranktype = ranktype;
    }
}
