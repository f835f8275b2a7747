/*
 * Pairs one Post with the list of PostReturn entries kept beside it; both are only set and read
 * through accessors, with no checks.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

import java.util.List;

public class GameBarPost  implements INoProguard {
	/**
	 * 帖子信息
	 */
	private Post post;
	/**
	 * 盖楼数据
	 */
	private List<PostReturn> postReturn;
	
	public Post getPost() {
		return post;
	}
	public void setPost(Post post) {
		this.post = post;
	}
	public List<PostReturn> getPostReturn() {
		return postReturn;
	}
	public void setPostReturn(List<PostReturn> postReturn) {
		this.postReturn = postReturn;
	}
	

}
