/*
 * Carries one member's rank progress: the current rank number and name, experience counts, the
 * experience needed for the next level and the next level number, plus the rank icon in three
 * sizes. Every member is a plain getter or setter with no validation, so each value is whatever
 * the setter last received, or 0 or null by default.
 */
package com.miverix.lulu.http.model;

/**用户等级
 */
public class UserLevel extends BaseModel{

    /**
     * An int here, while UserInfo stores member_rank as text.
     */
    private int member_rank;	//等级
    private int member_exp;  //经验
    private int next_level_exp ;  // 升级	经验需求
    private int next_level; //下一等级
    /**
     * Held separately from member_exp; no value is derived from the other.
     */
    private int  member_rank_exp;        // 经验
    private String member_rank_name ;  // 等级	名称
    /**
     * Icon references are kept as given, with no check that they are non-empty.
     */
    private String member_rank_icon ; //	小图标icon
    private String member_rank_icon_mid;	//用户等级logo 中
    private String member_rank_icon_big;	//用户等级logo 大

    public int getMember_rank_exp() {
        return member_rank_exp;
    }

    public void setMember_rank_exp(int member_rank_exp) {
        this.member_rank_exp = member_rank_exp;
    }

    public String getMember_rank_name() {
        return member_rank_name;
    }

    public void setMember_rank_name(String member_rank_name) {
        this.member_rank_name = member_rank_name;
    }

    public String getMember_rank_icon() {
        return member_rank_icon;
    }

    public void setMember_rank_icon(String member_rank_icon) {
        this.member_rank_icon = member_rank_icon;
    }

    public String getMember_rank_icon_mid() {
        return member_rank_icon_mid;
    }

    public void setMember_rank_icon_mid(String member_rank_icon_mid) {
        this.member_rank_icon_mid = member_rank_icon_mid;
    }

    public String getMember_rank_icon_big() {
        return member_rank_icon_big;
    }

    public void setMember_rank_icon_big(String member_rank_icon_big) {
        this.member_rank_icon_big = member_rank_icon_big;
    }

    public int getNext_level_exp() {
        return next_level_exp;
    }

    public void setNext_level_exp(int next_level_exp) {
        this.next_level_exp = next_level_exp;
    }

    public int getMember_rank() {
        return member_rank;
    }

    public void setMember_rank(int member_rank) {
        this.member_rank = member_rank;
    }

    public int getMember_exp() {
        return member_exp;
    }

    public void setMember_exp(int member_exp) {
        this.member_exp = member_exp;
    }

    public int getNext_level() {
        return next_level;
    }

    public void setNext_level(int next_level) {
        this.next_level = next_level;
    }
}
