/*
 * Holds one game's news, activity or guide item as plain strings: id, title, game, type, link,
 * image and the time it was added. The fields carry snake_case names, and each has a getter and a
 * setter. Nothing is checked or converted on the way in or out.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * A game's news, activity or guide item.
 */
public class GameAct implements INoProguard {
	private String news_id;
	private String news_title;
	private String news_game;
	/**
	 * news_type is a string, and the values it can take are not fixed by this class.
	 */
	private String news_type;
	private String news_url;
	private String news_image;
	/**
	 * add_time stays the raw string and is never parsed into a date here.
	 */
	private String add_time;

	public String getNews_id() {
		return news_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public String getNews_title() {
		return news_title;
	}

	public void setNews_title(String news_title) {
		this.news_title = news_title;
	}

	public String getNews_game() {
		return news_game;
	}

	public void setNews_game(String news_game) {
		this.news_game = news_game;
	}

	public String getNews_type() {
		return news_type;
	}

	public void setNews_type(String news_type) {
		this.news_type = news_type;
	}

	public String getNews_url() {
		return news_url;
	}

	public void setNews_url(String news_url) {
		this.news_url = news_url;
	}

	public String getNews_image() {
		return news_image;
	}

	public void setNews_image(String news_image) {
		this.news_image = news_image;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}
