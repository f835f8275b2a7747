/*
 * Holds an OfficialReturn reply on top of ResponseBase, with one field for a list of entries and
 * one for a single entry.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.OfficialReturn;

import java.util.List;

public class ResponseOfficialReturn extends ResponseBase {
	/**
	 * The setters store the caller's references as given, so a later change to the passed list
	 * shows through the getter.
	 */
	private List<OfficialReturn> officialReturnList;
	private OfficialReturn officialReturn;

	public OfficialReturn getOfficialReturn() {
		return officialReturn;
	}

	public void setOfficialReturn(OfficialReturn officialReturn) {
		this.officialReturn = officialReturn;
	}

	public List<OfficialReturn> getOfficialReturnList() {
		return officialReturnList;
	}

	public void setOfficialReturnList(List<OfficialReturn> officialReturnList) {
		this.officialReturnList = officialReturnList;
	}

}
