/*
 * Holds one guild notice: its author, its text, the object id it refers to, a type id and its
 * time. getAdd_time uses the created_at string when one is set, and only otherwise formats the
 * add_time seconds as day/month/year text. Several setters take other field names and store them
 * in existing fields.
 */
package com.miverix.lulu.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SociatyNoticeBean extends Bean {

	/**
	 * 添加时间（秒）
	 */
	private int add_time;

	private String news_author_nickname;

	private int news_author_id;

	private String news_content;
	
	private int object_id;
	
	private int typeid;

	public String getNews_author_nickname() {
		return news_author_nickname;
	}

	public void setNews_author_nickname(String news_author_nickname) {
		this.news_author_nickname = news_author_nickname;
	}

	public int getNews_author_id() {
		return news_author_id;
	}

	public void setNews_author_id(int news_author_id) {
		this.news_author_id = news_author_id;
	}

	public String getNews_content() {
		return news_content;
	}

	public void setNews_content(String news_content) {
		this.news_content = news_content;
	}

	/**
	 * Returns created_at whenever it is non-null, even when it is empty. Otherwise it formats
	 * add_time, so a notice with add_time 0 and no created_at shows the epoch instant in the
	 * device's time zone.
	 */
	public String getAdd_time() {
		return created_at != null ? created_at : fomatDate(add_time);
	}

	public void setAdd_time(int add_time) {
		this.add_time = add_time;
	}

	public int getObject_id() {
		return object_id;
	}

	public void setObject_id(int object_id) {
		this.object_id = object_id;
	}

	public int getTypeid() {
		return typeid;
	}

	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}

	/**
	 * Multiplies by 1000L so the product is a long. With int arithmetic, any time above 2,147,483
	 * seconds would overflow. For example, 90 seconds becomes 90,000 ms. The output uses the
	 * default time zone and locale, and making a new SimpleDateFormat on each call keeps instances
	 * from being shared between threads.
	 */
	public String fomatDate(int time) {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
				.format(new Date(time * 1000L));
	}

	// The notice as SociatyNoticeActivity reads it from the guild's notice list (its
	// text is the news content, the guild it belongs to the object id).
	private String created_at;

	private String date;

	private int sup;

	/**
	 * Writes news_content, the same field behind getNews_content.
	 */
	public void setContent(String content) {
		this.news_content = content;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Writes the inherited id field, since this class declares none.
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Writes object_id, so getObject_id returns this value.
	 */
	public void setReferer_id(int referer_id) {
		this.object_id = referer_id;
	}

	public void setSup(int sup) {
		this.sup = sup;
	}
}
