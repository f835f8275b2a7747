/*
 * Holds a HallLink reply on top of ResponseBase, with a list of links and one separate link.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.HallLink;

import java.util.List;

public class ResponseHallLink extends ResponseBase {
	private List<HallLink> listHallLink;

	/**
	 * Read and written only through getMyHallLink and setMyHallLink.
	 */
	private HallLink myHallLink;

	public HallLink getMyHallLink() {
		return myHallLink;
	}

	public void setMyHallLink(HallLink myHallLink) {
		this.myHallLink = myHallLink;
	}

	public List<HallLink> getListHallLink() {
		return listHallLink;
	}

	public void setListHallLink(List<HallLink> listHallLink) {
		this.listHallLink = listHallLink;
	}

}
