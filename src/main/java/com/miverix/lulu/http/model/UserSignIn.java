/*
 * Holds one sign-in entry: who signed in, with nickname, photo and level. Unlike the other models
 * it does not extend BaseModel, so it has no inherited id accessors.
 */
package com.miverix.lulu.http.model;

/**签到
 *
 */
public class UserSignIn {

    /**
     * Int id of the signer; reads 0 when unset.
     */
    private int  sign_member;
    private String member_nick_name;
    private String  member_photo  ;
    private int  member_level ;

    public int getSign_member() {
        return sign_member;
    }

    public void setSign_member(int sign_member) {
        this.sign_member = sign_member;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }

    public String getMember_photo() {
        return member_photo;
    }

    public void setMember_photo(String member_photo) {
        this.member_photo = member_photo;
    }

    public int getMember_level() {
        return member_level;
    }

    public void setMember_level(int member_level) {
        this.member_level = member_level;
    }
}
