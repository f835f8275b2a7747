/*
 * Wraps a sign-in summary read from JSON: a reminder int, a continuous-sign count, a flag for
 * today, and a nested list of SignInModel entries that Jackson builds from member_sign_list. None
 * of its fields carry @Column.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;

import java.io.Serializable;
import java.util.List;

public class SignListModel extends Model implements Serializable {

	@JsonProperty("sign_remind")
	private int sign_remind;

	public int getSign_remind() {
		return sign_remind;
	}

	public void setSign_remind(int sign_remind) {
		this.sign_remind = sign_remind;
	}

	@JsonProperty("continuous_sign")
	private long continuous_sign;
	/**
	 * Stays null when the payload omits member_sign_list, so callers must check it before
	 * iterating.
	 */
	@JsonProperty("member_sign_list")
	private List<SignInModel> member_sign_list;
	/**
	 * The JSON key keeps its mixed case, "toDay_isSign"; a payload that sends any other spelling
	 * leaves this false.
	 */
	@JsonProperty("toDay_isSign")
	private boolean toDay_isSign;

	public long getContinuous_sign() {
		return continuous_sign;
	}

	public void setContinuous_sign(long continuous_sign) {
		this.continuous_sign = continuous_sign;
	}

	public List<SignInModel> getMember_sign_list() {
		return member_sign_list;
	}

	public void setMember_sign_list(List<SignInModel> member_sign_list) {
		this.member_sign_list = member_sign_list;
	}

	public boolean isToDay_isSign() {
		return toDay_isSign;
	}

	public void setToDay_isSign(boolean toDay_isSign) {
		this.toDay_isSign = toDay_isSign;
	}

}
