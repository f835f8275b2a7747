/*
 * Searches members by nickname through MemberManager.memberSearch, forwarding nickName and p
 * unchanged.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.MemberManager;

import java.io.Serializable;

public class TempMemberAction implements Action {

	/**
	 * Null after the no-argument constructor, and passed on as null.
	 */
	private String nickName;
	private int p;

	public TempMemberAction() {

	}

	public TempMemberAction(String nickName, int p) {
		super();
		this.nickName = nickName;
		this.p = p;
	}

	@Override
	public Serializable execute() throws Exception {
		return MemberManager.memberSearch(nickName, p);
	}

}
