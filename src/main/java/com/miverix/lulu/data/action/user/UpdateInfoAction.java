/*
 * Holds one set of profile edits and, when run, passes all eight stored values to
 * UserManager.ChangeMemberInfo in constructor order, returning its Serializable result. Any
 * exception from that call propagates out of execute.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class UpdateInfoAction implements Action {

	private long member_id;

	private String member_photo;

	private int member_sex;

	private long member_birthday;

	private String member_city;

	private String member_sign;

	private String member_nick;

	private String background_image;
	public UpdateInfoAction(long member_id, String member_photo,

	int member_sex, long member_birthday, String member_city,
			String member_sign, String member_nick, String background_image) {
		this.member_id = member_id;
		this.member_photo = member_photo;
		this.member_sex = member_sex;
		this.member_birthday = member_birthday;
		this.member_city = member_city;
		this.member_sign = member_sign;
		this.member_nick = member_nick;
		this.background_image = background_image;
	}

	/**
	 * Leaves every field at its Java default: id, sex and birthday are 0 and the five strings are
	 * null, and execute would pass these on unchanged.
	 */
	public UpdateInfoAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return UserManager.ChangeMemberInfo(member_id, member_photo, member_sex,
				member_birthday, member_city, member_sign, member_nick,
				background_image);
	}

}
