/*
 * Passes member, circle and sociaty ids plus an is_praise value, all as Strings, to
 * SociatyCircleManager.praiseDynamic and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

public class PraiseDynamicAction implements Action {

	private String member_id;
	private String circle_id;
	private String sociaty_id;
	/**
	 * Held as a String here, whereas PraisePhotoAction keeps its is_praise as an int.
	 */
	private String is_praise;

	public PraiseDynamicAction(String member_id, String circle_id,
			String sociaty_id, String is_praise) {
		this.member_id = member_id;
		this.circle_id = circle_id;
		this.sociaty_id = sociaty_id;
		this.is_praise = is_praise;
	}

	/**
	 * All four fields are null with this constructor.
	 */
	public PraiseDynamicAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return SociatyCircleManager.praiseDynamic(member_id, circle_id,
				sociaty_id, is_praise);
	}

}
