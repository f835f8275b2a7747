/*
 * Carries one pushed news item: who posted it (nickname and photo), its text, a logo and its time.
 * Every field is a String, date_time included, so nothing here parses or checks values and each
 * getter returns exactly what its setter stored, or null if never set.
 */
package com.miverix.lulu.db.model;

public class DB_GetPushListByMemberId extends Bean {
	private String news_id;
	private String member_nick_name;
	private String member_photo;
	private String content;
	private String news_logo;
	private String date_time;

	public String getNews_id() {
		return news_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public String getMember_nick_name() {
		return member_nick_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	public String getMember_photo() {
		return member_photo;
	}

	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNews_logo() {
		return news_logo;
	}

	public void setNews_logo(String news_logo) {
		this.news_logo = news_logo;
	}

	public String getDate_time() {
		return date_time;
	}

	public void setDate_time(String date_time) {
		this.date_time = date_time;
	}

}
