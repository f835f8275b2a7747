/*
 * Calls SociatyManager.getModifyGroupOrder with a sociaty id, a String of group orders and a
 * member id, and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class ModifyGroupOrderAction implements Action {

	private long sociaty_id;
	private long member_id;
	private String grouporders;

	/**
	 * Takes grouporders second, matching the manager call rather than the field order; callers
	 * must put member_id last.
	 */
	public ModifyGroupOrderAction(long sociaty_id, String grouporders,
			long member_id) {
		this.sociaty_id = sociaty_id;
		this.member_id = member_id;
		this.grouporders = grouporders;

	}

	public ModifyGroupOrderAction() {
	
	}

	@Override
	public Serializable execute() throws Exception {

		return SociatyManager.getModifyGroupOrder(sociaty_id, grouporders,
				member_id);
	}

}
