/*
 * Sends a member's position to UserManager.updateMemberCoord. Longitude, latitude and address are
 * kept as strings and passed through in that order, with no parsing or range check in this class.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class UpdateMemberCoordAction implements Action {

	private long member_id;

	private String longitude;

	private String latitude;

	private String address;

	public UpdateMemberCoordAction(long member_id, String longitude,
			String latitude, String address) {
		super();
		this.member_id = member_id;
		this.longitude = longitude;
		this.latitude = latitude;
		this.address = address;
	}

	/**
	 * With this constructor, execute passes member id 0 and null coordinates and address.
	 */
	public UpdateMemberCoordAction() {
		
	}
	
	@Override
	public Serializable execute() throws Exception {

		return UserManager.updateMemberCoord(member_id, longitude, latitude,
				address);
	}

}
