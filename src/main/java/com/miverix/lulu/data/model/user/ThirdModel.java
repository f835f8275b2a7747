/*
 * Stores a member's linked QQ, WeiXin and WeiBo account strings, keyed by member_id, with JSON
 * keys that match the capitalised field names exactly, case included.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 腾讯QQ、微信、新浪微博
 */
public class ThirdModel extends Model implements Serializable {

    @Column
    @JsonProperty(value = "WeiXin")
    String WeiXin;

    public String getWeiXin() {
        return WeiXin;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment writes the field without needing this.
     */
    public void setWeiXin(String weiXin) {
        WeiXin = weiXin;
    }

    @Column
    @JsonProperty(value = "WeiBo")
    String WeiBo;

    public String getWeiBo() {
        return WeiBo;
    }

    public void setWeiBo(String weiBo) {
        WeiBo = weiBo;
    }

    @Column
    @JsonProperty(value = "QQ")
    String QQ;

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    @Column(name = "member_id")
    @JsonProperty(value = "member_id")
    long member_id;

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }
}
