/*
 * Leaves a discussion group when execute calls DiscussManager.outDiscussGroup.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.DiscussManager;

import java.io.Serializable;

/**
 * 退出讨论组
 * 
 */
public class OutDiscussAction implements Action {

	private long discussImId;
	private long memberId;


	public OutDiscussAction() {
	}

	/**
	 * Takes memberId first and discussImId second, the same order outDiscussGroup receives them,
	 * even though the fields are declared the other way round.
	 */
	public OutDiscussAction(long memberId ,long discussImId) {
		super();
		this.discussImId = discussImId;
		this.memberId = memberId;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscussManager.outDiscussGroup(memberId, discussImId);
	}

}
