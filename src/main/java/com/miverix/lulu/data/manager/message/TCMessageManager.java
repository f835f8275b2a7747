package com.miverix.lulu.data.manager.message;

import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.TCModel;
import com.miverix.lulu.data.service.ClientManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static wrappers over getApi() for notification messages. Only the two list fetchers also write
 * to the local store; the rest return the server reply unchanged and unchecked.
 */
public class TCMessageManager extends ClientManager {
	/**
	 * 获取成员消息通知
	 * 
	 * @param member_id
	 * @return
	 */
	public static BaseListData<TCModel> getTCMsgOfMember(long member_id) {
		BaseListData<TCModel> baseList = getApi().getTCMsgOfMember(member_id);

		// The current uid is stamped on every cached row, so rows from different logged-in users
		// stay apart in the same table.
		long uid = getUid();
		DBModelDao<TCModel> dao = new DBModelDao<>(TCModel.class);

		// A null or empty list skips the cache write entirely, leaving earlier rows as they were;
		// the server reply is still returned.
		if (baseList.getList() != null && baseList.getList().size() > 0) {

			Map<String, TCModel> map = new HashMap<>();
			List<TCModel> lists = baseList.getList();

			// Member notices are stored with type 3. deleteTCMsgOfMember removes rows by this same
			// type value, so the numbers must stay in step.
			for (TCModel model : lists) {
				model.setUid(uid);

				// 成员消息
				model.setType(3);

				// Keyed by tcId as a string. If one reply holds the same tcId twice, only the last
				// model is kept in the map.
				map.put(String.valueOf(model.getTcId()), model);
			}
			// The map keys are tcId values, matching the "tcId" column named here; change both
			// together.
			dao.updateAccessList(map, "tcId", String.valueOf(uid));
		}

		return baseList;
	}

	/**
	 * 获取部落消息通知
	 * 
	 * @param member_id
	 * @return
	 */
	public static BaseListData<TCModel> getTCMsgOfSociaty(long member_id) {
		BaseListData<TCModel> baseList = getApi().getTCMsgOfSociaty(member_id);

		long uid = getUid();
		DBModelDao<TCModel> dao = new DBModelDao<>(TCModel.class);

		// Same flow as the member fetch, but these rows are tagged type 2.
		if (baseList.getList() != null && baseList.getList().size() > 0) {

			Map<String, TCModel> map = new HashMap<>();
			List<TCModel> lists = baseList.getList();

			for (TCModel model : lists) {
				model.setUid(uid);

				// 部落消息
				model.setType(2);

				map.put(String.valueOf(model.getTcId()), model);

			}
			dao.updateAccessList(map, "tcId", String.valueOf(uid));
		}

		return baseList;
	}

	/**
	 * 拒绝加群
	 * 
	 * @param member_id
	 *            应用户ID
	 * @param send_id
	 *            发送人ID
	 * @param notify_id
	 *            消息ID
	 * @return
	 */
	public static BaseEntry<String> refuseApplyJoinGroup(long member_id,
			long send_id, String notify_id) {
		return getApi().refuseApplyJoinGroup(member_id,
				send_id, notify_id);
	}

	/**
	 * 同意加群
	 * 
	 * @param member_id
	 *            应用户ID
	 * @param send_id
	 *            发送人ID
	 * @param group_id
	 *            群ID
	 * @param notify_id
	 *            消息ID
	 * @return
	 */
	public static BaseEntry<String> agreeApplyJoinGroup(long member_id,
			long send_id, long group_id, String notify_id) {
		return getApi().agreeApplyJoinGroup(member_id,
				send_id, group_id, notify_id);
	}

	/**
	 * 拒绝邀请
	 * 
	 * @param member_id
	 *            应用户ID
	 * @param send_id
	 *            发送人ID
	 * @param notify_id
	 *            消息ID
	 * @param sociaty_id
	 *            部落ID
	 * @return
	 */
	public static BaseEntry<String> refuseMemberJoinGroup(long member_id,
			long send_id, String notify_id, long sociaty_id) {
		return getApi().refuseMemberJoinGroup(member_id,
				send_id, notify_id, sociaty_id);
	}

	/**
	 * 加群
	 * 
	 * @param member_id
	 *            应用户ID
	 * @param send_id
	 *            发送人ID
	 * @param sociaty_id
	 *            部落ID
	 * @param notify_id
	 *            消息ID
	 * @return
	 */
	public static BaseEntry<String> joinGroup(long member_id, long send_id,
			long sociaty_id, String notify_id, int verify) {
		return getApi().joinGroup(member_id, send_id,
				sociaty_id, notify_id, verify);
	}

	/**
	 * 拒绝部落推荐
	 * 
	 * @param member_id
	 *            应用户ID
	 * @param send_id
	 *            发送人ID
	 * @param sociaty_id
	 *            部落ID
	 * @param notify_id
	 *            消息ID
	 * @return
	 */
	public static BaseEntry<String> rejectJoin(long member_id, long send_id,
			long sociaty_id, String notify_id) {
		return getApi().rejectJoin(member_id, send_id,
				sociaty_id, notify_id);
	}

	/**
	 * 部落推荐
	 * 
	 * @param member_id
	 *            应用户ID
	 * @param send_id
	 *            发送人ID
	 * @param sociaty_id
	 *            部落ID
	 * @param notify_id
	 *            消息ID
	 * @return
	 */
	public static BaseEntry<String> join(long member_id, long send_id,
			long sociaty_id, String notify_id) {
		return getApi().join(member_id, send_id,
				sociaty_id, notify_id);
	}

	/**
	 * 拒绝加部落
	 * 
	 * @param member_id
	 *            应用户ID
	 * @param send_id
	 *            发送人ID
	 * @param notify_id
	 *            消息ID
	 * @return
	 */
	public static BaseEntry<String> refuseApplyJoinSociaty(long member_id,
			long send_id, String notify_id) {
		return getApi().refuseApplyJoinSociaty(
				member_id, send_id, notify_id);
	}

	/**
	 * 同意加部落
	 * 
	 * @param sociaty_id
	 *            部落ID
	 * @param member_id
	 *            应用户ID
	 * @param apply_id
	 *            申请人ID
	 * @param notify_id
	 *            消息ID
	 * @return
	 */
	public static BaseEntry<String> agreeApplyJoinSociaty(long sociaty_id,
			long member_id, long apply_id, String notify_id) {
		return getApi().agreeApplyJoinSociaty(
				sociaty_id, member_id, apply_id, notify_id);
	}

	/**
	 * 好友申请操作
	 * 
	 * @param member_id
	 *            操作人ID
	 * @param apply_id
	 *            申请人ID
	 * @param is_agree
	 *            操作类型
	 * @param notify_id
	 *            消息ID
	 * @return
	 */
	public static BaseEntry<String> friendApplyAction(long member_id,
			long apply_id, int is_agree, String notify_id) {
		// is_agree is forwarded as given; this method neither interprets nor caches it.
		return getApi().friendApplyAction(member_id,
				apply_id, is_agree, notify_id);
	}

	/**
	 * 清空通知
	 * 
	 * @param member_id
	 *            应用户ID
	 * @param clear_type
	 *            清空的消息类型
	 * @return
	 */
	public static BaseEntry<String> deleteTCMsgOfMember(long member_id,
			long clear_type) {
		BaseEntry<String> baseEntry = getApi().deleteTCMsgOfMember(member_id,
				clear_type);

		// Local rows are cleared only when the reply text equals "操作成功" exactly. Any other message
		// leaves the cache untouched.
		if (baseEntry.getErrorMessge().equals("操作成功")) {
			DBModelDao<TCModel> dao = new DBModelDao<>(TCModel.class);

			Map<String, Object> keyValue = new HashMap<>();

			// clear_type must equal the type stored by the fetchers (3 for member, 2 for tribe)
			// for any rows to match.
			keyValue.put("type", clear_type);
			keyValue.put("user_id", getUid());

			dao.removeFromColumn(keyValue);
		}
		return baseEntry;
	}
}
