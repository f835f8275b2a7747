/*
 * Mirror of the add action: the ids captured at construction go in the same order to
 * FocusManager.delFocusMember, and execute returns that call's result as is.
 */
package com.miverix.lulu.data.action.focus;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.FocusManager;

import java.io.Serializable;

/**
 * 
 * 取消关注成员
 * */
public class DelFocusAction implements Action{

	private long memberId;
	private long otherId;
	/**
	 * Both ids stay 0 with this constructor.
	 */
	public DelFocusAction() {
		super();

	}
	public DelFocusAction(long memberId, long otherId) {
		super();
		this.memberId = memberId;
		this.otherId = otherId;
	}
	@Override
	public Serializable execute() throws Exception {
		return FocusManager.delFocusMember(memberId, otherId);
	}

	

}
