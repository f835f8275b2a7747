/*
 * Adds a list of Hall entries to the ResponseBase answer fields; the list stays null until
 * setHallList runs.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.Hall;

import java.util.List;

public class ResponseGameOrPost extends ResponseBase {
	private List<Hall> hallList;

	public List<Hall> getHallList() {
		return hallList;
	}

	public void setHallList(List<Hall> hallList) {
		this.hallList = hallList;
	}
}
