package com.miverix.lulu.http.model;

import java.io.Serializable;

/**
 * 评论Model
 * 
 */
public class ForumBodyBean extends BaseModel implements Serializable {
	/**
	 * Serialization version for this form. Changing it makes older serialized data unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Fields are public and are assigned directly. There are no accessors or checks.
	 */
	public String message;
    public String name;
    public String bbsurl;
    public int tid;
    public String forumUrl;
    public String img;// 发布人图标
    public String subject;//回帖内容
    public long replies;//论坛回复人数
    public String title;
	
    /**
	 * 踩或者是赞的变量<br>
	 * 是否是作者本人<br>
	 */
	public boolean isOwner;// 是否是作者本人
	public boolean hasZan;// 是否已经赞了
	public long number;

	/**
	 * 日期
	 */
	public String dateline;

	/**
	 * 帖子ID
	 */
	public String robtype;
	
	/**
	 * 发布者ID
	 */
	public String authorid;

	/**
	 * 发布者名称
	 */
	public String author;

	/**
	 * 楼主
	 */
	public String username;

	/**
	 * 昵称
	 */
	public String nickname;

	/**
	 * 标记/排列
	 */
	public int position;

	/**
	 * 回帖数量
	 */
	public int commentnum;

	/**
	 * 版块ID
	 */
	public int fid;
	
    /**
     * type 0为发表话题，1为评论.
     */
    public int type = 0;

	/**
	 * 楼层关系标记 （1为主回复.2位次回复）
	 */
	public int isGap;

	/** A favourite's post id and its game's icon. */
	public int forum_id;
	public String forum_icon;

	public int getForum_id() {
		return forum_id;
	}

	public String getForum_icon() {
		return forum_icon;
	}
}
