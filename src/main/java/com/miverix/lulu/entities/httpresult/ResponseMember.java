/*
 * Adds to the ResponseBase answer fields a list of members and one further member held as
 * myMember; each stays null until its setter runs.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.Member;

import java.util.List;

public class ResponseMember extends ResponseBase {
	private List<Member> listMember;
	private Member myMember;

	public List<Member> getListMember() {
		return listMember;
	}

	public void setListMember(List<Member> listMember) {
		this.listMember = listMember;
	}

	public Member getMyMember() {
		return myMember;
	}

	public void setMyMember(Member myMember) {
		this.myMember = myMember;
	}
}
