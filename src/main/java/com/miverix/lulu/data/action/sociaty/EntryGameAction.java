/*
 * Holds a page-size string, a page number, a guild ID and a "more" flag. Execute passes them to
 * SocietySocifonManager.getSociatyEntryGame and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class EntryGameAction implements Action {

	/**
	 * The page size is a string while the page number p is an int.
	 */
	private String pageSizes;

	private int p;

	private String sociaty_id;

	/**
	 * Forwarded as given, and this class does not act on it itself.
	 */
	private boolean isMore;

	public EntryGameAction(String pageSizes, int p, String sociaty_id,
			boolean isMore) {
		this.pageSizes = pageSizes;
		this.p = p;
		this.sociaty_id = sociaty_id;
		this.isMore = isMore;
	}

	public EntryGameAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SocietySocifonManager.getSociatyEntryGame(pageSizes, p,
				sociaty_id, isMore);
	}
	
}
