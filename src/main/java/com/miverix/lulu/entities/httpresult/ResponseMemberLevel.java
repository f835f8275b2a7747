/*
 * Adds one MemberLevel to the ResponseBase answer fields; it stays null until setMemberLevel runs.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.MemberLevel;

public class ResponseMemberLevel extends ResponseBase {
	private MemberLevel memberLevel;

	public MemberLevel getMemberLevel() {
		return memberLevel;
	}

	public void setMemberLevel(MemberLevel memberLevel) {
		this.memberLevel = memberLevel;
	}
}
