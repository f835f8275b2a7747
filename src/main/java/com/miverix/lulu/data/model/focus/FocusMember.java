/*
 * Holds one follow relation between the current user and another member, filled from JSON and kept
 * as @Column fields through Model. uid maps to column user_id and has no JSON key, so callers set
 * it themselves. letter and pinyinElement are plain fields outside the stored columns.
 */
package com.miverix.lulu.data.model.focus;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.miverix.lulu.tools.pinyin.PinYin;

import java.io.Serializable;

public class FocusMember extends Model implements Serializable {
    /**
     * The field uid is stored under the column name user_id, so queries must use user_id, not uid.
     */
    @Column(name = "user_id")
    long uid;//自己的id
    @Column
    @JsonProperty("status")
    long status;//关注状态

    @Column
    @JsonProperty("member_nick_name")
    String memberNickName;//朋友的昵称

    @Column
    @JsonProperty("member_photo")
    String memberAvatar;//朋友的头像


    /**
     * delTime and addTime are longs, unlike the String times in UserCircleModel, so the JSON must
     * give them as numbers or numeric text.
     */
    @Column
    @JsonProperty("del_time")
    long delTime;

    @Column
    @JsonProperty("focus_status")
    int focusStatus;

    @Column
    @JsonProperty("del_status")
    int delStatus;

    /**
     * The JSON key "id" fills focusId, the id of this follow record in the server data.
     */
    @Column
    @JsonProperty("id")
    long focusId;//关注id

    @Column
    @JsonProperty("add_time")
    long addTime;//成为好友的时间

    @Column(name = "member_id")
    @JsonProperty("member_id")
    long memberId;//我的粉丝id

    private String letter;//拼音

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setPinyinElement(PinYin.PinYinElement pinyinElement) {
        this.pinyinElement = pinyinElement;
    }

    private PinYin.PinYinElement pinyinElement = new PinYin.PinYinElement();

    public PinYin.PinYinElement getPinyinElement()
    {
        return pinyinElement;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }
    public long getDelTime() {
        return delTime;
    }

    public void setDelTime(long delTime) {
        this.delTime = delTime;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public long getFocusId() {
        return focusId;
    }

    public void setFocusId(long focusId) {
        this.focusId = focusId;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }
}
