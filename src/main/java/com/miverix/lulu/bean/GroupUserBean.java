/*
 * Holds the avatar, nickname and rank of one group member for the group user list, each through a
 * getter and setter.
 */
package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * A member of a group as the group user list shows it.
 */
public class GroupUserBean implements Serializable {

    private String user_avatar;
    private String user_nickname;
    /**
     * An int rank, 0 when absent, unlike GroupJoin's text rank.
     */
    private int user_rank;

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getUser_rank() {
        return user_rank;
    }

    public void setUser_rank(int user_rank) {
        this.user_rank = user_rank;
    }

}
