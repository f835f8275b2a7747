/*
 * Clears a member's dynamic notifications: execute calls DynamicManager.setCircleInformEmpty with
 * the stored member id and returns the result unchanged.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.DynamicManager;

import java.io.Serializable;

/**
 * 清除动态吗消息
 * 
 */
public class ClearDynamicAction implements Action {

	private long memberId;

	public ClearDynamicAction() {
	}

	public ClearDynamicAction(long memberId) {
		super();
		this.memberId = memberId;
	}

	@Override
	public Serializable execute() throws Exception {
		return DynamicManager.setCircleInformEmpty(memberId);
	}
}
