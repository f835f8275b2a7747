/*
 * Holds one user's profile as plain mutable state: identity, contact and profile text, sex,
 * birthday, counters such as score, coins and experience, and the current and next rank with their
 * names and icons in three sizes. Each field has only a matching getter and setter with no checks
 * or conversions, so a value reads back exactly as last set, or as the field default (0 or null)
 * when never set. The id accessors override ones declared in the BaseModel hierarchy. Field names
 * keep snake_case, so any code that binds data to this class by field name relies on them as
 * written.
 */
package com.miverix.lulu.http.model;

/**
 * 用户信息数据模型
 */
public class UserInfo extends BaseModel {

    //用户信息
    private int id;
    /**
     * The mobile number is text, not a number, so leading zeros or a plus sign survive.
     */
    private String member_mobile;
    private String member_nick_name;
    private String member_photo;
    private String member_password;
    private String member_real_name;
    /**
     * A plain int that reads 0 when never set; no mapping of its values is defined here.
     */
    private int member_sex;
    private String member_add_time;
    /**
     * Boxed Long, so it is null when unset, unlike the int fields that read 0; unboxing a null
     * into a long throws NullPointerException.
     */
    private Long member_birthday;
    /**
     * Text here, while UserLevel keeps member_rank as an int, so moving the value between the two
     * needs a conversion.
     */
    private String member_rank;
    private int member_score;
    private int member_exp;
    private String member_status;
    private String member_sign;
    private int member_coin;
    private String member_imei;

    private int member_friend_check;

    /**
     * Both search fields are ints, not the search text itself.
     */
    private int search_name;
    private int search_id;
    /**
     * Kept apart from member_exp; this class computes no link between the two.
     */
    private int  member_rank_exp;        // 经验
    /**
     * Nothing checks that this is larger than member_rank_exp, so progress math done elsewhere
     * must handle zero or equal values.
     */
    private int next_level_exp;  // 升级	经验需求
    /**
     * Small rank icon; the _mid and _big fields below hold the other two sizes, and the
     * next_level_icon fields follow the same three-size pattern.
     */
    private String member_rank_icon;
    private String member_rank_icon_mid;	//用户等级logo 中
    private String member_rank_icon_big;	//用户等级logo 大
    private String next_level_icon;
    private String next_level_icon_mid;
    private String next_level_icon_big;
    private String next_level_name;
    private String member_rank_name;

    private String member_bid;

    /**
     * An int, while member_rank is text, so comparing current and next level needs a conversion.
     */
    private int next_level;
    /**
     * Text id held next to the int id field; nothing here keeps the two in step.
     */
    private String member_id;

    public String getMember_rank_icon_big() {
        return member_rank_icon_big;
    }

    public void setMember_rank_icon_big(String member_rank_icon_big) {
        this.member_rank_icon_big = member_rank_icon_big;
    }

    public String getNext_level_name() {
        return next_level_name;
    }

    public void setNext_level_name(String next_level_name) {
        this.next_level_name = next_level_name;
    }

    public String getMember_rank() {
        return member_rank;
    }

    public void setMember_rank(String member_rank) {
        this.member_rank = member_rank;
    }

    public String getNext_level_icon_big() {
        return next_level_icon_big;
    }

    public void setNext_level_icon_big(String next_level_icon_big) {
        this.next_level_icon_big = next_level_icon_big;
    }

    public int getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(int member_sex) {
        this.member_sex = member_sex;
    }

    public int getMember_exp() {
        return member_exp;
    }

    public void setMember_exp(int member_exp) {
        this.member_exp = member_exp;
    }

    public String getMember_rank_name() {
        return member_rank_name;
    }

    public void setMember_rank_name(String member_rank_name) {
        this.member_rank_name = member_rank_name;
    }

    public int getMember_rank_exp() {
        return member_rank_exp;
    }

    public void setMember_rank_exp(int member_rank_exp) {
        this.member_rank_exp = member_rank_exp;
    }

    public String getNext_level_icon_mid() {
        return next_level_icon_mid;
    }

    public void setNext_level_icon_mid(String next_level_icon_mid) {
        this.next_level_icon_mid = next_level_icon_mid;
    }

    public int getNext_level_exp() {
        return next_level_exp;
    }

    public void setNext_level_exp(int next_level_exp) {
        this.next_level_exp = next_level_exp;
    }

    public String getMember_rank_icon_mid() {
        return member_rank_icon_mid;
    }

    public void setMember_rank_icon_mid(String member_rank_icon_mid) {
        this.member_rank_icon_mid = member_rank_icon_mid;
    }

    public String getMember_rank_icon() {
        return member_rank_icon;
    }

    public void setMember_rank_icon(String member_rank_icon) {
        this.member_rank_icon = member_rank_icon;
    }

    /**
     * May return null when no birthday was set.
     */
    public Long getMember_birthday() {
        return member_birthday;
    }

    public void setMember_birthday(Long member_birthday) {
        this.member_birthday = member_birthday;
    }

    public String getNext_level_icon() {
        return next_level_icon;
    }

    public void setNext_level_icon(String next_level_icon) {
        this.next_level_icon = next_level_icon;
    }

    public int getMember_score() {
        return member_score;
    }

    public void setMember_score(int member_score) {
        this.member_score = member_score;
    }

    public int getMember_coin() {
        return member_coin;
    }

    public void setMember_coin(int member_coin) {
        this.member_coin = member_coin;
    }

    public String getMember_sign() {
        return member_sign;
    }

    public void setMember_sign(String member_sign) {
        this.member_sign = member_sign;
    }

    public String getMember_real_name() {
        return member_real_name;
    }

    public void setMember_real_name(String member_real_name) {
        this.member_real_name = member_real_name;
    }

    public int getNext_level() {
        return next_level;
    }

    public void setNext_level(int next_level) {
        this.next_level = next_level;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }


    public String getMember_password() {
        return member_password;
    }

    public void setMember_password(String member_password) {
        this.member_password = member_password;
    }

    public String getMember_photo() {
        return member_photo;
    }

    public void setMember_photo(String member_photo) {
        this.member_photo = member_photo;
    }

    public String getMember_add_time() {
        return member_add_time;
    }

    public void setMember_add_time(String member_add_time) {
        this.member_add_time = member_add_time;
    }

    public String getMember_status() {
        return member_status;
    }

    public void setMember_status(String member_status) {
        this.member_status = member_status;
    }

    public String getMember_imei() {
        return member_imei;
    }

    public void setMember_imei(String member_imei) {
        this.member_imei = member_imei;
    }

    public int getMember_friend_check() {
        return member_friend_check;
    }

    public void setMember_friend_check(int member_friend_check) {
        this.member_friend_check = member_friend_check;
    }

    public int getSearch_id() {
        return search_id;
    }

    public void setSearch_id(int search_id) {
        this.search_id = search_id;
    }

    public int getSearch_name() {
        return search_name;
    }

    public void setSearch_name(int search_name) {
        this.search_name = search_name;
    }

    /**
     * Returns this class's own private id field.
     */
    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public String getMember_bid() {
        return member_bid;
    }

    public void setMember_bid(String member_bid) {
        this.member_bid = member_bid;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    /**
     * Declared apart from the rank fields; no setter updates both, so level and member_rank can
     * disagree.
     */
    private int level;
    private String level_name;


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    /**
     * Returns the text form; see the int id for the other identifier.
     */
    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
}
