/*
 * Adds to the ResponseBase answer fields a list of posts and a single post; each stays null until
 * its setter runs.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.Post;

import java.util.List;

public class ResponsePost extends ResponseBase {
	private List<Post> postList;
	private Post post;

	public List<Post> getPostList() {
		return postList;
	}

	public void setPostList(List<Post> postList) {
		this.postList = postList;
	}

	public Post getPost() {
		return post;
	}

	public void setPost(Post post) {
		this.post = post;
	}
}
