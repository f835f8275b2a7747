/*
 * Static wrapper passing a member id to the API's message-mission call and returning its entry.
 */
package com.miverix.lulu.data.manager.task;

import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.service.ClientManager;

/**
 * 任务相关
 * 
 */
public class TaskManager extends ClientManager {

	public static BaseEntry memberMessageMission(long member_id) {
		return getApi().memberMessageMission(member_id);
	}
}
