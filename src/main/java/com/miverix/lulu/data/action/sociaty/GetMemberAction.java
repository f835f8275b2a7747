/*
 * Bundles a member id, group id, name, gag value and p, and passes them in that order to
 * SocietySocifonManager.getSociatyMemberByNull when run.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class GetMemberAction implements Action {

	private long member_id;
	private long groupId;
	private String name;
	/**
	 * Stays 0 unless the five-argument constructor supplies it, so the four-argument form always
	 * sends gag as 0.
	 */
	private int gag = 0;
	private int p;

	/**
	 * After this constructor, name is null and the numbers are 0, and execute passes them on as
	 * they are.
	 */
	public GetMemberAction() {

	}

	public GetMemberAction(long member_id, long groupId, String name, int p) {
		this.member_id = member_id;
		this.groupId = groupId;
		this.name = name;
		this.p = p;
	}

	public GetMemberAction(long member_id, long groupId, String name, int gag,
			int p) {
		this.member_id = member_id;
		this.groupId = groupId;
		this.name = name;
		this.p = p;
		this.gag = gag;
	}

	@Override
	public Serializable execute() throws Exception {
		return SocietySocifonManager.getSociatyMemberByNull(member_id, groupId,
				name, gag, p);
	}

}
