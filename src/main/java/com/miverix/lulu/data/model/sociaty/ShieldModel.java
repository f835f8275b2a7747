/*
 * Carries one member entry read from JSON, with a selection flag beside the server fields. Its
 * fields carry no @Column, and they are package-private, so code in the same package can read them
 * without the accessors.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;

import java.io.Serializable;

public class ShieldModel extends Model implements Serializable {

	/**
	 * The JSON key "id" fills member_id, so the name in the payload and the field name differ.
	 */
	@JsonProperty("id")
	long member_id;
	@JsonProperty("member_nick_name")
	String member_nick_name;
	@JsonProperty("member_photo")
	String member_photo;
	@JsonProperty("member_real_name")
	String member_real_name;
	@JsonProperty("member_sign")
	String member_sign;
	boolean isSelect;

	public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public long getMember_id() {
		return member_id;
	}

	public void setMember_id(long member_id) {
		this.member_id = member_id;
	}

	public String getMember_nick_name() {
		return member_nick_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	public String getMember_real_name() {
		return member_real_name;
	}

	public void setMember_real_name(String member_real_name) {
		this.member_real_name = member_real_name;
	}

	public String getMember_sign() {
		return member_sign;
	}

	public void setMember_sign(String member_sign) {
		this.member_sign = member_sign;
	}

	public String getMember_photo() {
		return member_photo;
	}

	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}

}
