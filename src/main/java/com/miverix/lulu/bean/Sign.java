/*
 * Holds two sign counters, sign_num and continuous_sign, as ints with getters and setters; both
 * default to 0.
 */
package com.miverix.lulu.bean;

public class Sign {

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
