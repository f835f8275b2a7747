/*
 * Fetches one gift's details for a given gift, society and member by POST, and returns the API
 * result as is, with no error check or caching.
 */
package com.miverix.lulu.data.manager.sociaty;

import com.miverix.lulu.data.manager.ManagerUtil;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.data.service.ClientManager;

public class GetGiftDetailManager extends ClientManager {

	public static BaseEntry<GiftDetailModel> getGiftDetailManager(
			long gift_id, long sociaty_id, long member_id) {
		return getApi().getGiftDetails(
				ManagerUtil.POST, gift_id, sociaty_id, member_id);
	}

}
