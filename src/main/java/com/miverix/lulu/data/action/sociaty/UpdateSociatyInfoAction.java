/*
 * Collects a member id, a society id and five strings for image, description, verify, group_check
 * and banner, and on execute forwards them to SociatyManager.updateSociatyInfoManager, returning
 * its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class UpdateSociatyInfoAction implements Action {

	private long member_id;
	private long sociaty_id;
	private String sociaty_image;
	private String sociaty_desc;
	private String sociaty_verify;
	private String group_check;
	private String sociaty_banner;

	/**
	 * The five string parameters share one type, so their order here, which matches the manager
	 * call, is the only thing keeping each value in its slot.
	 */
	public UpdateSociatyInfoAction(long member_id, long sociaty_id, String sociaty_image,
			String sociaty_desc, String sociaty_verify, String group_check, String sociaty_banner) {
		this.member_id = member_id;
		this.sociaty_id = sociaty_id;
		this.sociaty_image = sociaty_image;
		this.sociaty_desc = sociaty_desc;
		this.sociaty_verify = sociaty_verify;
		this.group_check = group_check;
		this.sociaty_banner = sociaty_banner;

	}

	public UpdateSociatyInfoAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyManager.updateSociatyInfoManager(member_id, sociaty_id, sociaty_image,
				sociaty_desc, sociaty_verify, group_check, sociaty_banner);
	}

}
