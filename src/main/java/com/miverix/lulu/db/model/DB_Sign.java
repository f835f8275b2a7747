/*
 * Carries two sign-in counters, sign_num and continuous_sign, as ints with plain accessors; both
 * read 0 until set.
 */
package com.miverix.lulu.db.model;

/**
 * 签到
 * 
 */
public class DB_Sign extends Bean {
	private int sign_num;
	private int continuous_sign;

	public int getContinuous_sign() {
		return continuous_sign;
	}

	public void setContinuous_sign(int continuous_sign) {
		this.continuous_sign = continuous_sign;
	}

	public int getSign_num() {
		return sign_num;
	}

	public void setSign_num(int sign_num) {
		this.sign_num = sign_num;
	}
}
