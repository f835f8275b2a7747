/*
 * Passes member id, other id, groupId, group_im_id and type to
 * SocietySocifonManager.setSociatyManager in that order and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class SetManagerAction implements Action {

	/**
	 * The member and other ids are Strings while groupId is a long, matching how execute hands
	 * them to the manager.
	 */
	private String member_id;
	private String other_id;
	private long groupId;
	private String group_im_id;
	private String type;

	public SetManagerAction(String member_id, String other_id, long groupId,
			String group_im_id, String type) {

		this.member_id = member_id;
		this.other_id = other_id;
		this.groupId = groupId;
		this.group_im_id = group_im_id;
		this.type = type;
	}

	/**
	 * The Strings stay null and groupId stays 0.
	 */
	public SetManagerAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return SocietySocifonManager.setSociatyManager(member_id, other_id,
				groupId, group_im_id, type);
	}

}
