/*
 * Holds one user-search result: member and IM ids, a friend-check flag, profile text, sex, rank
 * and rank image, join_group_level, and the sociaty name, id and image. Like the other models it
 * is plain getters and setters with no checks, so each field returns what was last set, or 0 or
 * null when unset. Several fields share names with UserInfo but not types, so copying between the
 * two classes needs conversions.
 */
package com.miverix.lulu.http.model;

/**搜索用户解析实体类
 *
 */
public class UserSearch extends BaseModel{

    /**
     * An int here but text in UserInfo, so moving it between the two needs parsing or formatting.
     */
    private int  member_id;
    private int im_id;
    /**
     * Int flag that reads 0 when never set; its values are not defined here.
     */
    private int member_friend_check;
    /**
     * Kept as text, not a number.
     */
    private String join_group_level;
    private String sociaty_image;
    private String member_photo;
    private String member_sign;
    /**
     * Text here, while UserInfo keeps birthday as a nullable Long.
     */
    private String member_birthday;
    private String member_nick_name;
    private int member_sex;
    /**
     * Rank is text here; member_rank_img holds its single image, unlike UserInfo's three sizes.
     */
    private String rank;
    private String member_rank_img;
    private String sociaty_name;
    /**
     * Text id, while member_id and im_id are ints.
     */
    private String sociaty_id;

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getIm_id() {
        return im_id;
    }

    public void setIm_id(int im_id) {
        this.im_id = im_id;
    }

    public int getMember_friend_check() {
        return member_friend_check;
    }

    public void setMember_friend_check(int member_friend_check) {
        this.member_friend_check = member_friend_check;
    }

    public String getJoin_group_level() {
        return join_group_level;
    }

    public void setJoin_group_level(String join_group_level) {
        this.join_group_level = join_group_level;
    }

    public String getSociaty_image() {
        return sociaty_image;
    }

    public void setSociaty_image(String sociaty_image) {
        this.sociaty_image = sociaty_image;
    }

    public String getMember_photo() {
        return member_photo;
    }

    public void setMember_photo(String member_photo) {
        this.member_photo = member_photo;
    }

    public String getMember_sign() {
        return member_sign;
    }

    public void setMember_sign(String member_sign) {
        this.member_sign = member_sign;
    }

    public String getMember_birthday() {
        return member_birthday;
    }

    public void setMember_birthday(String member_birthday) {
        this.member_birthday = member_birthday;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }

    public int getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(int member_sex) {
        this.member_sex = member_sex;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getMember_rank_img() {
        return member_rank_img;
    }

    public void setMember_rank_img(String member_rank_img) {
        this.member_rank_img = member_rank_img;
    }

    public String getSociaty_name() {
        return sociaty_name;
    }

    public void setSociaty_name(String sociaty_name) {
        this.sociaty_name = sociaty_name;
    }

    public String getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(String sociaty_id) {
        this.sociaty_id = sociaty_id;
    }
}
