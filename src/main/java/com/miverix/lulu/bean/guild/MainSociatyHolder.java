package com.miverix.lulu.bean.guild;

/**
 * All fields are private and have no accessors, so no other class can read or set them.
 */
public class MainSociatyHolder {
	private int signedCount;//排名
	private int gift_count;//公会礼包数量
	private int member_count;//公会成员数
	private boolean isSigned;//是否签到
	private long sociaty_id;//公会ID
	private String sociaty_logo;//公会LOGO
	private String sociaty_banner;//公会头部头图
	private String sociaty_board;//签到列表排行榜图
	private String sociaty_notice;//公会公告
	private int countinueCount;//连续签到天数
}
