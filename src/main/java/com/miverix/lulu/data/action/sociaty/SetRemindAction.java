/*
 * Calls SociatyManager.setSociatyRemind with a member id, sociaty id and int is_remind, and
 * returns the result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class SetRemindAction implements Action {

	private long member_id;
	private long sociaty_id;
	private int is_remind;

	public SetRemindAction(long member_id, long sociaty_id, int is_remind) {
		this.member_id = member_id;
		this.sociaty_id = sociaty_id;
		this.is_remind = is_remind;
	}

	/**
	 * All three fields are 0 with this constructor.
	 */
	public SetRemindAction() {
	
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyManager.setSociatyRemind(member_id, sociaty_id, is_remind);
	}
}
