/*
 * Fetches a society's privilege gift list by POST and passes the API result straight back, with no
 * error check or local caching.
 */
package com.miverix.lulu.data.manager.sociaty;

import com.miverix.lulu.data.manager.ManagerUtil;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.GiftModel;
import com.miverix.lulu.data.service.ClientManager;

public class PrivilegeGiftListManager extends ClientManager {

	public static BaseListData<GiftModel> privilegeGiftListManager(
			long sociaty_id) {
		return getApi()
				.getPrivilegeGiftList(ManagerUtil.POST, sociaty_id);
	}
}
