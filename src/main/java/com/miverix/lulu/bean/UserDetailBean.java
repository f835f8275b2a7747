/*
 * Bundles a User with an int coin count and a list of InterestSociaty entries. The setters keep
 * the very objects they are given, so later changes to them show through this bean.
 */
package com.miverix.lulu.bean;

import java.util.List;

public class UserDetailBean extends Bean {

	private static final long serialVersionUID = 1L;

	private int coin;

	private User user;

	private List<InterestSociaty> __list;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public List<InterestSociaty> get__list() {
		return __list;
	}

	public void set__list(List<InterestSociaty> list) {
		this.__list = list;
	}

	public int getCoin() {
		return coin;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

}
