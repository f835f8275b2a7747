/*
 * Holds one notice entry and returns its time as formatted text. add_time is stored as int
 * seconds, and getAdd_time turns it into a date string through fomatDate.
 */
package com.miverix.lulu.http.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SociatyNoticeBean extends BaseModel{
	
	private String news_author_nickname;
	private int news_author_id;
	private String news_content;
	private int add_time;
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
	public String getAdd_time() {
		return fomatDate(add_time);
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
	
	public String fomatDate(int mDate){
		// A new formatter is built on each call, so no SimpleDateFormat instance is shared between
		// threads.
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// The 1000L makes the multiplication long, so seconds become milliseconds without int
		// overflow; for example, 1,500,000,000 * 1000 exceeds the int maximum of 2,147,483,647.
		// The output uses the device's default time zone.
		return format.format(new Date(mDate * 1000L));
	}
	
	
	
}
