/*
 * Records one gift claim: which game and gift, when it was claimed, and which member took it, with
 * that member's nickname, real name and photo. Each field has both a JSON key and @Column, so one
 * object serves as both parsed response and stored row. The accessors are plain, with no checks.
 */
package com.miverix.lulu.data.model.discover;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class GetGiftModel extends Model implements Serializable {
	@JsonProperty("game_id")
	@Column
	private long gameId;
	/**
	 * The field is named getGiftTime, so its getter reads getGetGiftTime. JSON still uses
	 * "gift_get_time" because the field annotation fixes the key for the whole property.
	 */
	@JsonProperty("gift_get_time")
	@Column
	private long getGiftTime;
	@JsonProperty("gift_name")
	@Column
	private String giftName;
	@JsonProperty("member_nick_name")
	@Column
	private String memberNickName;
	@JsonProperty("member_photo")
	@Column
	private String memberPhoto;
	@JsonProperty("member_real_name")
	@Column
	private String memberRealName;
	/**
	 * member_id and gift_id are longs, so a missing key yields 0 rather than null.
	 */
	@JsonProperty("member_id")
	@Column
	private long memberId;
	@JsonProperty("gift_id")
	@Column
	private long giftId;

	public long getGameId() {
		return gameId;
	}

	public void setGameId(long gameId) {
		this.gameId = gameId;
	}

	public long getGetGiftTime() {
		return getGiftTime;
	}

	public void setGetGiftTime(long getGiftTime) {
		this.getGiftTime = getGiftTime;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getMemberNickName() {
		return memberNickName;
	}

	public void setMemberNickName(String memberNickName) {
		this.memberNickName = memberNickName;
	}

	public String getMemberPhoto() {
		return memberPhoto;
	}

	public void setMemberPhoto(String memberPhoto) {
		this.memberPhoto = memberPhoto;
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

	public long getGiftId() {
		return giftId;
	}

	public void setGiftId(long giftId) {
		this.giftId = giftId;
	}

}
