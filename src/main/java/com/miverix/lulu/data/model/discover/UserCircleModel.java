/*
 * Holds one circle post and its author's details, read from JSON and mostly kept as @Column fields
 * through Model. A few getters give defaults instead of null: the comment and favour counts read
 * as "0" when empty, and the title reads as "". The favour setter rejects non-numeric text and
 * clamps negatives. needShow, localUrl, sourceUrl and circle_type carry no @JsonProperty key of
 * their own, and needShow and top_time are not @Column fields.
 */
package com.miverix.lulu.data.model.discover;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.miverix.lulu.data.model.sociaty.SociatyCircleModel;

import java.io.Serializable;

public class UserCircleModel extends Model implements Serializable{

    public boolean isNeedShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    private boolean needShow;
    public String getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(String sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    @JsonProperty("u_state")
    @Column
    long u_state;

    @Column
    private String localUrl;
    @Column
    private String sourceUrl;

    public long getU_state() {
        return u_state;
    }

    public void setU_state(long u_state) {
        this.u_state = u_state;
    }

    public int getCircle_type() {
        return circle_type;
    }

    public void setCircle_type(int circle_type) {
        this.circle_type = circle_type;
    }

    /**
     * circle_type is an int with no JSON key annotation, so a new instance holds 0 until something
     * sets it.
     */
    @Column
    int circle_type;

    public String getComment_num() {
        // Null and "" both come back as "0", so callers can show or parse the count without a null
        // check; a stored non-numeric value is still returned unchanged.
        return TextUtils.isEmpty(comment_num) ? "0" : comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    @Column
    @JsonProperty("comment_num")
    String comment_num;

    public String getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(String member_sex) {
        this.member_sex = member_sex;
    }

    @Column
    @JsonProperty("member_sex")
    String member_sex;

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    @Column
    @JsonProperty("voice")
    String voice;


    @Column
    @JsonProperty("title")
    String title;

    public String getTitle() {
        // Null and empty both come back as "", so callers can use the title without a null check.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Column(name = "sociaty_id")
    @JsonProperty("sociaty_id")
    String sociaty_id;
    @Column
    @JsonProperty("member_level")
    String member_level;
    @JsonProperty("top_time")
    String top_time;

    /**
     * getSociaty and setSociaty read and write the same sociaty_id field as getSociaty_id and
     * setSociaty_id, so either pair sees what the other has written.
     */
    public String getSociaty() {
        return sociaty_id;
    }

    public void setSociaty(String sociaty) {
        this.sociaty_id = sociaty;
    }

    /**
     * The JSON key "id" fills circle_id rather than a field named id.
     */
    @Column
    @JsonProperty("id")
    String circle_id;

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

    public String getImages() {
        return images;
    }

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
        // As with getComment_num, null or empty reads as "0".
        return TextUtils.isEmpty(favour_num) ? "0" : favour_num;
    }

    public void setFavour_num(String favour_num) {
        // Null or empty is stored as is; other text must parse as an int, else it throws
        // NumberFormatException. Negatives are clamped, so "-3" is stored as "0", while the getter
        // already turns an empty stored value into "0".
        if(!TextUtils.isEmpty(favour_num) && Integer.parseInt(favour_num)<0){
            favour_num = "0";
        }
        this.favour_num = favour_num;
    }

    public String getFavour_status() {
        return favour_status;
    }

    public void setFavour_status(String favour_status) {
        this.favour_status = favour_status;
    }

    /**
     * These fields keep ids, times and statuses as Strings exactly as received, so callers parse
     * them when they need numbers.
     */
    @Column
    @JsonProperty("member_id")
    String member_id;
    @Column
    @JsonProperty("add_time")
    String add_time;
    @Column
    @JsonProperty("member_rank")
    String member_rank;
    @Column
    @JsonProperty("member_nick_name")
    String member_nick_name;
    @Column
    @JsonProperty("images")
    String images;
    @Column
    @JsonProperty("status")
    String status;
    @Column
    @JsonProperty("is_top")
    String is_top;
    @Column
    @JsonProperty("member_photo")
    String member_photo;
    @Column
    @JsonProperty("del_status")
    String del_status;
    @Column
    @JsonProperty("del_time")
    String del_time;
    @Column
    @JsonProperty("favour_num")
    String favour_num;
    @Column
    @JsonProperty("favour_status")
    String favour_status;

    public SociatyCircleModel ToSociatyCircleModel()
    {
        return new SociatyCircleModel();
    }
}
