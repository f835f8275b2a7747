/*
 * Adds a link name, image and link to HallLink and keeps a game_id of its own.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * 游戏厅游戏链接实体类
 */
public class GameLink extends HallLink  implements INoProguard {

	/**
	 * 链接名称
	 */
	private String game_link_name;
	/**
	 * 链接图片
	 */
	private String game_image;
	/**
	 * 链接
	 */
	private String game_link;

	/**
	 * 游戏ID
	 */
	private String game_id;

	public String getGame_link_name() {
		return game_link_name;
	}

	public void setGame_link_name(String game_link_name) {
		this.game_link_name = game_link_name;
	}

	public String getGame_image() {
		return game_image;
	}

	public void setGame_image(String game_image) {
		this.game_image = game_image;
	}

	public String getGame_link() {
		return game_link;
	}

	public void setGame_link(String game_link) {
		this.game_link = game_link;
	}

	/**
	 * These overrides read and write only this class's private game_id, so code that calls them
	 * through a HallLink reference also gets this field.
	 */
	@Override
	public String getGame_id() {	
		return game_id;
	}

	@Override
	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

}
