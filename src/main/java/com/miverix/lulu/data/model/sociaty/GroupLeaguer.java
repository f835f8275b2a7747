/*
 * Represents one group member read from JSON, with the id taken from the key id and stored as
 * member_id, and with column marks for the Model base. Only the nickname getter has logic; the
 * others pass fields through.
 */
package com.miverix.lulu.data.model.sociaty;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

@SuppressWarnings("serial")
public class GroupLeaguer extends Model implements Serializable {

    @JsonProperty("id")
    @Column
    long member_id;
    
    @JsonProperty("member_nick_name")
    @Column
    String member_nick_name;
    
    @JsonProperty("member_photo")
    @Column
    String member_photo;
    
    @JsonProperty("member_real_name")
    @Column
    String member_real_name;
    

    /**
     * A null or empty nickname falls back to the member id as text: id 1024 with nickname ""
     * returns "1024", and an unset id gives "0".
     */
    public String getMember_nick_name() {
        return TextUtils.isEmpty(member_nick_name)?String.valueOf(getMember_id()):member_nick_name;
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
	
	
	
}
