/*
 * Returns the result of PrivilegeGiftListManager.privilegeGiftListManager for the stored sociaty
 * id when the action is executed.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.PrivilegeGiftListManager;

import java.io.Serializable;

public class PrivilegeGiftListAction implements Action {

	private long sociaty_id;

	/**
	 * sociaty_id remains 0 here.
	 */
	public PrivilegeGiftListAction() {
		
	}

	public PrivilegeGiftListAction(long sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	@Override
	public Serializable execute() throws Exception {

		return PrivilegeGiftListManager.privilegeGiftListManager(sociaty_id);
	}

}
