/*
 * Holds one news or community post, parsed from JSON and stored as a row. Most fields pair a JSON
 * key with @Column. click has a JSON key only, so it is filled from the response but is not
 * declared as a column. The getters and setters are plain.
 */
package com.miverix.lulu.data.model.discover;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class News extends Model implements Serializable {
	/**
	 * The JSON key is "Id" with a capital I, and the column is "news_id". Jackson matches keys
	 * case-sensitively by default, so a key "id" would leave newsId at 0.
	 */
	@JsonProperty("Id")
	@Column(name = "news_id")
	private int newsId;
	@JsonProperty("icon")
	@Column
	private String icon;
	@JsonProperty("name")
	@Column
	private String name;
	@JsonProperty("title")
	@Column
	private String title;
	@JsonProperty("time")
	@Column
	private String time;
	@JsonProperty("content")
	@Column
	private String content;
	@JsonProperty("community_type")
	@Column
	private int community_type;
	@JsonProperty("url")
	@Column
	private String url;
	/**
	 * The key content_pic feeds the field pics, so its accessors are getPics and setPics, not
	 * names built from the key.
	 */
	@JsonProperty("content_pic")
	@Column
	private String pics;
	@JsonProperty("typename")
	@Column
	private String typename;
	@JsonProperty("click")
	private long  click;
	
	
	
	
	public long getClick() {
		return click;
	}

	public void setClick(long click) {
		this.click = click;
	}

	public String getPics() {
		return pics;
	}

	public void setPics(String pics) {
		this.pics = pics;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public int getNewsId() {
		return newsId;
	}

	public void setNewsId(int newsId) {
		this.newsId = newsId;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getCommunity_type() {
		return community_type;
	}

	public void setCommunity_type(int community_type) {
		this.community_type = community_type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
