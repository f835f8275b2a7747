/*
 * Represents one member, filled from JSON through the Jackson keys and stored as columns through
 * the Model base class. uid and memberRealName are stored but never read from JSON. A display name
 * falls back from mark name to nickname to the numeric memberId, and that name feeds both
 * convertToIMMember and toString. letter, pinyinElement and the two selection flags live only in
 * memory.
 */
package com.miverix.lulu.data.model.message;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.yl.imsdk.common.entity.IMMember;
import com.miverix.lulu.tools.pinyin.PinYin;

import java.io.Serializable;

public class ActiveMemberModel extends Model implements Serializable {


    /**
     * Stored under the column name user_id; it has no JSON key, so it must be set through setUid.
     */
    @Column(name = "user_id")
    long uid;
    private String letter;
    /**
     * Starts as an empty element, so callers get non-null before any pinyin is assigned.
     */
    private PinYin.PinYinElement pinyinElement = new PinYin.PinYinElement();

    /**
     * member_id and memberId are different values: member_id comes from the "member_id" key and
     * memberId from "member_friend_id". Only memberId is used for the display name, the IM
     * conversion and toString.
     */
    @Column
    @JsonProperty("member_id")
    long member_id;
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
     * isSelected and the later isSelect are independent flags with separate getters and setters;
     * neither is stored or parsed.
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
     * memberRealName has no JSON key, so it stays null after parsing unless setMemberRealName is
     * called.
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
     * TextUtils.isEmpty treats null and "" alike. The first non-empty of mark name and nickname
     * wins; if both are empty, memberId is returned in decimal. For example, mark null with nick
     * "Ann" gives "Ann"; both empty with memberId 42 gives "42". The getter never returns an empty
     * stored mark name.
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
     * Builds an IMMember from memberId, the fallback display name and the avatar, stamped with the
     * current time in whole seconds. Integer division drops the milliseconds, so 5,999 ms becomes
     * 5.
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
     * Goes through the getters, so markName shows the fallback name rather than a possibly empty
     * stored value.
     */
    @Override
    public String toString() {
        return "Member Info: memberId = " + getMemberId() + " \n" +
                "markName = " + getMemberMarkName() + " \n" +
                "memberAvatar = " + getMemberAvatar() + " \n" +
                "memberLevel = " + getMember_level();
    }
}
