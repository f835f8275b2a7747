/*
 * Holds one lottery record as public, mutable fields with no logic; isSelect is the only field
 * given a starting value, false.
 */
package com.miverix.lulu.http.model;

import com.prinetra.lib.data.model.BaseEntity;

public class LotteryBean extends BaseEntity {
	public String description;
	public String name;
	public int lottery_total;
	public String lottery;
	public String cdkey;
	public int lottery_user_id;
	public int member_id;
	public int num;
	public boolean isSelect = false;
	public String member_nick_name;
	public int lottery_left;
	public String mark;
	public int rule_id;
	public String created;
}
