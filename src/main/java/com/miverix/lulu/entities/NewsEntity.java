/*
 * Holds one news article as plain strings: id, title, link, body text and the time it was added.
 * Each field has a getter and a setter, and nothing is checked or converted.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * One news article.
 */
public class NewsEntity implements INoProguard {
	private String news_id;
	private String news_title;
	private String news_url;
	/**
	 * news_content holds the article text itself, next to the news_url link.
	 */
	private String news_content;
	/**
	 * add_time is kept as the raw string and is not parsed.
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

	public String getNews_url() {
		return news_url;
	}

	public void setNews_url(String news_url) {
		this.news_url = news_url;
	}

	public String getNews_content() {
		return news_content;
	}

	public void setNews_content(String news_content) {
		this.news_content = news_content;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}
