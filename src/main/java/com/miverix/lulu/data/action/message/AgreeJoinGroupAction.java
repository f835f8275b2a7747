/*
 * Captures what is needed to agree to a member joining the current circle. Execute forwards the
 * values, including the int type, to TCMessageManager.joinGroup in the order the constructor
 * received them.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.TCMessageManager;

import java.io.Serializable;

/**
 * 同意成员加入当前圈子
 * 
 */
public class AgreeJoinGroupAction implements Action {

	private long memberId;
	private long otherId;
	private String guid;
	private long groupId;
	private int type;

	public AgreeJoinGroupAction() {
	}

	public AgreeJoinGroupAction(long memberId, long otherId, long groupId,
			String gUid, int type) {
		super();
		this.memberId = memberId;
		this.otherId = otherId;
		this.groupId = groupId;
		this.guid = gUid;
		this.type = type;
	}

	/**
	 * After the no-argument constructor, the ids and type are zero and guid is null, and this call
	 * sends them as they are.
	 */
	@Override
	public Serializable execute() throws Exception {
		return TCMessageManager.joinGroup(memberId, otherId, groupId, guid, type);
	}
}
