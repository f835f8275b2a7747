/*
 * Loads circle notification pages from the client API into the local DynamicModel table keyed by
 * notifyId. It clears that table when the server reply confirms the notifications were emptied.
 */
package com.miverix.lulu.data.manager.message;

import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.DynamicModel;
import com.miverix.lulu.data.service.ClientManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicManager extends ClientManager {
	
	/**
	 * 获取动态通知消息
	 * @param memberId
	 * @param page
	 * @return
	 */
	public static BaseListData<DynamicModel> getDynamicList(long memberId,
			int page) {
		BaseListData<DynamicModel> data = getApi().getCircleInformList(
				memberId, page);
		List<DynamicModel> lists = data.getList();
		DBModelDao<DynamicModel> dao = new DBModelDao<DynamicModel>(DynamicModel.class);
		// An empty page writes nothing, and entries sharing a notify id collapse to the last one
		// put in the map.
		if (lists.size() > 0) {
			Map<String, DynamicModel> map = new HashMap<String, DynamicModel>();
			for (DynamicModel model : lists) {
				map.put(String.valueOf(model.getNotifyId()), model);
			}
			dao.updateList(map,"notifyId");
		}
		return data;
	}

	
	/**
	 * 清空动态信息
	 * @param memberId
	 * @return
	 */
	public static BaseEntry<String> setCircleInformEmpty(long memberId) {
		BaseEntry<String> data = getApi().setCircleInformEmpty(memberId);
		DBModelDao<DynamicModel> dao = new DBModelDao<DynamicModel>(DynamicModel.class);
		// The local table is wiped only when the reply message equals this exact text; any other
		// message leaves the local rows in place.
		if(data.getErrorMessge().equals("清空动态通知成功")){
			dao.removeAllData();
		}
		return data;
	}
}
