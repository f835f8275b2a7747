/*
 * Holds one collected item bound from JSON and stored as a Model row, combining the item's own
 * fields, the posting member's name and photo, society fields and a set of circle fields in one
 * flat record. All methods only read or write a single field. Most ids, counts and times are longs
 * that stay 0 when the payload omits them, while images, voice and the society color are single
 * Strings whose inner format the class leaves to callers.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class MyCollectModel extends Model implements Serializable {
    /**
     * The circle_ fields come from their own keys and sit beside member_id and add_time further
     * down; nothing in this class links the two pairs.
     */
    @Column
    @JsonProperty("circle_member_id")
    long circle_member_id;

    @Column
    @JsonProperty("circle_add_time")
    long circle_add_time;

    /**
     * del_time is a long, while del_status below is an int; the class keeps them as separate
     * values and never derives one from the other.
     */
    @Column
    @JsonProperty("del_time")
    long del_time;

    @Column
    @JsonProperty("sociaty_color")
    String sociaty_color;

    /**
     * The counters are longs bound straight from the payload and never incremented here, so
     * changing them locally means calling setComment_num or setFavour_num.
     */
    @Column
    @JsonProperty("comment_num")
    long comment_num;
    @Column
    @JsonProperty("favour_num")
    long favour_num;
    /**
     * The record's own id arrives under the key "id", separate from obj_id and sociaty_id.
     */
    @Column
    @JsonProperty("id")
    long collect_id;
    @Column
    @JsonProperty("type_id")
    long type_id;
    @Column
    @JsonProperty("content")
    String content;
    @Column
    @JsonProperty("add_time")
    long add_time;
    @Column
    @JsonProperty("member_id")
    long member_id;
    @Column
    @JsonProperty("edit_time")
    long edit_time;
    /**
     * status is a long here, unlike the int del_status, so comparing it with int constants widens
     * without loss.
     */
    @Column
    @JsonProperty("status")
    long status;
    @Column
    @JsonProperty("obj_id")
    long obj_id;
    /**
     * images is one String, not a list; any splitting into several images is up to the caller.
     */
    @Column
    @JsonProperty("images")
    String images;
    @Column
    @JsonProperty("voice")
    String voice;
    @Column
    @JsonProperty("title")
    String title;

    @Column
    @JsonProperty("sociaty_id")
    long sociaty_id;
    @Column
    @JsonProperty("sociaty_image")
    String sociaty_image;
    @Column
    @JsonProperty("member_photo")
    String member_photo;
    @Column
    @JsonProperty("sociaty_name")
    String sociaty_name;

    @Column
    @JsonProperty("member_nick_name")
    String member_nick_name;

    @Column
    int isSearch;

    public int getDel_status() {
        return del_status;
    }

    public void setDel_status(int del_status) {
        this.del_status = del_status;
    }

    @Column
    @JsonProperty("del_status")
    int del_status;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    String localUrl;
    public long getFavour_num() {
        return favour_num;
    }

    public void setFavour_num(long favour_num) {
        this.favour_num = favour_num;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }

    public long getComment_num() {
        return comment_num;
    }

    public void setComment_num(long comment_num) {
        this.comment_num = comment_num;
    }

    public String getSociaty_color() {
        return sociaty_color;
    }

    public void setSociaty_color(String sociaty_color) {
        this.sociaty_color = sociaty_color;
    }

    public long getCircle_add_time() {
        return circle_add_time;
    }

    public void setCircle_add_time(long circle_add_time) {
        this.circle_add_time = circle_add_time;
    }

    public long getCircle_member_id() {
        return circle_member_id;
    }

    public void setCircle_member_id(long circle_member_id) {
        this.circle_member_id = circle_member_id;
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

    public long getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(long sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public String getSociaty_image() {
        return sociaty_image;
    }

    public void setSociaty_image(String sociaty_image) {
        this.sociaty_image = sociaty_image;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getMember_photo() {
        return member_photo;
    }

    public void setMember_photo(String member_photo) {
        this.member_photo = member_photo;
    }

    public String getSociaty_name() {
        return sociaty_name;
    }

    public void setSociaty_name(String sociaty_name) {
        this.sociaty_name = sociaty_name;
    }

    public int getIsSearch() {
        return isSearch;
    }

    public void setIsSearch(int isSearch) {
        this.isSearch = isSearch;
    }

    public long getObj_id() {
        return obj_id;
    }

    public void setObj_id(long obj_id) {
        this.obj_id = obj_id;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }



    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(long collect_id) {
        this.collect_id = collect_id;
    }

    public long getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(long edit_time) {
        this.edit_time = edit_time;
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getType_id() {
        return type_id;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    public long getDel_time() {
        return del_time;
    }

    public void setDel_time(long del_time) {
        this.del_time = del_time;
    }
}
