/*
 * Holds one lottery user record in public fields with no methods or checks.
 */
package com.miverix.lulu.bean;

public class LotteryUserBean extends Bean{

	private static final long serialVersionUID = 1L;
	public int member_id;
	public String member_nick_name;
	public int rule_id;
	public String created;
	public String name;
	public String description;
	public String showSentence;	//最新幸运赛的语句
	
}
