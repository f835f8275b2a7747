/*
 * Holds one member entry with an attention value, bound from JSON and stored as a Model row, and
 * supplies a display fallback when the nickname is missing. Every other method reads or writes one
 * field.
 */
package com.miverix.lulu.data.model.user;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class FocuseModel extends Model implements Serializable {
    /**
     * Explicitly starts at 0, the same as the default for a long; the nickname fallback uses this
     * value, so an entry with neither id nor nickname reads as "用户0".
     */
    @Column
    @JsonProperty("member_id")
    long member_id = 0;
    @Column
    @JsonProperty("member_nick_name")
    String member_nick_name;
    @Column
    @JsonProperty("member_photo")
    String member_photo;
    @Column
    @JsonProperty("member_real_name")
    String member_real_name;
    @Column
    @JsonProperty("member_sex")
    int member_sex;
    @Column
    @JsonProperty("member_birthday")
    long member_birthday;
    /**
     * Kept as the int sent under the "attention" key; nothing in this class interprets its values.
     */
    @Column
    @JsonProperty("attention")
    int attention;
    @Column
    @JsonProperty("member_level")
    int memberLevel;

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public String getMember_nick_name() {
        // TextUtils.isEmpty is true for both null and "", so either case yields the prefix "用户"
        // followed by the id: member_id 1024 with no nickname returns "用户1024", while a stored
        // nickname is returned as is and the field itself is never changed.
        return TextUtils.isEmpty(member_nick_name) ? "用户"+member_id : member_nick_name;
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

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public String getMember_real_name() {
        return member_real_name;
    }

    public void setMember_real_name(String member_real_name) {
        this.member_real_name = member_real_name;
    }

    public long getMember_birthday() {
        return member_birthday;
    }

    public void setMember_birthday(long member_birthday) {
        this.member_birthday = member_birthday;
    }

    public int getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(int member_sex) {
        this.member_sex = member_sex;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }
}
