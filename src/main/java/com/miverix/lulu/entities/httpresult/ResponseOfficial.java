/*
 * Adds to the ResponseBase answer fields a list of Official entries and a single Official; the two
 * are set apart and each stays null until its own setter runs.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.Official;

import java.util.List;

public class ResponseOfficial extends ResponseBase {
	private List<Official> officialList;
	private Official official;

	public List<Official> getOfficialList() {
		return officialList;
	}

	public void setOfficialList(List<Official> officialList) {
		this.officialList = officialList;
	}

	public Official getOfficial() {
		return official;
	}

	public void setOfficial(Official official) {
		this.official = official;
	}
}
