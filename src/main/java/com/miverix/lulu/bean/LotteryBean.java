/*
 * Holds one lottery record in public fields with no methods. isSelect starts false and is the only
 * field given an initial value.
 */
package com.miverix.lulu.bean;

public class LotteryBean extends Bean{

	private static final long serialVersionUID = 1L;
	public String mark;
	public String cdkey;
	public String lottery;
	public int member_id;
	public int lottery_left;
	public int num;
	public String created;
	public int rule_id;
	public int lottery_user_id;
	public String member_nick_name;
	public String name;
	public String description;
	public int lottery_total;
	public boolean isSelect = false;
	
}
