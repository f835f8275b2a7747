/*
 * Stores one sign-in record parsed from JSON. Every field is both bound to a JSON key and marked
 * as a @Column, and the accessors read and write the package-private fields with no conversion.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class SignInModel extends Model implements Serializable{

	@JsonProperty("continuous_sign")
	@Column
	long continuous_sign;
	/**
	 * The payload key "id" lands in sign_id, so the name in the payload and the field name differ.
	 */
	@JsonProperty("id")
	@Column
	long sign_id;
	@JsonProperty("sign_member")
	@Column
	int sign_member;
	/**
	 * sign_sociaty is a String while sign_member is an int, so these two identifiers are stored in
	 * different types.
	 */
	@JsonProperty("sign_sociaty")
	@Column
	String sign_sociaty;
	/**
	 * sign_time is held as a raw long; this class does not convert it or check its unit.
	 */
	@JsonProperty("sign_time")
	@Column
	long sign_time;
	
	public long getContinuous_sign() {
		return continuous_sign;
	}
	public void setContinuous_sign(long continuous_sign) {
		this.continuous_sign = continuous_sign;
	}
	public long getSign_id() {
		return sign_id;
	}
	public void setSign_id(long sign_id) {
		this.sign_id = sign_id;
	}
	public int getSign_member() {
		return sign_member;
	}
	public void setSign_member(int sign_member) {
		this.sign_member = sign_member;
	}
	public long getSign_time() {
		return sign_time;
	}
	public void setSign_time(long sign_time) {
		this.sign_time = sign_time;
	}
	public String getSign_sociaty() {
		return sign_sociaty;
	}
	public void setSign_sociaty(String sign_sociaty) {
		this.sign_sociaty = sign_sociaty;
	}
	
	
}
