/*
 * Holds a GameBarPost reply on top of ResponseBase, with one field for a list of posts and one for
 * a single post.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.GameBarPost;

import java.util.List;

public class ResponseGameBarPost extends ResponseBase {
	/**
	 * Either field may be unset, so callers must null-check before use.
	 */
	private List<GameBarPost> gameBarPostList;
	private GameBarPost gameBarPost;

	public GameBarPost getGameBarPost() {
		return gameBarPost;
	}

	public void setGameBarPost(GameBarPost gameBarPost) {
		this.gameBarPost = gameBarPost;
	}

	public List<GameBarPost> getGameBarPostList() {
		return gameBarPostList;
	}

	public void setGameBarPostList(List<GameBarPost> gameBarPostList) {
		this.gameBarPostList = gameBarPostList;
	}
}
