/*
 * Calls SocietySocifonManager.UpdateSociatyPhotoPraise with a photo id, sociaty id, member id and
 * int is_praise, and returns the call's result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class PraisePhotoAction implements Action {

	/**
	 * A single long despite the plural name; execute passes it as the first argument.
	 */
	private long photo_ids;
	private long sociaty_id;
	private long member_id;
	private int is_praise;

	public PraisePhotoAction(long photo_ids, long sociaty_id, long member_id,
			int is_praise) {
		this.photo_ids = photo_ids;
		this.sociaty_id = sociaty_id;
		this.member_id = member_id;
		this.is_praise = is_praise;

	}

	/**
	 * Every field stays 0.
	 */
	public PraisePhotoAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return SocietySocifonManager.UpdateSociatyPhotoPraise(photo_ids,
				sociaty_id, member_id, is_praise);
	}

}
