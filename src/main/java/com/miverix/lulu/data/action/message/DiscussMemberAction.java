/*
 * Loads a discussion group's members through DiscussManager.getDiscussGroupById, using the group
 * id and a time value.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.DiscussManager;

import java.io.Serializable;

/**
 * 获取讨论组的成员
 * 
 */
public class DiscussMemberAction implements Action {
	private long time;
	private long discussId;

	public DiscussMemberAction() {
	}

	/**
	 * The discussImId argument is stored in discussId, and time is passed through as the second
	 * argument.
	 */
	public DiscussMemberAction(long discussImId, long time) {
		super();
		this.discussId = discussImId;
		this.time = time;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscussManager.getDiscussGroupById(discussId, time);
	}

}
