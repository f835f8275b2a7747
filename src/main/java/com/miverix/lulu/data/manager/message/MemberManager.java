/*
 * Syncs the friend list from the client API into the IM SDK contacts and a local MemberModel table
 * scoped to the current user. It then records the reply's server time under question id 1.
 * memberSearch forwards a nickname search for the signed-in user without caching the results.
 */
package com.miverix.lulu.data.manager.message;

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.event.RefreshEvent;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.manager.ManagerUtil;
import com.miverix.lulu.data.model.QuestTimeModel;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.data.model.message.TempMemberModel;
import com.miverix.lulu.data.service.ClientManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MemberManager extends ClientManager {

	public static BaseListData<MemberModel> getContacts(long memberId,
			long lastTm) {
		BaseListData<MemberModel> baseListData = getApi().getMemberFriends(
				ManagerUtil.POST, memberId, lastTm, "20160311");
		DBModelDao<MemberModel> memberDao = new DBModelDao<MemberModel>(
				MemberModel.class);
		long time = baseListData.getTime();
		long uid = getUid();
		if (baseListData.getList().size() > 0) {
			Map<String, MemberModel> map = new HashMap<String, MemberModel>();
			List<IMMember> list = new ArrayList<IMMember>();
			List<MemberModel> lists = baseListData.getList();
			Iterator<MemberModel> iterator = lists.iterator();
			// Entries with status 1 are dropped from the list here, so they are neither inserted
			// into the IM contacts nor written to the table.
			while (iterator.hasNext()) {
				MemberModel memberModel = iterator.next();
				if (memberModel.getStatus() == 1)// 删除好友
					iterator.remove();
			}
			// A reply made only of status 1 entries writes nothing and posts no RefreshEvent.
			if (lists.size() > 0) {
				for (MemberModel model : lists) {
					map.put(String.valueOf(model.getMemberId()), model);
					IMMember member = model.convertToIMMember();
					list.add(member);
				}
				IMContactsManager.getInstance().insertMembers(list);
				memberDao.updateAccessList(map, "member_id", String.valueOf(uid));
				EventBus.getDefault().postSticky(new RefreshEvent());
			}
		}
		// Unlike GroupManager, the time record is written even when the reply list is empty.
		DBModelDao<QuestTimeModel> questDao = new DBModelDao<QuestTimeModel>(
				QuestTimeModel.class);
		QuestTimeModel timeModel = new QuestTimeModel();
		timeModel.setUid(uid);
		timeModel.setQuestionTime(time);
		timeModel.setQuestionId(1);
		questDao.update(timeModel, "question_id", String.valueOf(timeModel.getQuestionId()));

		return baseListData;
	}

	public static BaseListData<TempMemberModel> memberSearch(String nikeName,
			int page) {
		// The member id comes from DragonApp.INSTANCE.getUserId_2(), not from a parameter.
		return getApi().memberSearch(
				DragonApp.INSTANCE.getUserId_2(), nikeName, page);
	}
}
