/*
 * Holds a post or news entry's title, image and game name, and each getter returns the string "0"
 * from NULL when its field is null, so these getters never return null. An empty string is
 * returned unchanged.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * desc: 游侠大厅帖子列表实体类
 */
public class HallPostOrNews implements INoProguard {
	
	static final String NULL = "0";
	
	// 标题
	private String title;	
	public String getTitle() {
		// For example, after setTitle(null), getTitle() returns "0", the same as after
		// setTitle("0").
		return title == null ? NULL : title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	// 头像
	private String image;	
	public String getImage() {
		return image == null ? NULL : image;
	}
	public void setImage(String image) {
		this.image = image;
	}

	// 游戏名字
	private String game_name;
	public String getGame_name() {
		return game_name == null ? NULL : game_name;
	}
	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}
}
