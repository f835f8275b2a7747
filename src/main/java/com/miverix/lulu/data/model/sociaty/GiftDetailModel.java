/*
 * Carries one gift's detail, filled by Jackson from JSON keys, with plain accessors over the
 * fields. Most fields have both @JsonProperty and @Column, so they are read from JSON and marked
 * as Model columns. game_downloaded, game_image, gift_method, gift_stime and screenshot have only
 * @JsonProperty: they are read from JSON but carry no column mark. The one method with logic is
 * getGift_id, which falls back to the value of the JSON key id when gift_id is unset, so callers
 * should read the identifier through it rather than through the field.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class GiftDetailModel extends Model implements Serializable {

    /**
     * The field name starts with a capital letter to match the JSON key exactly, while its
     * accessors are named getContribution_value and setContribution_value, so only the annotation
     * ties the field to the key.
     */
    @JsonProperty("Contribution_value")
    @Column
    int Contribution_value;

    @JsonProperty("contribution_num")
    @Column
    int contribution_num;

    @JsonProperty("discount")
    @Column
    String discount;

    @JsonProperty("diamond")
    @Column
    int diamond;

    @JsonProperty("game_cname")
    @Column
    String game_cname;

    @JsonProperty("game_log")
    @Column
    String game_log;

    @JsonProperty("gift_content")
    @Column
    String gift_content;

    @JsonProperty("gift_desc")
    @Column
    String gift_desc;

    @JsonProperty("gift_etime")
    @Column
    long gift_etime;

    @JsonProperty("gift_id")
    @Column
    long gift_id;

    @JsonProperty("gift_name")
    @Column
    String gift_name;

    @JsonProperty("gift_number")
    @Column
    int gift_number;

    @JsonProperty("gift_price")
    @Column
    String gift_price;

    @JsonProperty("gift_total")
    @Column
    int gift_total;

    /**
     * Bound to the JSON key id rather than gift_id; getGift_id uses it as a fallback, while getMid
     * returns it unchanged.
     */
    @JsonProperty("id")
    @Column
    long mid;

    @JsonProperty("gift_type")
    @Column
    int gift_type;

    @JsonProperty("gift_member_count")
    @Column
    long gift_member_count;

    @JsonProperty("power_number_name")
    @Column
    String power_number_name;
    @JsonProperty("power_number")
    @Column
    double power_number;

    @JsonProperty("game_downloaded")
    long game_downloaded;
    @JsonProperty("game_image")
    String game_image;
    @JsonProperty("gift_method")
    String gift_method;
    @JsonProperty("gift_stime")
    long gift_stime;

    @JsonProperty("screenshot")
    String screenshot;
    
    public String getScreenshot() {
		return screenshot;
	}

	public void setScreenshot(String screenshot) {
		this.screenshot = screenshot;
	}

	public long getGame_downloaded() {
        return game_downloaded;
    }

    public void setGame_downloaded(long game_downloaded) {
        this.game_downloaded = game_downloaded;
    }

    public String getGame_image() {
        return game_image;
    }

    public void setGame_image(String game_image) {
        this.game_image = game_image;
    }

    public long getGift_stime() {
        return gift_stime;
    }

    public void setGift_stime(long gift_stime) {
        this.gift_stime = gift_stime;
    }

    public String getGift_method() {
        return gift_method;
    }

    public void setGift_method(String gift_method) {
        this.gift_method = gift_method;
    }

    public double getPower_number() {
        return power_number;
    }

    public void setPower_number(double power_number) {
        this.power_number = power_number;
    }

    public String getPower_number_name() {
        return power_number_name;
    }

    public void setPower_number_name(String power_number_name) {
        this.power_number_name = power_number_name;
    }

    public long getGift_member_count() {
        return gift_member_count;
    }

    public void setGift_member_count(long gift_member_count) {
        this.gift_member_count = gift_member_count;
    }

    public int getContribution_num() {
        return contribution_num;
    }

    public void setContribution_num(int contribution_num) {
        this.contribution_num = contribution_num;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    /**
     * Prefers gift_id and substitutes mid only when gift_id is exactly 0 and mid is positive. For
     * example, gift_id 0 with mid 57 gives 57, gift_id 12 with mid 57 gives 12, and gift_id 0 with
     * mid 0 or negative gives 0, so 0 still means neither key held a usable value. setGift_id
     * leaves mid alone, so setting gift_id to 0 later brings the fallback back.
     */
    public long getGift_id() {
        if (gift_id == 0 && mid > 0) {
            return mid;
        }
        return gift_id;
    }

    public void setGift_id(long gift_id) {
        this.gift_id = gift_id;
    }

    public int getContribution_value() {
        return Contribution_value;
    }

    /**
     * Assigns without this. because the parameter's lowercase name differs from the capitalized
     * field, so nothing is shadowed.
     */
    public void setContribution_value(int contribution_value) {
        Contribution_value = contribution_value;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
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

    public String getGift_content() {
        return gift_content;
    }

    public void setGift_content(String gift_content) {
        this.gift_content = gift_content;
    }

    public String getGift_desc() {
        return gift_desc;
    }

    public void setGift_desc(String gift_desc) {
        this.gift_desc = gift_desc;
    }

    public long getGift_etime() {
        return gift_etime;
    }

    public void setGift_etime(long gift_etime) {
        this.gift_etime = gift_etime;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getGift_number() {
        return gift_number;
    }

    public void setGift_number(int gift_number) {
        this.gift_number = gift_number;
    }

    public String getGift_price() {
        return gift_price;
    }

    public void setGift_price(String gift_price) {
        this.gift_price = gift_price;
    }

    public int getGift_total() {
        return gift_total;
    }

    public void setGift_total(int gift_total) {
        this.gift_total = gift_total;
    }

    /**
     * Returns the raw value of the id key with no fallback, unlike getGift_id.
     */
    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }
}
