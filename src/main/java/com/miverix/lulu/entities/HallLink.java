/*
 * Describes one hall link: the game, guild, post and news ids it may point to, its own id, a
 * level, a display name, an image and the link target, all as Strings. Each accessor reads or
 * replaces one field directly, and nothing checks which target ids are filled or that hall_link is
 * well formed.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * desc: 游侠大厅Link实体类
 */
public class HallLink implements INoProguard {

	private String game_id;
	private String sociaty_id;
	private String hall_link_id;
	/**
	 * hall_level is text, so ordering by it needs parsing by the caller: as strings, "10" sorts
	 * before "9".
	 */
	private String hall_level;
	private String post_id;
	private String news_id;
	private String hall_link_name;
	private String hall_image;
	/**
	 * hall_link is stored exactly as set, with no URL parsing.
	 */
	private String hall_link;
	
	public String getGame_id() {
		return game_id;
	}
	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}
	public String getSociaty_id() {
		return sociaty_id;
	}
	public void setSociaty_id(String sociaty_id) {
		this.sociaty_id = sociaty_id;
	}
	public String getHall_link_id() {
		return hall_link_id;
	}
	public void setHall_link_id(String hall_link_id) {
		this.hall_link_id = hall_link_id;
	}
	public String getHall_level() {
		return hall_level;
	}
	public void setHall_level(String hall_level) {
		this.hall_level = hall_level;
	}
	public String getPost_id() {
		return post_id;
	}
	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}
	public String getNews_id() {
		return news_id;
	}
	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}
	public String getHall_link_name() {
		return hall_link_name;
	}
	public void setHall_link_name(String hall_link_name) {
		this.hall_link_name = hall_link_name;
	}
	public String getHall_image() {
		return hall_image;
	}
	public void setHall_image(String hall_image) {
		this.hall_image = hall_image;
	}
	public String getHall_link() {
		return hall_link;
	}
	public void setHall_link(String hall_link) {
		this.hall_link = hall_link;
	}
}
