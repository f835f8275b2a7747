/*
 * Carries one guild's details as plain fields on top of BaseEntity, with a getter and setter for
 * each field. No method validates, converts or derives anything: each setter stores its argument
 * and each getter returns the stored value. Unset int and long fields therefore read as 0, and
 * unset String fields read as null. Callers fill an instance through the setters and read it back
 * through the getters, and there is no required order of calls.
 */
package com.miverix.lulu.http.model;

import com.prinetra.lib.data.model.BaseEntity;

public class GuildDetailsBean  extends BaseEntity {
    /**
     * im_id is its own int field; nothing here links it to sociaty_id, sociaty_short_id or any id
     * inherited from BaseEntity.
     */
    private int im_id;
    private int sociaty_id;
    /**
     * sociaty_color is a String while sociaty_name_color below is an int; they are separate fields
     * and neither is ever converted into the other.
     */
    private String sociaty_color;
    private String sociaty_name;
    private String sociaty_image;
    private int sociaty_name_color;
    private int sociaty_member_count;
    /**
     * sociaty_gift_num, sociaty_gift_count, sociaty_gift_total and gift_num are four independent
     * counters; this class never sums them or keeps one consistent with another.
     */
    private int sociaty_gift_num;
    private int sociaty_gift_count;
    private int sociaty_gift_total;
    private int gift_num;
    private String sociaty_desc;
    /**
     * sociaty_time and sociaty_owner are the only long fields; nothing here states or checks the
     * unit or range of the stored time.
     */
    private long sociaty_time;
    private long sociaty_owner;
    /**
     * member_level, like every other int here, has no range check, so any int the caller sets is
     * kept as is and reads as 0 until set.
     */
    private int member_level;
    private String sociaty_owner_nick;
    private String sociaty_notice;
    private int sociaty_rank;
    private String sociaty_banner;
    /**
     * sociaty_verify, sociaty_sort_order, sociaty_interest and sociaty_hot are plain ints with no
     * range checks, so any int the caller sets is kept as is.
     */
    private int sociaty_verify;
    private int sociaty_sort_order;
    private int sociaty_interest;
    private int sociaty_hot;
    /**
     * sociaty_real_owner is a String, independent of the long sociaty_owner and the String
     * sociaty_owner_nick; setting one never updates the others.
     */
    private String sociaty_real_owner;
    /**
     * sociaty_short_id is kept apart from sociaty_id, and both default to 0 until set.
     */
    private int sociaty_short_id;

    public int getIm_id() {
        return im_id;
    }

    public void setIm_id(int im_id) {
        this.im_id = im_id;
    }

    public int getSociaty_gift_count() {
        return sociaty_gift_count;
    }

    public void setSociaty_gift_count(int sociaty_gift_count) {
        this.sociaty_gift_count = sociaty_gift_count;
    }

    public int getSociaty_gift_num() {
        return sociaty_gift_num;
    }

    public void setSociaty_gift_num(int sociaty_gift_num) {
        this.sociaty_gift_num = sociaty_gift_num;
    }

    public int getSociaty_gift_total() {
        return sociaty_gift_total;
    }

    public void setSociaty_gift_total(int sociaty_gift_total) {
        this.sociaty_gift_total = sociaty_gift_total;
    }

    public int getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(int sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public String getSociaty_color() {
        return sociaty_color;
    }

    public void setSociaty_color(String sociaty_color) {
        this.sociaty_color = sociaty_color;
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

    public int getSociaty_name_color() {
        return sociaty_name_color;
    }

    public void setSociaty_name_color(int sociaty_name_color) {
        this.sociaty_name_color = sociaty_name_color;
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

    public long getSociaty_time() {
        return sociaty_time;
    }

    public void setSociaty_time(long sociaty_time) {
        this.sociaty_time = sociaty_time;
    }

    public String getSociaty_desc() {
        return sociaty_desc;
    }

    public void setSociaty_desc(String sociaty_desc) {
        this.sociaty_desc = sociaty_desc;
    }

    public long getSociaty_owner() {
        return sociaty_owner;
    }

    /**
     * The parameter is an int, widened to the long field on assignment, so this setter can only
     * store values from Integer.MIN_VALUE to Integer.MAX_VALUE even though getSociaty_owner
     * returns a long.
     */
    public void setSociaty_owner(int sociaty_owner) {
        this.sociaty_owner = sociaty_owner;
    }

    public int getMember_level() {
        return member_level;
    }

    public void setMember_level(int member_level) {
        this.member_level = member_level;
    }

    public String getSociaty_owner_nick() {
        return sociaty_owner_nick;
    }

    public void setSociaty_owner_nick(String sociaty_owner_nick) {
        this.sociaty_owner_nick = sociaty_owner_nick;
    }

    public String getSociaty_notice() {
        return sociaty_notice;
    }

    public void setSociaty_notice(String sociaty_notice) {
        this.sociaty_notice = sociaty_notice;
    }

    public int getSociaty_rank() {
        return sociaty_rank;
    }

    public void setSociaty_rank(int sociaty_rank) {
        this.sociaty_rank = sociaty_rank;
    }

    public String getSociaty_banner() {
        return sociaty_banner;
    }

    public void setSociaty_banner(String sociaty_banner) {
        this.sociaty_banner = sociaty_banner;
    }

    public int getSociaty_verify() {
        return sociaty_verify;
    }

    public void setSociaty_verify(int sociaty_verify) {
        this.sociaty_verify = sociaty_verify;
    }

    public int getSociaty_sort_order() {
        return sociaty_sort_order;
    }

    public void setSociaty_sort_order(int sociaty_sort_order) {
        this.sociaty_sort_order = sociaty_sort_order;
    }

    public int getSociaty_interest() {
        return sociaty_interest;
    }

    public void setSociaty_interest(int sociaty_interest) {
        this.sociaty_interest = sociaty_interest;
    }

    public int getSociaty_hot() {
        return sociaty_hot;
    }

    public void setSociaty_hot(int sociaty_hot) {
        this.sociaty_hot = sociaty_hot;
    }

    public String getSociaty_real_owner() {
        return sociaty_real_owner;
    }

    public void setSociaty_real_owner(String sociaty_real_owner) {
        this.sociaty_real_owner = sociaty_real_owner;
    }

    public int getSociaty_short_id() {
        return sociaty_short_id;
    }

    public void setSociaty_short_id(int sociaty_short_id) {
        this.sociaty_short_id = sociaty_short_id;
    }
}
