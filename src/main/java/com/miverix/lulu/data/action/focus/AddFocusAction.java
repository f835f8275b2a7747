/*
 * Holds two member ids and, when executed, hands them to FocusManager.addFocusMember, returning
 * its Serializable result unchanged.
 */
package com.miverix.lulu.data.action.focus;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.FocusManager;

import java.io.Serializable;

/**
 * 
 * 关注成员
 * */
public class AddFocusAction implements Action{

	private long memberId;
	private long otherId;
	
	/**
	 * Leaves both ids at 0, so execute then sends 0 and 0.
	 */
	public AddFocusAction(){
		
	}
	public AddFocusAction(long memberId, long otherId) {
		super();
		this.memberId = memberId;
		this.otherId = otherId;
	}

	@Override
	public Serializable execute() throws Exception {
		return FocusManager.addFocusMember(memberId, otherId);
	}
	
	

}
