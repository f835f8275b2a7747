package com.miverix.lulu.bean;

/**
 * 获取的奖品
 */
public class MyAwardBean {

	/**
	 * 中奖时间
	 */
	public String time;
	
	/**
	 * 中奖内容
	 */
	public String content;
	
	/**
	 * 奖品名称
	 */
	public String goodsName;
	
}
