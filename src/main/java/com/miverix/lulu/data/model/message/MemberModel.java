/*
 * Holds one member as read from JSON by Jackson and kept through the Model base class.
 * @JsonProperty names each field's JSON key and @Column marks it for storage. Display code gets
 * the name from getMemberMarkName, which falls back from mark name to nickname to the numeric id.
 * convertToIMMember and toString both use that same fallback. The two selection flags, the index
 * letter and the pinyin element have neither a column nor a JSON key, so they exist only on the
 * in-memory object.
 */
package com.miverix.lulu.data.model.message;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.yl.imsdk.common.entity.IMMember;
import com.miverix.lulu.tools.pinyin.PinYin;

import java.io.Serializable;

public class MemberModel extends Model implements Serializable {

	@JsonProperty("add_time")
	@Column
	long add_time;
	@JsonProperty("applytime")
	@Column
	long applytime;
	@JsonProperty("edit_time")
	@Column
	long edit_time;
	@JsonProperty("gag")
	@Column
	String gag;
	@JsonProperty("integral_num")
	@Column
	String integral_num;// 积分
	@JsonProperty("member_level")
	@Column
	String member_level;
	@JsonProperty("member_sign")
	@Column
	String memberSign;
	@JsonProperty("pm")
	@Column
	String pm;
	@JsonProperty("state")
	@Column
	String state;// 状态
	@JsonProperty("status")
	@Column
	int status;

	/**
	 * The JSON key member_id is stored in column user_id, not in a column of the same name. The
	 * next field takes column member_id from the key member_friend_id. Column queries and JSON
	 * parsing therefore use different names for the same value.
	 */
	@JsonProperty("member_id")
	@Column(name = "user_id")
	long userId;

	/**
	 * The id every display fallback uses, and the id passed to convertToIMMember.
	 */
	@JsonProperty("member_friend_id")
	@Column(name = "member_id")
	long memberId;

	@Column
	String memberRealName;
	@JsonProperty("member_nick_name")
	@Column
	String memberNickName;
	@JsonProperty("member_mark_name")
	@Column
	String memberMarkName;
	@JsonProperty("member_photo")
	@Column
	String memberAvatar;

	/**
	 * Stored under sociaty_shield. Like active below, it has no JSON key, so JSON parsing does not
	 * fill it by a named key.
	 */
	@Column(name = "sociaty_shield")
	int shield;

	@Column(name = "sociaty_active")
	int active;

	/**
	 * Not a column. It is independent of isSelect further down, since each flag has its own getter
	 * and setter, and setting one leaves the other unchanged.
	 */
	private boolean isSelected;

	public int getShield() {
		return shield;
	}

	public void setShield(int shield) {
		this.shield = shield;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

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

	private String letter;
	/**
	 * Starts as an empty element, so getPinyinElement never returns null unless a caller passes
	 * null to the setter.
	 */
	private PinYin.PinYinElement pinyinElement = new PinYin.PinYinElement();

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
	 * TextUtils.isEmpty treats null and "" alike. For example, mark "" with nick "Ann" gives
	 * "Ann", and mark null with nick null and memberId 42 gives "42". A non-empty mark always
	 * wins, so the result is never null or empty.
	 */
	public String getMemberMarkName() {
		return TextUtils.isEmpty(memberMarkName) ? (TextUtils
				.isEmpty(memberNickName) ? String.valueOf(memberId)
				: memberNickName) : memberMarkName;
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
	 * The name goes through the mark/nick/id fallback, so it is never empty. The timestamp is
	 * whole seconds: a clock reading of 1500 ms is passed as 1.
	 */
	public IMMember convertToIMMember() {
		return new IMMember(getMemberId(), getMemberMarkName(),
				getMemberAvatar(), System.currentTimeMillis() / 1000);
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

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public boolean isSelected() {
		return this.isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	@Override
	public String toString() {
		// Shows the fallback name rather than the raw mark field, so an unset mark prints as the
		// nickname or id.
		return "Member Info: memberId = " + getMemberId() + " \nmarkName = "
				+ getMemberMarkName() + " \nmemberAvatar = "
				+ getMemberAvatar() + " \nmemberLevel = " + getMember_level();
	}
}
