package com.miverix.lulu.data.manager.sociaty;

import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.GagMemberModel;
import com.miverix.lulu.data.service.ClientManager;

/**
 * Thin pass-throughs to getApi(). Replies come back unchanged, so callers must inspect them for
 * errors.
 */
public class MemberPowerManager extends ClientManager {

	/**
	 * 判断权限
	 * 
	 * @param member_id
	 *            操作人
	 * @param groupid
	 *            群id
	 * @param code
	 */
	public static BaseEntry<String> isGroupPosition(long member_id,
			long groupid, String code) {
		return getApi().isGroupPosition(member_id, groupid, code);
	}

	/**
	 * 禁言或解除禁言
	 * 
	 * @param member_id
	 *            应用户ID
	 * @param groupid
	 *            群ID
	 * @param chooseType
	 *            禁言或解除
	 * @param other_ids
	 *            要禁言/解除的人 ID
	 * @return
	 */
	public static BaseEntry<String> setGroupGag(long member_id, long groupid,
			int chooseType, String other_ids) {
		// chooseType selects gag or ungag. other_ids is a single string forwarded exactly as the
		// caller built it.
		return getApi().setGroupGag(member_id, groupid, chooseType, other_ids);
	}

	/**
	 * 获取禁言列表
	 * 
	 * @param groupid
	 *            群ID
	 * @param p
	 *            页码
	 * @return
	 */
	public static BaseListData<GagMemberModel> getGagInfo(long groupid, int p) {
		// p is the page number, forwarded unchanged.
		return getApi().getGagInfo(groupid, p);
	}
}
