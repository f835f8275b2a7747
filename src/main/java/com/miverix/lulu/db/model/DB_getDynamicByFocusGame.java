/*
 * Describes one news item from a game feed for the xUtils-mapped getDynamicByFocusGame table. It
 * carries game details, news text and links, and fundraising totals with a list of return entries.
 * Getters and setters pass values through unchanged. Every value other than the key is a String or
 * a list, so numbers such as counts and totals stay as text. The class is Serializable, so
 * serializing an instance also serializes the return_content list and its elements.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.belvaro.lulu.net.utils.INoProguard;

import java.io.Serializable;
import java.util.List;

@Table(name = "getDynamicByFocusGame")
public class DB_getDynamicByFocusGame implements INoProguard, Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Yes and no flags held as strings. A field matches them only through equals, since == on
	 * strings compares references.
	 */
	public static final String ASSIST_Y = "1";
	public static final String ASSIST_N = "0";

	/**
	 * Also a string constant, in line with the id fields of this class, which are all Strings
	 * except the long key.
	 */
	public static final String OFFICAL_ID = "-1";

	/**
	 * Row key with a capitalised name; setId assigns it without this because the parameter name
	 * differs only by case.
	 */
	@Id
	private long Id;

	@Column(column = "game_cname")
	private String game_cname;//游戏名称

	@Column(column = "game_log")
	private String game_log;//游戏logo

	@Column(column = "game_id")
	private String game_id;//游戏id

	// raise 相关
	@Column(column = "is_raise")
	private String is_raise;// 是否为集资新闻

	@Column(column = "news_content")
	private String news_content;// 文字内容

	@Column(column = "news_type")
	private String news_type;// 新闻类型

	@Column(column = "news_level")
	private String news_level;// 新闻等级

	private String date_time;// 日期

	@Column(column = "count")
	private String count;

	@Column(column = "game_image")
	private String game_image;// 图片

	@Column(column = "news_id")
	private String news_id;// 新闻id

	@Column(column = "news_title")
	private String news_title;// 新闻标题

	@Column(column = "news_url")
	private String news_url;// 新闻URL

	@Column(column = "news_logo")
	private String news_logo;// 新闻LOGO

	@Column(column = "add_time")
	private String add_time;// 日期

	@Column(column = "raise_total")
	private String raise_total;

	@Column(column = "return_total")
	private String return_total;

	/**
	 * A list rather than a single value. getReturn_content returns the held list itself, so
	 * changes made through it affect this object.
	 */
	@Column(column = "return_content")
	private List<DB_Return_Content> return_content;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public String getGame_cname() {
		return game_cname;
	}

	public void setGame_cname(String game_cname) {
		this.game_cname = game_cname;
	}

	public String getGame_log() {
		return game_log;
	}

	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}

	public String getGame_id() {
		return game_id;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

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

	public String getNews_logo() {
		return news_logo;
	}

	public void setNews_logo(String news_logo) {
		this.news_logo = news_logo;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getRaise_total() {
		return raise_total;
	}

	public void setRaise_total(String raise_total) {
		this.raise_total = raise_total;
	}

	public String getReturn_total() {
		return return_total;
	}

	public void setReturn_total(String return_total) {
		this.return_total = return_total;
	}

	public List<DB_Return_Content> getReturn_content() {
		return return_content;
	}

	public void setReturn_content(List<DB_Return_Content> return_content) {
		this.return_content = return_content;
	}

	public String getIs_raise() {
		return is_raise;
	}

	public void setIs_raise(String is_raise) {
		this.is_raise = is_raise;
	}

	public String getNews_content() {
		return news_content;
	}

	public void setNews_content(String news_content) {
		this.news_content = news_content;
	}

	public String getNews_type() {
		return news_type;
	}

	public void setNews_type(String news_type) {
		this.news_type = news_type;
	}

	public String getNews_level() {
		return news_level;
	}

	public void setNews_level(String news_level) {
		this.news_level = news_level;
	}

	public String getDate_time() {
		return date_time;
	}

	public void setDate_time(String date_time) {
		this.date_time = date_time;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getGame_image() {
		return game_image;
	}

	public void setGame_image(String game_image) {
		this.game_image = game_image;
	}

	@Override
	public String toString() {
		// Only raise_total is printed, so two items with different news ids can produce the same
		// string.
		return "DB_getDynamicByFocusGame [raise_total=" + raise_total + "]";
	}

}
