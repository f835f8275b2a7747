/*
 * Guild entry on BaseEntity with the same eleven fields and accessors as InterestGuildBean, but
 * without Parcelable support, so it cannot be written to a Parcel. getId picks between sociaty_id
 * and the inherited id. The other methods only store or return single fields.
 */
package com.miverix.lulu.http.model;

import com.prinetra.lib.data.model.BaseEntity;

public class InterestGuildBen extends BaseEntity {
    private int sociaty_gift_num;
    private String sociaty_color;
    private String sociaty_name;
    private String sociaty_image;
    private String sociaty_notice;
    private int sociaty_id;
    private int sociaty_short_id;
    private int sociaty_member_count;
    private int sociaty_gift_count;
    private int sociaty_gift_total;
    private int gift_num;
    /**
     * A non-zero sociaty_id wins over the inherited id: sociaty_id 15 with id 3 gives 15, and
     * sociaty_id 0 with id 3 gives 3. Only 0 triggers the fallback, so a negative sociaty_id is
     * still returned.
     */
    @Override
    public int getId(){
        return sociaty_id!=0?sociaty_id:id;
    }

    public int getSociaty_gift_count() {
        return sociaty_gift_count;
    }

    public int getSociaty_gift_num() {
        return sociaty_gift_num;
    }

    /**
     * Returns the raw field, so this can be 0 where getId falls back to the inherited id.
     */
    public int getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(int sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public String getSociaty_color() {
        return sociaty_color;
    }

    public int getSociaty_short_id() {
        return sociaty_short_id;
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


    public void setSociaty_gift_count(int sociaty_gift_count) {
        this.sociaty_gift_count = sociaty_gift_count;
    }

    public String getSociaty_name() {
        return sociaty_name;
    }

    public void setSociaty_name(String sociaty_name) {
        this.sociaty_name = sociaty_name;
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

    public String getSociaty_image() {
        return sociaty_image;
    }

    public void setSociaty_image(String sociaty_image) {
        this.sociaty_image = sociaty_image;
    }

    public String getSociaty_notice() {
        return sociaty_notice;
    }

    public void setSociaty_notice(String sociaty_notice) {
        this.sociaty_notice = sociaty_notice;
    }

    /**
     * Returns the same field as getSociaty_color, so a setSociaty_color call changes what both
     * return.
     */
    public String getColor() {
        return sociaty_color;
    }

    public void setSociaty_color(String sociaty_color) {
        this.sociaty_color = sociaty_color;
    }

    /**
     * Aliases getSociaty_short_id; both are backed by sociaty_short_id.
     */
    public int getShort_id() {
        return sociaty_short_id;
    }

    public void setSociaty_short_id(int sociaty_short_id) {
        this.sociaty_short_id = sociaty_short_id;
    }
}
