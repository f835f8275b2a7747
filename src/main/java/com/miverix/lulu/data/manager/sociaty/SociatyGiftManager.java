/*
 * Two pass-through calls to the remote API: one looks up gift info by a game id string and a
 * society id, the other fetches a redemption code for a gift and user.
 */
package com.miverix.lulu.data.manager.sociaty;

import com.miverix.lulu.data.manager.ManagerUtil;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.SociatyGiftModel;
import com.miverix.lulu.data.service.ClientManager;

public class SociatyGiftManager extends ClientManager {

	public static BaseEntry<SociatyGiftModel> getGiftInfoById(String game_id,
			long sociaty_id) {

		return getApi().getGiftInfoById(
				ManagerUtil.POST, game_id, sociaty_id);
	}

	/**
	 * 得到兑换码
	 * 
	 * @param gift_id
	 *            礼包 ID
	 * @param user_id
	 *            用户 ID
	 * 
	 */
	public static BaseEntry<String> getGiftKey(long gift_id, long user_id) {

		// Unlike getGiftInfoById, this call passes no POST method constant and does no error
		// check.
		return getApi().getGiftKey(gift_id, user_id);
	}

}
