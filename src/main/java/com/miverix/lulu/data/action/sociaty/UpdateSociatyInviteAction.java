/*
 * Stores a society id and content string, then on execute returns
 * SociatyManager.updateSociatyInviteCode for them.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class UpdateSociatyInviteAction implements Action {
	String content;
	long sociaty_id;

	/**
	 * sociaty_id comes first here although content is declared first; the manager call uses the
	 * same id-then-content order.
	 */
	public UpdateSociatyInviteAction(long sociaty_id, String content) {
		this.content = content;
		this.sociaty_id = sociaty_id;
	}

	public UpdateSociatyInviteAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyManager.updateSociatyInviteCode(sociaty_id, content);
	}
}
