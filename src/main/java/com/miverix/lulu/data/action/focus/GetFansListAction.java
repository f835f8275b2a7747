/*
 * Fetches a fans list through FocusManager.getFansMemberList, passing the two member ids and the
 * value p exactly as they were given to the constructor.
 */
package com.miverix.lulu.data.action.focus;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.FocusManager;

import java.io.Serializable;

/**
 * 
 * 获得我的粉丝列表
 * */
public class GetFansListAction implements Action {
	private long memberId;
	private long otherId;
	private int p;

	/**
	 * With this constructor the ids and p all stay 0.
	 */
	public GetFansListAction() {
		super();

	}

	public GetFansListAction(long memberId, long otherId, int p) {
		super();
		this.memberId = memberId;
		this.otherId = otherId;
		this.p = p;
	}

	@Override
	public Serializable execute() throws Exception {
		return FocusManager.getFansMemberList(memberId, otherId, p);
	}

}
