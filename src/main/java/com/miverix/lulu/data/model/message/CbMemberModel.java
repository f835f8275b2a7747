/*
 * Models one member record with the same fields and behaviour as ActiveMemberModel. JSON keys fill
 * most fields, @Column fields are saved through the Model base class, and uid and memberRealName
 * are stored without a JSON key. The display name falls back from mark name to nickname to
 * memberId, and convertToIMMember and toString both use it. The pinyin element, letter and two
 * selection flags are in-memory only.
 */
package com.miverix.lulu.data.model.message;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.yl.imsdk.common.entity.IMMember;
import com.miverix.lulu.tools.pinyin.PinYin;

import java.io.Serializable;

public class CbMemberModel extends Model implements Serializable {


    /**
     * Stored as user_id. JSON parsing leaves it at 0, so callers set it with setUid.
     */
    @Column(name = "user_id")
    long uid;
    private String letter;
    /**
     * Created empty, so getPinyinElement does not return null before a value is assigned.
     */
    private PinYin.PinYinElement pinyinElement = new PinYin.PinYinElement();

    @Column
    @JsonProperty("member_id")
    long member_id;
    /**
     * memberId reads "member_friend_id" and is distinct from member_id above. The name fallback,
     * the IMMember and toString all use memberId.
     */
    @Column
    @JsonProperty("member_friend_id")
    long memberId;
    @Column
    @JsonProperty("member_mark_name")
    String memberMarkName;
    @Column
    @JsonProperty("member_photo")
    String memberAvatar;
    /**
     * One of two unrelated selection flags, the other being isSelect. Neither is annotated, so
     * both are false on a new instance.
     */
    private boolean isSelected;
    @Column
    @JsonProperty("add_time")
    long add_time;
    @Column
    @JsonProperty("applytime")
    long applytime;
    @Column
    @JsonProperty("edit_time")
    long edit_time;
    @Column
    @JsonProperty("gag")
    String gag;
    /**
     * No JSON key maps here, so memberRealName is null after parsing until setMemberRealName runs.
     */
    @Column
    String memberRealName;
    @Column
    @JsonProperty("member_nick_name")
    String memberNickName;
    @Column
    @JsonProperty("member_sign")
    String memberSign;
    @JsonProperty("pm")
    @Column
    String pm;
    @JsonProperty("integral_num")
    @Column
    String integral_num;
    @JsonProperty("member_level")
    @Column
    String member_level;
    @JsonProperty("status")
    @Column
    int status;
    @JsonProperty("state")
    @Column
    String state;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIntegral_num() {
        return integral_num;
    }

    public void setIntegral_num(String integral_num) {
        this.integral_num = integral_num;
    }

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public String getMember_level() {
        return member_level;
    }

    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setPinyinElement(PinYin.PinYinElement pinyinElement) {
        this.pinyinElement = pinyinElement;
    }

    public PinYin.PinYinElement getPinyinElement() {
        return pinyinElement;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberRealName() {
        return memberRealName;
    }

    public void setMemberRealName(String memberRealName) {
        this.memberRealName = memberRealName;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    /**
     * Checks memberMarkName, then memberNickName, with TextUtils.isEmpty treating null and empty
     * the same, and falls back to String.valueOf(memberId). For example, mark "Boss" gives "Boss";
     * mark "" and nick "" with memberId 7 give "7".
     */
    public String getMemberMarkName() {
        return TextUtils.isEmpty(memberMarkName) ? TextUtils.isEmpty(memberNickName) ? String.valueOf(memberId) : memberNickName : memberMarkName;
    }

    public void setMemberMarkName(String memberMarkName) {
        this.memberMarkName = memberMarkName;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    /**
     * The timestamp is System.currentTimeMillis() divided by 1000, so it is in seconds with the
     * fraction cut off; 12,345 ms yields 12. Name and avatar come from the getters, so the name is
     * already the fallback.
     */
    public IMMember convertToIMMember() {
        return new IMMember(getMemberId(), getMemberMarkName(), getMemberAvatar(), System.currentTimeMillis() / 1000);
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getApplytime() {
        return applytime;
    }

    public void setApplytime(long applytime) {
        this.applytime = applytime;
    }

    public long getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(long edit_time) {
        this.edit_time = edit_time;
    }

    public String getGag() {
        return gag;
    }

    public void setGag(String gag) {
        this.gag = gag;
    }

    public String getMemberSign() {
        return memberSign;
    }

    public void setMemberSign(String memberSign) {
        this.memberSign = memberSign;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Lines are joined with " \n". The name shown is the derived display name, and memberLevel
     * prints null when the key was missing.
     */
    @Override
    public String toString() {
        return "Member Info: memberId = " + getMemberId() + " \n" +
                "markName = " + getMemberMarkName() + " \n" +
                "memberAvatar = " + getMemberAvatar() + " \n" +
                "memberLevel = " + getMember_level();
    }
}
