/*
 * Carries the consecutive and total sign-in day counts returned by a sign-in call, as two ints
 * with plain getters and setters.
 */
package com.miverix.lulu.http.model;

/**
 * 签到接口返回的数据
 */
public class Sign {
    private int continuous_sign;//连续签到天数

    private int sign_num; //累积签到天数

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
