/*
 * Holds a member's token and profile: numeric id, names, mobile, sex, photo, experience, society
 * id, signature, password and activity count. It also has third-party account ids, trial and
 * new-member flags, and a nested list of further accounts. Jackson fills every field from its JSON
 * key. Only the @Column fields are also saved through the Model base class, so the third-party
 * ids, new_member and accounts exist only on the parsed object.
 */
package com.miverix.lulu.data.model.login;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;
import java.util.List;

public class LoginModel extends Model implements Serializable {


    /**
     * The JSON "id" becomes userId, read and written through getUesrId and setUesrId.
     */
    @Column
    @JsonProperty("id")
    long userId;
    @Column
    @JsonProperty("token")
    String token;
    @Column
    @JsonProperty("member_real_name")
    String userRealName;
    @Column
    @JsonProperty("member_nick_name")
    String userNickName;
    @Column
    @JsonProperty("member_mobile")
    String userMobile;
    @Column
    @JsonProperty("member_sex")
    String gender;
    @Column
    @JsonProperty("member_photo")
    String avatar;
    /**
     * exp is held as a string, not a number, so a caller must parse it before doing arithmetic.
     */
    @Column
    @JsonProperty("exp")
    String exp;
    @Column
    @JsonProperty("sociaty_id")
    long sociaty_id;
    @Column
    @JsonProperty("member_sign")
    String memberSign;
    @Column
    @JsonProperty("member_password")
    String memberPassword;
    /**
     * yes_active_num is a long column. Of the fields after it, only is_temp is stored; the rest
     * are JSON-only.
     */
    @Column
    @JsonProperty("yes_active_num")
    long yes_active_num;
    //新浪微博id
    @JsonProperty("third_wb_id")
    String third_wb_id;
    //qqid
    @JsonProperty("third_qq_id")
    String third_qq_id;
    // wxid
    @JsonProperty("third_wx_id")
    String third_wx_id;
    // 是否试用账号
    @Column
    @JsonProperty("is_temp")
    int is_temp;
    //新用户
    @JsonProperty("new_member")
    int new_member;

    // 多账号
    @JsonProperty("accounts")
    List<LoginModel> accounts;

    public List<LoginModel> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<LoginModel> accounts) {
        this.accounts = accounts;
    }

    /**
     * is_temp and new_member are plain ints with no range check, so any value the JSON sends is
     * kept as is.
     */
    public int getIs_temp() {
        return is_temp;
    }

    public void setIs_temp(int is_temp) {
        this.is_temp = is_temp;
    }

    public int getNew_member() {
        return new_member;
    }

    public void setNew_member(int new_member) {
        this.new_member = new_member;
    }

    public String getThird_wb_id() {
        return third_wb_id;
    }

    public void setThird_wb_id(String third_wb_id) {
        this.third_wb_id = third_wb_id;
    }

    public String getThird_qq_id() {
        return third_qq_id;
    }

    public void setThird_qq_id(String third_qq_id) {
        this.third_qq_id = third_qq_id;
    }

    public String getThird_wx_id() {
        return third_wx_id;
    }

    public void setThird_wx_id(String third_wx_id) {
        this.third_wx_id = third_wx_id;
    }

    public long getYes_active_num() {
        return yes_active_num;
    }

    public void setYes_active_num(long yes_active_num) {
        this.yes_active_num = yes_active_num;
    }

    public long getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(long sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public long getUesrId() {
        return userId;
    }

    public void setUesrId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getMemberSign() {
        return memberSign;
    }

    public void setMemberSign(String memberSign) {
        this.memberSign = memberSign;
    }

    /**
     * The password string is a column like the other profile fields and is returned unchanged.
     */
    public String getMemberPassword() {
        return memberPassword;
    }

    public void setMemberPassword(String memberPassword) {
        this.memberPassword = memberPassword;
    }
}
