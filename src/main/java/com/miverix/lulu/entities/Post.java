/*
 * Holds one forum post as mutable fields. These are ids for the post, its sociaty, its author and
 * its game, followed by content, title, type, top flag, source, counters and display names and
 * photos, plus three int fields for view type, item type and like state. Every accessor reads or
 * writes one field with no checks. setPost_like and setPost_good_count both write post_like, so
 * whichever was called last decides what getPost_like returns. The class is Serializable without a
 * declared version id, so the JVM derives one from the class shape.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

import java.io.Serializable;

/**
 * 帖子实体
 */
public class Post implements Serializable,INoProguard {
	/**
	 * Int codes 0 and 1 for collected and already-liked posts; nothing in this class assigns or
	 * checks them.
	 */
	public static final int COLLECT_POST = 0;//收藏的帖子
	public static final int ALREADY_LIKE = 1;//已经赞的帖子
	/**
	 * 帖子唯一标识
	 */
	private String post_id;
	/**
	 * 所属公会
	 */
	private String post_sociaty_id;
	/**
	 * 发帖人
	 */
	private String post_author_id;
	/**
	 * 时间点
	 */
	private String post_time;
	/**
	 * 内容
	 */
	private String post_content;
	/**
	 * 标题
	 */
	private String post_title;
	/**
	 * 类型
	 */
	private String post_type;
	/**
	 * 置顶
	 */
	private String post_top;
	/**
	 * 来源
	 */
	private String post_from;
	
	/**
	 * 回复数
	 */
	private String post_return_count;
	
	/**
	 * 好评
	 */
	private String post_like;
	
	/**
	 * 回复内容
	 */
	private String post_return_content;
	/**
	 * 游戏ID
	 */
	private String post_game_id;
	/**
	 * 成员昵称
	 */
	private String post_author_nick_name;
	/**
	 * 用户头像
	 */
	private String member_photo;
	
	/**
	 * These five fields repeat author, game and sociaty details next to the post_* ids. They are
	 * set independently, so author_name can differ from post_author_nick_name or member_nick_name
	 * if a caller fills only one.
	 */
	private String author_name;
	private String author_photo;
	private String game_id;
	private String game_name;
	private String sociaty_name;
	
	/**
	 * 帖子图片
	 */
	private String post_image;
	/**
	 * 关注数量
	 */
	private String attentionNum;
	/**是否关注*/
	private String isAttention;
	/**
	 * Defaults to 0 until set, so a post that was never assigned a view type reads as type 0.
	 */
	private int itemViewType;
	/**
	 * Int defaulting to 0, the same value as COLLECT_POST, so an unset item_type compared with
	 * those constants matches COLLECT_POST.
	 */
	private int item_type;//帖子所属类型
	/**
	 * Int rather than boolean; it stays 0 until setIs_like is called.
	 */
	private int is_like;
	
	private String member_nick_name;

	public int getItem_type() {
		return item_type;
	}

	public void setItem_type(int item_type) {
		this.item_type = item_type;
	}

	public String getMember_nick_name() {
		return member_nick_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	/**
	 * Writes the same field as setPost_good_count below; either name works, and the last call
	 * wins.
	 */
	public void setPost_like(String post_like) {
		this.post_like = post_like;
	}

	public String getPost_image() {
		return post_image;
	}

	public void setPost_image(String post_image) {
		this.post_image = post_image;
	}

	/**
	 * Counts such as attentionNum, post_return_count and post_like are strings, so arithmetic on
	 * them needs parsing by the caller.
	 */
	public String getAttentionNum() {
		return attentionNum;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public String getAuthor_photo() {
		return author_photo;
	}

	public String getGame_id() {
		return game_id;
	}

	public String getIsAttention() {
		return isAttention;
	}

	public int getItemViewType() {
		return itemViewType;
	}

	public String getMember_photo() {
		return member_photo;
	}

	public String getPost_author_id() {
		return post_author_id;
	}

	public String getPost_author_nick_name() {
		return post_author_nick_name;
	}

	public String getPost_content() {
		return post_content;
	}

	public String getPost_game_id() {
		return post_game_id;
	}

	public String getPost_id() {
		return post_id;
	}

	public String getPost_sociaty_id() {
		return post_sociaty_id;
	}

	public String getPost_time() {
		return post_time;
	}

	public String getPost_title() {
		return post_title;
	}

	public String getPost_top() {
		return post_top;
	}

	public String getPost_type() {
		return post_type;
	}



	public void setAttentionNum(String attentionNum) {
		this.attentionNum = attentionNum;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public void setAuthor_photo(String author_photo) {
		this.author_photo = author_photo;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

	public void setIsAttention(String isAttention) {
		this.isAttention = isAttention;
	}

	public void setItemViewType(int itemViewType) {
		this.itemViewType = itemViewType;
	}

	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}

	public void setPost_author_id(String post_author_id) {
		this.post_author_id = post_author_id;
	}

	public void setPost_author_nick_name(String post_author_nick_name) {
		this.post_author_nick_name = post_author_nick_name;
	}

	public void setPost_content(String post_content) {
		this.post_content = post_content;
	}

	public void setPost_game_id(String post_game_id) {
		this.post_game_id = post_game_id;
	}

	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}

	public void setPost_sociaty_id(String post_sociaty_id) {
		this.post_sociaty_id = post_sociaty_id;
	}

	public String getSociaty_name() {
		return sociaty_name;
	}

	public void setSociaty_name(String sociaty_name) {
		this.sociaty_name = sociaty_name;
	}

	public String getGame_name() {
		return game_name;
	}

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}

	public void setPost_time(String post_time) {
		this.post_time = post_time;
	}

	public void setPost_title(String post_title) {
		this.post_title = post_title;
	}

	public void setPost_top(String post_top) {
		this.post_top = post_top;
	}

	public void setPost_type(String post_type) {
		this.post_type = post_type;
	}

	public String getPost_from() {
		return post_from;
	}

	public void setPost_from(String post_from) {
		this.post_from = post_from;
	}

	public String getPost_return_count() {
		return post_return_count;
	}

	public void setPost_return_count(String post_return_count) {
		this.post_return_count = post_return_count;
	}

	public String getPost_like() {
    return post_like;
  }

  /**
   * Despite its name, this stores into post_like, the field read by getPost_like: calling
   * setPost_like("3") and then setPost_good_count("5") leaves getPost_like returning "5".
   */
  public void setPost_good_count(String post_like) {
    this.post_like = post_like;
  }

  public String getPost_return_content() {
    return post_return_content;
  }

  public void setPost_return_content(String post_return_content) {
    this.post_return_content = post_return_content;
  }

	public int getIs_like() {
		return is_like;
	}

	public void setIs_like(int is_like) {
		this.is_like = is_like;
	}

	
}
