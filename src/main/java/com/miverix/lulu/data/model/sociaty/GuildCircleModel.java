/*
 * Holds one guild circle post as read from JSON. Every field is a String, including counts, flags
 * and times, and each is marked as a Model column. Accessors pass fields through, except for
 * images, which is kept as raw JSON array text and turned into a list by getImages with fastjson
 * on every read. Callers that need numbers or booleans from fields such as comment_num,
 * favour_status or is_top must parse the strings themselves.
 */
package com.miverix.lulu.data.model.sociaty;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuildCircleModel extends Model implements Serializable {

    @JsonProperty("add_time")
    @Column
    String add_time;

    /**
     * Filled from the JSON key id; the accessors use the field name circle_id rather than the key.
     */
    @JsonProperty("id")
    @Column
    String circle_id;

    @JsonProperty("del_status")
    @Column
    String del_status;

    @JsonProperty("del_time")
    @Column
    String del_time;

    @JsonProperty("edit_time")
    @Column
    String edit_time;
    /**
     * comment_num and favour_num are Strings, so sorting or adding them needs parsing by the
     * caller.
     */
    @JsonProperty("comment_num")
    @Column
    String comment_num;

    @JsonProperty("favour_num")
    @Column
    String favour_num;

    @JsonProperty("favour_status")
    @Column
    String favour_status;

    /**
     * Raw JSON array text, for example ["a.jpg","b.jpg"]. Only getImages interprets it; setImages
     * stores whatever string it is given.
     */
    @JsonProperty("images")
    @Column
    String images;

    @JsonProperty("is_top")
    @Column
    String is_top;

    @JsonProperty("member_id")
    @Column
    String member_id;

    @JsonProperty("member_level")
    @Column
    String member_level;

    @JsonProperty("member_nick_name")
    @Column
    String member_nick_name;

    @JsonProperty("member_photo")
    @Column
    String member_photo;

    @JsonProperty("member_rank")
    @Column
    String member_rank;
    @JsonProperty("member_sex")
    @Column
    String member_sex;

    @JsonProperty("sociaty")
    @Column
    String sociaty;

    @JsonProperty("status")
    @Column
    String status;

    @JsonProperty("voice")
    @Column
    String voice;
    @JsonProperty("top_time")
    @Column
    String top_time;
    @JsonProperty("title")
    @Column
    String title;

    public String getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(String edit_time) {
        this.edit_time = edit_time;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(String member_sex) {
        this.member_sex = member_sex;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSociaty() {
        return sociaty;
    }

    public void setSociaty(String sociaty) {
        this.sociaty = sociaty;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getMember_level() {
        return member_level;
    }

    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }

    public String getTop_time() {
        return top_time;
    }

    public void setTop_time(String top_time) {
        this.top_time = top_time;
    }


    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getMember_rank() {
        return member_rank;
    }

    public void setMember_rank(String member_rank) {
        this.member_rank = member_rank;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }

    /**
     * Parses the stored text on every call and copies the result into a new ArrayList. Callers
     * therefore get a fresh non-null list each time, and changes to that list never reach the
     * images field. With the two-element example above, the result holds a.jpg and then b.jpg;
     * with no images value, it is empty.
     */
    public ArrayList<String> getImages() {
        List<String> list = JSON.parseArray(images, String.class);
        ArrayList<String> dataList = new ArrayList<String>();
        // parseArray yields null for a missing or empty images value
        if (list != null) {
            dataList.addAll(list);
        }
        return dataList;
    }

    /**
     * Takes the raw array text, not a list, so a list has to be turned into a JSON array string
     * before it is passed in for getImages to read it back.
     */
    public void setImages(String images) {
        this.images = images;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getMember_photo() {
        return member_photo;
    }

    public void setMember_photo(String member_photo) {
        this.member_photo = member_photo;
    }

    public String getDel_status() {
        return del_status;
    }

    public void setDel_status(String del_status) {
        this.del_status = del_status;
    }

    public String getDel_time() {
        return del_time;
    }

    public void setDel_time(String del_time) {
        this.del_time = del_time;
    }

    public String getFavour_num() {
        return favour_num;
    }

    public void setFavour_num(String favour_num) {
        this.favour_num = favour_num;
    }

    public String getFavour_status() {
        return favour_status;
    }

    public void setFavour_status(String favour_status) {
        this.favour_status = favour_status;
    }
}
