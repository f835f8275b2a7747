/*
 * Describes a member listed with a game: photo, nickname, sex, rank, location fields and two ids,
 * each mapped to a JSON key and a column. Two flags, focusType and addFriend, carry neither
 * annotation and are left for callers to set. translateToMember turns the entry into a
 * MemberModel, copying the id, nickname and photo and taking the user id from DragonApp.INSTANCE.
 */
package com.miverix.lulu.data.model.discover;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.model.message.MemberModel;

import java.io.Serializable;

public class NowModel extends Model implements Serializable {
	@JsonProperty("member_photo")
	@Column
	String member_photo;
	@JsonProperty("member_nick_name")
	@Column
	String member_nick_name;
	/**
	 * Two ids arrive: "id" fills userId and "member_id" fills member_id. translateToMember reads
	 * userId, so for {"id": 7, "member_id": 9} the resulting MemberModel gets member id 7.
	 */
	@JsonProperty("id")
	@Column
	long userId;
	/**
	 * member_sex, game_id and member_friend_check are ints, so each reads as 0 when its key is
	 * missing.
	 */
	@JsonProperty("member_sex")
	@Column
	int member_sex;
	@JsonProperty("game_id")
	@Column
	int game_id;
	@JsonProperty("member_friend_check")
	@Column
	int member_friend_check;
	@JsonProperty("member_rank")
	@Column
	String member_rank;
	@JsonProperty("photo")
	@Column
	String photo;
	@JsonProperty("other_city")
	@Column
	String other_city;
	@JsonProperty("address")
	@Column
	String address;
	@JsonProperty("other_province")
	@Column
	String other_province;
	@JsonProperty("other_address")
	@Column
	String other_address;
	@JsonProperty("other_zone")
	@Column
	String other_zone;
	@JsonProperty("member_id")
	@Column
	long member_id;
	
	/**
	 * Not declared as a column. It starts false unless set through setFocusType or a matching JSON
	 * key picked up through the public accessors.
	 */
	boolean focusType;//“我”是否关注对方;
	
	/**
	 * Defaults to false, which under the note means adding is allowed. A caller must set it to
	 * true to block adding.
	 */
	boolean addFriend;//是否能够添加，false 能，true表示不能;
	
	

	public boolean isAddFriend() {
		return addFriend;
	}

	public void setAddFriend(boolean addFriend) {
		this.addFriend = addFriend;
	}

	public boolean isFocusType() {
		return focusType;
	}

	public void setFocusType(boolean focusType) {
		this.focusType = focusType;
	}

	public String getOther_zone() {
		return other_zone;
	}

	public void setOther_zone(String other_zone) {
		this.other_zone = other_zone;
	}

	public String getOther_address() {
		return other_address;
	}

	public void setOther_address(String other_address) {
		this.other_address = other_address;
	}

	public String getOther_province() {
		return other_province;
	}

	public void setOther_province(String other_province) {
		this.other_province = other_province;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getOther_city() {
		return other_city;
	}

	public void setOther_city(String other_city) {
		this.other_city = other_city;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getMember_rank() {
		return member_rank;
	}

	public void setMember_rank(String member_rank) {
		this.member_rank = member_rank;
	}

	public int getMember_friend_check() {
		return member_friend_check;
	}

	public void setMember_friend_check(int member_friend_check) {
		this.member_friend_check = member_friend_check;
	}

	public String getMember_nick_name() {
		return member_nick_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	public int getMember_sex() {
		return member_sex;
	}

	public void setMember_sex(int member_sex) {
		this.member_sex = member_sex;
	}

	public long getUserId() {
		return userId;
	}

	public long getMember_id() {
		return member_id;
	}

	public void setMember_id(long member_id) {
		this.member_id = member_id;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public int getGame_id() {
		return game_id;
	}

	public void setGame_id(int game_id) {
		this.game_id = game_id;
	}

	public String getMember_photo() {
		return member_photo;
	}

	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}

	/**
	 * Builds a new MemberModel on each call. It copies only the id, nickname and photo, so sex,
	 * rank, location, member_id and both flags are not carried over.
	 */
	public MemberModel translateToMember() {
		MemberModel memberModel = new MemberModel();
		memberModel.setMemberId(getUserId());
		// The value is read from app-wide state at call time, so two calls can produce different
		// results if that state changes in between.
		memberModel.setUserId(DragonApp.INSTANCE.getUserId_2());//我刚这个所对应的userid;
		memberModel.setMemberNickName(getMember_nick_name());
		memberModel.setMemberAvatar(getMember_photo());
		return memberModel;
	}
	
	

}
