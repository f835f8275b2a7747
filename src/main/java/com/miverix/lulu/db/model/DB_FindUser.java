/*
 * Plain holder for a user found by search, with no xUtils table or column annotations. Fields use
 * capitalized names and are reached only through the getters and setters. Each setter's parameter
 * has the same name as its field, so the setter writes through this.
 */
package com.miverix.lulu.db.model;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * 查找的用户
 */
public class DB_FindUser implements INoProguard {

    private String Created;
    private String Icon;
    /**
     * Id is a long, unlike the string fields around it.
     */
    private long Id;
    private String LoginId;
    private String LoginPwd;
    private String NickName;
    private String PushChannelId;
    private String PushUserId;

    public String getCreated() {
        return Created;
    }

    public String getIcon() {
        return Icon;
    }

    public long getId() {
        return Id;
    }

    public String getLoginId() {
        return LoginId;
    }

    public String getLoginPwd() {
        return LoginPwd;
    }

    public String getNickName() {
        return NickName;
    }

    public String getPushChannelId() {
        return PushChannelId;
    }

    public String getPushUserId() {
        return PushUserId;
    }

    public void setCreated(String Created) {
        this.Created = Created;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setLoginId(String LoginId) {
        this.LoginId = LoginId;
    }

    public void setLoginPwd(String LoginPwd) {
        this.LoginPwd = LoginPwd;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public void setPushChannelId(String PushChannelId) {
        this.PushChannelId = PushChannelId;
    }

    public void setPushUserId(String PushUserId) {
        this.PushUserId = PushUserId;
    }

    /**
     * Returns only the nickname, and returns null when NickName has not been set.
     */
    @Override
    public String toString() {
        return NickName;
    }
}
