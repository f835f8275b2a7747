/*
 * Fetches a member's third state by passing the stored member id to UserManager.getThirdState and
 * returning its Serializable result; the no-arg constructor leaves the id at 0.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class ThirdStateAction implements Action {

	private long member_id;
	
	public ThirdStateAction(long member_id){
		
		this.member_id = member_id;
	
	}
	
	public ThirdStateAction(){
		
	}
	
	@Override
	public Serializable execute() throws Exception {

		return UserManager.getThirdState(member_id);
	}

}
