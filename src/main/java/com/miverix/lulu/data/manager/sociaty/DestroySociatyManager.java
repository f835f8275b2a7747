/*
 * Posts a request to disband a society, checks any non-null response for an error, and returns it;
 * a null response is passed back unchecked.
 */
package com.miverix.lulu.data.manager.sociaty;

import com.miverix.lulu.data.manager.ManagerUtil;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.service.ClientManager;

public class DestroySociatyManager extends ClientManager {

	public static BaseEntry<String> destroySociatyManager(long member_id,
			long sociaty_id) {
		BaseEntry<String> baseEntry = getApi().destroySociaty(
				ManagerUtil.POST, member_id, sociaty_id);

		if (baseEntry != null) {
			baseEntry.throwIfException();
		}

		return baseEntry;
	}
}
