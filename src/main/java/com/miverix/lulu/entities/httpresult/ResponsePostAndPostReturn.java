/*
 * Pairs one Post with a list of PostReturn entries on top of ResponseBase.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.PostReturn;

import java.util.List;

public class ResponsePostAndPostReturn extends ResponseBase {
	private Post post;
	/**
	 * May stay null when no list has been set.
	 */
	private List<PostReturn> postReturnList;

	public Post getPost() {
		return post;
	}

	public void setPost(Post post) {
		this.post = post;
	}

	public List<PostReturn> getPostReturnList() {
		return postReturnList;
	}

	public void setPostReturnList(List<PostReturn> postReturnList) {
		this.postReturnList = postReturnList;
	}

}
