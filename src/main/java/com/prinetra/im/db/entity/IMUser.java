/*
 * Holds the login reply's fields and moves them across Parcels: writeToParcel writes the six
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.prinetra.im.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user a login reply names: its member id, account and token, and whether the profile has a
 * head image, a teacher and has logged in before (each 1 when so).
 */
public class IMUser implements Parcelable {

    private int memberId;
    private String account;
    private String token;
    private int headId;
    private int teacher;
    private int newLogin;

    public IMUser() {
    }

    /**
     * Reads must stay in writeToParcel's order, int, string, string, int, int, int; reordering or
     * adding a field on one side only shifts every later value.
     */
    protected IMUser(Parcel in) {
        memberId = in.readInt();
        account = in.readString();
        token = in.readString();
        headId = in.readInt();
        teacher = in.readInt();
        newLogin = in.readInt();
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getHeadId() {
        return headId;
    }

    public void setHeadId(int headId) {
        this.headId = headId;
    }

    public int getTeacher() {
        return teacher;
    }

    public void setTeacher(int teacher) {
        this.teacher = teacher;
    }

    public int getNewLogin() {
        return newLogin;
    }

    public void setNewLogin(int newLogin) {
        this.newLogin = newLogin;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(memberId);
        dest.writeString(account);
        dest.writeString(token);
        dest.writeInt(headId);
        dest.writeInt(teacher);
        dest.writeInt(newLogin);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild IMUser objects from a Parcel,
     * including arrays through newArray.
     */
    public static final Creator<IMUser> CREATOR = new Creator<IMUser>() {
        @Override
        public IMUser createFromParcel(Parcel in) {
            return new IMUser(in);
        }

        @Override
        public IMUser[] newArray(int size) {
            return new IMUser[size];
        }
    };
}
