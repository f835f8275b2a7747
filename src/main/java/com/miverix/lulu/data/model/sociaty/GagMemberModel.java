/*
 * Holds one member entry read from JSON and stored through Model: an id and a join_group_level
 * value.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class GagMemberModel extends Model implements Serializable {

	/**
	 * Filled from the JSON key id, not member_id.
	 */
	@JsonProperty("id")
	@Column
	private long memberId;// 成员id
	
	@JsonProperty("join_group_level")
	@Column
	private int joinGroupLevel;
	

	public int getJoinGroupLevel() {
		return joinGroupLevel;
	}

	public void setJoinGroupLevel(int joinGroupLevel) {
		this.joinGroupLevel = joinGroupLevel;
	}

	public long getMemberId() {
		return memberId;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}
}
