/*
 * Holds a login record as strings: access token, nickname, uid, mobile, registration time and
 * last-login time, plus an int account type. Only the type and uid have setters; the other fields
 * are read-only here.
 */
package com.miverix.lulu.data.model;

import com.obsadex.android.artemis.activeandroid.Model;

import java.io.Serializable;

public class UserLogin extends Model implements Serializable {
    /**
     * Account type codes: 1 is author, 2 is registered, 3 is visitor.
     */
    public static final int USER_TYPE_AUTHOR = 1;
    public static final int USER_TYPE_REGISTER = 2;
    public static final int USER_TYPE_VISITOR = 3;

    private String mAccessToken;
    private String mNickname;
    private String mUid;
    private String mMobile;
    private String mRegTime;
    private String mLastLoginTime;
    /**
     * Defaults to USER_TYPE_REGISTER, so isRegister returns true for a new instance until setType
     * changes it.
     */
    private int mType = USER_TYPE_REGISTER;

    /**
     * Accepts any int, with no check against the three type constants.
     */
    public void setType(int type) {
        this.mType = type;

    }

    public int getType() {
        return mType;
    }

    public boolean isRegister() {
        return mType == USER_TYPE_REGISTER;
    }

    public String getUid() {
        return mUid;
    }

    public String getLastLoginTime() {
        return mLastLoginTime;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getRegTime() {
        return mRegTime;
    }

    public void setUid(String uid){
        this.mUid=uid;
    }
    public String getAccessToken(){
        return mAccessToken;
    }
}
