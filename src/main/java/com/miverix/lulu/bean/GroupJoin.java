/*
 * Holds one member of a chat group, with the values a member list shows and groups by, plus a
 * click flag; each value is stored exactly as it is set.
 */
package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * A member of a chat group: rank ("-1" owner, "10" manager), mute flag and the index letter the list groups by.
 */
public class GroupJoin implements Serializable {

    private String user_id;
    private String user_nickname;
    private String user_avatar;
    /**
     * The rank is text, so checks against "-1" or "10" go through equals; GroupUserBean keeps its
     * rank as an int instead.
     */
    private String user_rank;
    /**
     * The mute flag is also a String, not a boolean.
     */
    private String user_gag;
    /**
     * The header letter is stored as it is set; this class does not derive it from the nickname.
     */
    private String header;
    private boolean click;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }

    public String getUser_gag() {
        return user_gag;
    }

    public void setUser_gag(String user_gag) {
        this.user_gag = user_gag;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

}
