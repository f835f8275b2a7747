/*
 * Holds one gift list entry in String fields bound to JSON keys by Jackson, plus a few unannotated
 * values: letter, power_number, power_number_name and a PinYin.PinYinElement. Unlike the models
 * beside it, this class neither extends Model nor is Serializable, even though its fields carry
 * @Column marks. The constructor is the only place with logic; it gives each instance its own
 * element object.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.miverix.lulu.tools.pinyin.PinYin;

public class GiftModel {

    /**
     * The identifier comes from the JSON key id and is kept as a String. gift_number, gift_price,
     * num and gift_count are Strings too, so any arithmetic on them needs parsing by the caller.
     */
    @JsonProperty("id")
    @Column
    String gift_id;

    @JsonProperty("gift_name")
    @Column
    String gift_name;

    @JsonProperty("gift_number")
    @Column
    String gift_number;

    @JsonProperty("gift_price")
    @Column
    String gift_price;

    @JsonProperty("num")
    @Column
    String num;

    @JsonProperty("game_cname")
    @Column
    String game_cname;

    @JsonProperty("game_id")
    @Column
    String game_id;

    @JsonProperty("game_log")
    @Column
    String game_log;

    @JsonProperty("gift_count")
    @Column
    String gift_count;

    @JsonProperty("gift_type_name")
    @Column
    String gift_type_name;
    @JsonProperty("game_type")
    @Column
    String game_type;

    private String letter;

    double power_number;
    String power_number_name;

    private PinYin.PinYinElement pinyinElement;

    /**
     * Creates a fresh PinYinElement for each instance, so getPinyinElement is non-null right after
     * construction. setPinyinElement replaces it and accepts null, after which the getter returns
     * null.
     */
    public GiftModel() {
        this.pinyinElement = new PinYin.PinYinElement();
    }

    public String getPower_number_name() {
        return power_number_name;
    }

    public void setPower_number_name(String power_number_name) {
        this.power_number_name = power_number_name;
    }

    public double getPower_number() {
        return power_number;
    }

    public void setPower_number(double power_number) {
        this.power_number = power_number;
    }

    public PinYin.PinYinElement getPinyinElement() {
        return pinyinElement;
    }

    public void setPinyinElement(PinYin.PinYinElement pinyinElement) {
        this.pinyinElement = pinyinElement;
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

    public String getGift_price() {
        return gift_price;
    }

    public void setGift_price(String gift_price) {
        this.gift_price = gift_price;
    }

    public String getGift_number() {
        return gift_number;
    }

    public void setGift_number(String gift_number) {
        this.gift_number = gift_number;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getGame_cname() {
        return game_cname;
    }

    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }

    public String getGift_type_name() {
        return gift_type_name;
    }

    public void setGift_type_name(String gift_type_name) {
        this.gift_type_name = gift_type_name;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }
}
