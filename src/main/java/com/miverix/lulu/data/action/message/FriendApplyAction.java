/*
 * Responds to a follow request. The constructor takes otherId before memberid, but execute calls
 * TCMessageManager.friendApplyAction with memberid first, then otherId, the int action and guid.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.TCMessageManager;

import java.io.Serializable;

/**
 * 添加关注请求
 * 
 */
public class FriendApplyAction implements Action {

	private long otherId;

	private long memberid;

	/**
	 * Passed on as given, with no validation.
	 */
	private int action;

	private String guid;

	public FriendApplyAction() {
	}

	public FriendApplyAction(long otherId, long memberid, int action,
			String gUid) {
		super();
		this.otherId = otherId;
		this.memberid = memberid;
		this.action = action;
		this.guid = gUid;
	}

	@Override
	public Serializable execute() throws Exception {
		return TCMessageManager.friendApplyAction(memberid, otherId, action,
				guid);
	}
}
