/*
 * Bundles member and society ids, an is_audit string and the p and top integers, then passes them
 * to SociatyManager.getSociatyPhotoList when execute runs.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class SociatyPhotoListAction implements Action {

	private long member_id;
	private long sociaty_id;
	private String is_audit;
	private int p;
	private int top;

	public SociatyPhotoListAction(long member_id, long sociaty_id, String is_audit, int p, int top) {
		this.member_id = member_id;
		this.sociaty_id = sociaty_id;
		this.is_audit = is_audit;
		this.p = p;
		this.top = top;
	}

	/**
	 * Without arguments, ids, p and top stay 0 and is_audit stays null for execute.
	 */
	public SociatyPhotoListAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyManager.getSociatyPhotoList(member_id, sociaty_id, is_audit, p, top);
	}

}
