/*
 * Creates a discussion group when execute runs, by passing the creator id and the otherId string
 * to DiscussManager.createDiscussGroup.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.DiscussManager;

import java.io.Serializable;

/**
 * 创建讨论组
 * 
 */
public class CreateDiscussAction implements Action {

	/**
	 * Kept as a String, unlike creatorId, and forwarded without parsing.
	 */
	String otherId;
	long creatorId;

	public CreateDiscussAction() {

	}

	public CreateDiscussAction(long memberId, String otherId) {
		super();
		this.otherId = otherId;
		creatorId = memberId;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscussManager.createDiscussGroup(creatorId, otherId);
	}
}
