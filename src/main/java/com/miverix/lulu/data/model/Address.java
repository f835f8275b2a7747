/*
 * Holds a contact record of name, mobile, address text and remark, filled from JSON through
 * Jackson keys and persisted as model columns. It also has a user id column named by
 * DbColumn.USER_ID.
 */
package com.miverix.lulu.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.miverix.lulu.data.model.base.DbColumn;

import java.io.Serializable;

public class Address extends Model implements Serializable {

    @Column
    @JsonProperty("address")
    String mAddress;

    @Column
    @JsonProperty("mobile")
    String mMobile;

    @Column
    @JsonProperty("name")
    String mName;

    /**
     * The JSON key is "remark", while the field and its accessors use the name mark.
     */
    @Column
    @JsonProperty("remark")
    String mMark;

    /**
     * Persisted only: it has no JSON key and no getter or setter in this class.
     */
    @Column(name = DbColumn.USER_ID)
    String mUserId;

    public String getAddress() {
        return mAddress;
    }

    public String getName() {
        return mName;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setMark(String mark) {
        mMark = mark;
    }

    public String getMark() {
        return mMark;
    }
}
