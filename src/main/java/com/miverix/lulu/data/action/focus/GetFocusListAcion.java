/*
 * Same shape as the fans list action but calls FocusManager.getOnFocusMemberList; the ids and p
 * are stored once in the constructor and read on each execute.
 */
package com.miverix.lulu.data.action.focus;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.FocusManager;

import java.io.Serializable;

/**
 * 
 * 获得我关注成员的列表
 * */
public class GetFocusListAcion implements Action {

	private long memberId;
	private long otherId;
	private int p;

	/**
	 * Fields keep their zero defaults here.
	 */
	public GetFocusListAcion() {
		super();

	}

	public GetFocusListAcion(long memberId, long otherId, int p) {
		super();
		this.memberId = memberId;
		this.otherId = otherId;
		this.p = p;
	}

	@Override
	public Serializable execute() throws Exception {
		return FocusManager.getOnFocusMemberList(memberId, otherId, p);
	}

}
