/*
 * Holds one entry of the hall list and gathers three groups of fields in a single class:
 * news-style fields (id, title, images, game name, author and time), a selectable game's
 * attributes, and a guild leader's post (会长动态). Nothing in the class ties the groups together or
 * requires any of them to be filled, so fields that are never set stay null. itemViewType is a
 * plain int stored for the list item type; the class itself never reads it. Every accessor returns
 * or replaces its own field directly, with no validation, defaults or cross-field logic, and no
 * call order is required.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * desc: 游侠大厅实体类
 */
public class Hall implements INoProguard{

	/**
	 * The id is a String; no uniqueness or format is enforced here.
	 */
	private String news_id;		// 资讯编号
	/**
	 * Four String fields share one declaration, yet each still has its own getter and setter
	 * further down; the inline comments label title and image as the guild name and avatar.
	 */
	private String title,		// 公会名称
	image,						// 公会头像
	game_name,					// 游戏名称
	author_photo;				// 作者头像
	private String author_name;	// 发布作者
	private String add_time;	// 发布时间
	/**
	 * official_image and member_photo are separate from image and author_photo, and each accessor
	 * reads only its own field.
	 */
	private String official_image; // 官网头像
	private String member_photo; // 成员头像
	
	// 选择相关游戏======================================
	private String game_id;
	/**
	 * The game fields repeat the set held by GiftContent, one String each, with no conversion of
	 * numeric-looking values such as size, point or hot.
	 */
	private String game_cname;
	private String game_ename;
	private String game_type;
	private String game_time;
	private String game_log;
	private String game_explain;
	private String game_link;
	private String game_adown;
	private String game_idown;
	private String game_level;
	private String game_system;
	private String game_method;
	private String game_hot;
	private String game_image;
	private String game_point;
	private String game_size;
	private String game_color;
	private String game_bbs_id;
	private String game_like;
	private String game_time_level;
	
	// 会长动态=========================================
	private String post_id;
	/**
	 * The post refers to its author, guild and game by id strings only; this class holds no
	 * references to other entity objects.
	 */
	private String post_author_id;
	private String post_title;
	private String post_content;
	private String post_time;
	private String post_sociaty_id;
	private String post_game_id;
	/**
	 * post_top and post_type are text values; no flag or enum check is applied when they are set.
	 */
	private String post_top;
	private String post_type;
	/**
	 * The author's nick name is stored here separately from author_name, and the two are never
	 * compared or synchronised.
	 */
	private String post_author_nick_name;
	private String post_from;
	
	// 列表项类型
	private int itemViewType;

	// gets and sets===================================================
	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getOfficial_image() {
		return official_image;
	}

	public void setOfficial_image(String official_image) {
		this.official_image = official_image;
	}

	public String getNews_id() {
		return news_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getGame_name() {
		return game_name;
	}

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}

	public String getAuthor_photo() {
		return author_photo;
	}

	public void setAuthor_photo(String author_photo) {
		this.author_photo = author_photo;
	}
	
	/**
	 * The game accessors start here in field order; like the rest, they return null for fields
	 * never set.
	 */
	public String getGame_id() {
		return game_id;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

	public String getGame_cname() {
		return game_cname;
	}

	public void setGame_cname(String game_cname) {
		this.game_cname = game_cname;
	}

	public String getGame_ename() {
		return game_ename;
	}

	public void setGame_ename(String game_ename) {
		this.game_ename = game_ename;
	}

	public String getGame_type() {
		return game_type;
	}

	public void setGame_type(String game_type) {
		this.game_type = game_type;
	}

	public String getGame_time() {
		return game_time;
	}

	public void setGame_time(String game_time) {
		this.game_time = game_time;
	}

	public String getGame_log() {
		return game_log;
	}

	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}

	public String getGame_explain() {
		return game_explain;
	}

	public void setGame_explain(String game_explain) {
		this.game_explain = game_explain;
	}

	public String getGame_link() {
		return game_link;
	}

	public void setGame_link(String game_link) {
		this.game_link = game_link;
	}

	public String getGame_adown() {
		return game_adown;
	}

	public void setGame_adown(String game_adown) {
		this.game_adown = game_adown;
	}

	public String getGame_idown() {
		return game_idown;
	}

	public void setGame_idown(String game_idown) {
		this.game_idown = game_idown;
	}

	public String getGame_level() {
		return game_level;
	}

	public void setGame_level(String game_level) {
		this.game_level = game_level;
	}

	public String getGame_system() {
		return game_system;
	}

	public void setGame_system(String game_system) {
		this.game_system = game_system;
	}

	public String getGame_method() {
		return game_method;
	}

	public void setGame_method(String game_method) {
		this.game_method = game_method;
	}

	public String getGame_hot() {
		return game_hot;
	}

	public void setGame_hot(String game_hot) {
		this.game_hot = game_hot;
	}

	public String getGame_image() {
		return game_image;
	}

	public void setGame_image(String game_image) {
		this.game_image = game_image;
	}

	public String getGame_point() {
		return game_point;
	}

	public void setGame_point(String game_point) {
		this.game_point = game_point;
	}

	public String getGame_size() {
		return game_size;
	}

	public void setGame_size(String game_size) {
		this.game_size = game_size;
	}

	public String getGame_color() {
		return game_color;
	}

	public void setGame_color(String game_color) {
		this.game_color = game_color;
	}

	public String getGame_bbs_id() {
		return game_bbs_id;
	}

	public void setGame_bbs_id(String game_bbs_id) {
		this.game_bbs_id = game_bbs_id;
	}

	public String getGame_like() {
		return game_like;
	}

	public void setGame_like(String game_like) {
		this.game_like = game_like;
	}

	public String getGame_time_level() {
		return game_time_level;
	}

	public void setGame_time_level(String game_time_level) {
		this.game_time_level = game_time_level;
	}

	/**
	 * The post accessors read and write only the post_ fields, so filling a post leaves the news
	 * and game fields unchanged.
	 */
	public String getPost_id() {
		return post_id;
	}

	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}

	public String getPost_author_id() {
		return post_author_id;
	}

	public void setPost_author_id(String post_author_id) {
		this.post_author_id = post_author_id;
	}

	public String getPost_title() {
		return post_title;
	}

	public void setPost_title(String post_title) {
		this.post_title = post_title;
	}

	public String getPost_content() {
		return post_content;
	}

	public void setPost_content(String post_content) {
		this.post_content = post_content;
	}

	public String getPost_time() {
		return post_time;
	}

	public void setPost_time(String post_time) {
		this.post_time = post_time;
	}

	public String getPost_sociaty_id() {
		return post_sociaty_id;
	}

	public void setPost_sociaty_id(String post_sociaty_id) {
		this.post_sociaty_id = post_sociaty_id;
	}

	public String getPost_game_id() {
		return post_game_id;
	}

	public void setPost_game_id(String post_game_id) {
		this.post_game_id = post_game_id;
	}

	public String getPost_top() {
		return post_top;
	}

	public void setPost_top(String post_top) {
		this.post_top = post_top;
	}

	public String getPost_type() {
		return post_type;
	}

	public void setPost_type(String post_type) {
		this.post_type = post_type;
	}

	/**
	 * author_name belongs to the news-style group even though its accessor sits among the post
	 * accessors.
	 */
	public String getAuthor_name() {
		return author_name;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public String getMember_photo() {
		return member_photo;
	}

	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}

	public String getPost_author_nick_name() {
		return post_author_nick_name;
	}

	public void setPost_author_nick_name(String post_author_nick_name) {
		this.post_author_nick_name = post_author_nick_name;
	}

	/**
	 * Returns 0 when setItemViewType was never called, because an int field defaults to zero, so
	 * an unset entry reports the same value as one explicitly set to 0.
	 */
	public int getItemViewType() {
		return itemViewType;
	}

	/**
	 * The parameter is named itemType but is stored into itemViewType; any int is accepted,
	 * negative values included.
	 */
	public void setItemViewType(int itemType) {
		this.itemViewType = itemType;
	}

	/**
	 * post_from is plain text with no check against any set of sources.
	 */
	public String getPost_from() {
		return post_from;
	}

	public void setPost_from(String post_from) {
		this.post_from = post_from;
	}
}
