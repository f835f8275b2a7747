/*
 * Collects the data for a new guild: the creator's member ID, name, image, description, verify
 * setting, group-check setting, banner and friends string. Execute passes all eight to
 * SocietySocifonManager.createSociety and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class CreateSocietyAction implements Action {

	private String sociaty_name;

	private String sociaty_image;

	private String sociaty_desc;

	/**
	 * sociaty_verify and group_check are strings forwarded unchanged, and no value is checked
	 * here.
	 */
	private String sociaty_verify;

	private String group_check;
	private String sociaty_banner;
	/**
	 * One string that is passed on without splitting.
	 */
	private String sociaty_friends;
	private long member_id;

	public CreateSocietyAction() {
		super();
	}

	/**
	 * Seven string parameters follow the member ID. Because they share a type, their order must
	 * match exactly, and it is the same order execute forwards.
	 */
	public CreateSocietyAction(long member_id, String sociaty_name,
			String sociaty_image, String sociaty_desc, String sociaty_verify,
			String group_check, String sociaty_banner, String sociaty_friends) {
		this.member_id = member_id;
		this.sociaty_name = sociaty_name;
		this.sociaty_image = sociaty_image;
		this.sociaty_desc = sociaty_desc;
		this.sociaty_verify = sociaty_verify;
		this.group_check = group_check;
		this.sociaty_banner = sociaty_banner;
		this.sociaty_friends = sociaty_friends;
	}
	
	@Override
	public Serializable execute() throws Exception {
		return SocietySocifonManager.createSociety(member_id, sociaty_name,
				sociaty_image, sociaty_desc, sociaty_verify, group_check,
				sociaty_banner, sociaty_friends);
	}

}
