/*
 * Status record for a guild's gift application, built on BaseModel, with plain getters and setters
 * and two shared String constants. Every field is a String except time_now, which is an int, so
 * callers must parse the other values themselves. No method here validates the fields or relates
 * them to each other.
 */
package com.miverix.lulu.http.model;

/**
 * 礼包申请回复信息的最新状态Bean
 */
public class GuildGiftStatusBean extends BaseModel {
    /**
     * This is a compile-time String constant, so classes that reference it get the value inlined
     * when they are compiled; changing it requires rebuilding those classes.
     */
    public final static String GUILD_GIFT_STATUS_URL = "long.getGameIdBySociatyId";

    public final static String GIFT_STATUS_NO_APPLY = "00时00分00秒";//未申请时的提示语

    private String sociaty_id;
    private String game_id;
    private String reply_count;
    private String status;
    private String submit_time;
    private String reply_time;
    private String gift_id;
    /**
     * time_now is the only int field and defaults to 0 until set; submit_time and reply_time are
     * Strings that nothing here compares with it.
     */
    private int time_now;
    private String game_cname;
    private String game_log;

    public String getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(String sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public int getTime_now() {
        return time_now;
    }

    public void setTime_now(int time_now) {
        this.time_now = time_now;
    }

    public String getGame_cname() {
        return game_cname;
    }

    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }
}
