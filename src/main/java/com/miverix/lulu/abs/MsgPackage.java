package com.miverix.lulu.abs;

/**
 * Fields of one push message, handed to PushMsgAbs.doSomething.
 */
public class MsgPackage {
	/** 类型 */
	public int type;
	/** 详情ID */
	public String post_id;
	/** 游戏ID */
	public int game_id;
	/** 标题 */
	public String notice_title;
	/** 内容 */
	public String notice_content;
	/** 图片地址 */
	public String notice_imgUrl;
	/** 链接地址 */
	public String web_url;
	/** 批量发送（组） */
	public int group;
	/** 批量发送（ID列表） */
	public int[] member_ids;
	/** 推送ID */
	public int push_id;
	/** 推送时间 */
	public long push_time;
}
