/*
 * Passes a sociaty id, member id and sign time, all longs, to SociatyManager.getSociatySignList in
 * that order and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class GetSociatySignList implements Action {

	private long sociaty_id;
	private long member_id;
	private long sign_time;

	/**
	 * The no-arg form makes execute send three zeros.
	 */
	public GetSociatySignList() {

	}

	public GetSociatySignList(long sociaty_id, long member_id, long sign_time) {
		this.sociaty_id = sociaty_id;
		this.member_id = member_id;
		this.sign_time = sign_time;
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyManager.getSociatySignList(sociaty_id, member_id,
				sign_time);
	}

}
