/*
 * Adds a list of PostReturn entries to the ResponseBase answer fields; the list stays null until
 * setPostReturnList runs.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.PostReturn;

import java.util.List;

public class ResponsePostReturn extends ResponseBase {
	private List<PostReturn> postReturnList;

	public List<PostReturn> getPostReturnList() {
		return postReturnList;
	}

	public void setPostReturnList(List<PostReturn> postReturnList) {
		this.postReturnList = postReturnList;
	}
}
