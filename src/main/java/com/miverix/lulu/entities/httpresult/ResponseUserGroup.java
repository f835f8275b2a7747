/*
 * Adds to the ResponseBase answer fields a list of user groups and a single UserGroup; the two are
 * set separately and each stays null until its setter runs.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.UserGroup;

import java.util.List;

public class ResponseUserGroup extends ResponseBase {
	private List<UserGroup> listUserGroup;
	private UserGroup userGroup;

	public List<UserGroup> getListUserGroup() {
		return listUserGroup;
	}

	public void setListUserGroup(List<UserGroup> listUserGroup) {
		this.listUserGroup = listUserGroup;
	}

	public UserGroup getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(UserGroup userGroup) {
		this.userGroup = userGroup;
	}
}
