/*
 * Holds one sign-in record as four String fields with matching accessors; sign_time is kept as
 * text, so any date parsing or comparison happens in the code that reads it.
 */
package com.miverix.lulu.db.model;

public class DB_GetSignByMemberId extends Bean {
	private String sign_id;
	private String sign_member;
	private String sign_time;
	private String sign_sociaty;

	public String getSign_id() {
		return sign_id;
	}

	public void setSign_id(String sign_id) {
		this.sign_id = sign_id;
	}

	public String getSign_member() {
		return sign_member;
	}

	public void setSign_member(String sign_member) {
		this.sign_member = sign_member;
	}

	public String getSign_time() {
		return sign_time;
	}

	public void setSign_time(String sign_time) {
		this.sign_time = sign_time;
	}

	public String getSign_sociaty() {
		return sign_sociaty;
	}

	public void setSign_sociaty(String sign_sociaty) {
		this.sign_sociaty = sign_sociaty;
	}

}
