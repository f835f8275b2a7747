package com.miverix.lulu.data.manager.message;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.loader.ModelDao;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.event.RefreshEvent;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.QuestTimeModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.DiscussInfoModel;
import com.miverix.lulu.data.model.message.DiscussModel;
import com.miverix.lulu.data.model.message.TempMemberModel;
import com.miverix.lulu.data.service.ClientManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussManager extends ClientManager {

	public static BaseListData<DiscussModel> createDiscussGroup(long memberId,
			String membersId) {
		BaseListData<DiscussModel> baseEntry = getApi().createDiscussGroup(
				memberId, membersId);
		// Creating a group reuses the listing sync, so a successful reply reaches the IM list and
		// local tables at once.
		todoDB(baseEntry);
		return baseEntry;
	}

	public static BaseListData<DiscussModel> getDiscussGroupByMemberId(
			long memberId, long time) {
		BaseListData<DiscussModel> baseEntry = getApi()
				.getDiscussGroupByMemberId(memberId, time);
		todoDB(baseEntry);
		return baseEntry;
	}

	public static BaseEntry<DiscussInfoModel> getDiscussInfo(long memberId,
			long discussId) {
		BaseEntry<DiscussInfoModel> baseEntry = getApi().getDiscussInfo(
				memberId, discussId);
		DBModelDao<DiscussInfoModel> discussDao = new DBModelDao<DiscussInfoModel>(
				DiscussInfoModel.class);
		DiscussInfoModel data = baseEntry.getMdata();
		long uid = getUid();
		// uid is set on the model and also passed as the access value, so the row is matched by
		// discuss_id within the current user.
		data.setUid(uid);
		discussDao.updateByAccess(data, "discuss_id",
				String.valueOf(data.getDiscussId()), String.valueOf(uid));
		return baseEntry;
	}

	public static BaseListData<TempMemberModel> getDiscussGroupById(
			long discussId, long time) {
		BaseListData<TempMemberModel> baseList = getApi().getDiscussGroupById(
				discussId, time);
		ModelDao<TempMemberModel> discussDao = new ModelDao<TempMemberModel>(
				TempMemberModel.class);
		List<TempMemberModel> data = baseList.getList();
		// updateList gets 0 as its second argument, and unlike the other writes here these member
		// rows get no uid.
		discussDao.updateList(data, 0);
		return baseList;
	}

	public static BaseEntry<String> outDiscussGroup(long memberId, long discussId) {
		return getApi().outDiscussGroup(memberId,
				discussId);
	}

	public static BaseEntry<String> deleteDiscussGroupMember(long memberId,
			long discusserId, String discusserIdes) {
		return getApi().deleteDiscussGroupMember(
				memberId, discusserId, discusserIdes);
	}

	public static BaseEntry<String> inviteMemberToDiscussGroup(long memberId,
			String discusserId, long disccussId) {
		return getApi().inviteMemberToDiscussGroup(
				memberId, discusserId, disccussId);
	}

	public static BaseEntry<String> setDiscussGroupNews(long memberId,
			long discussId, int newsSet) {
		return getApi().setDiscussGroupNews(memberId,
				discussId, newsSet);
	}

	public static BaseEntry<String> updateDiscussGroupInfo(long memberId,
			long discuserId, String discusserName) {
		return getApi().updateDiscussGroupInfo(memberId,
				discuserId, discusserName);
	}

	private static void todoDB(BaseListData<DiscussModel> baseEntry) {
		// A null or unsuccessful reply skips every write, including the request-time record.
		if (baseEntry != null && baseEntry.isSuccess()) {
			List<DiscussModel> lists = baseEntry.getList();
			DBModelDao<DiscussModel> disDao = new DBModelDao<DiscussModel>(
					DiscussModel.class);
			DBModelDao<ItemModel> itemDao = new DBModelDao<ItemModel>(
					ItemModel.class);
			long time = baseEntry.getTime();
			long uid = getUid();
			// A successful but empty list still reaches the time record below, so the stored
			// request time advances even when no group changed.
			if (lists.size() > 0) {
				List<IMGroup> imList = new ArrayList<IMGroup>();
				Map<String, DiscussModel> map = new HashMap<String, DiscussModel>();
				Map<String, ItemModel> tempMap = new HashMap<String, ItemModel>();
				for (DiscussModel discussModel : lists) {
					discussModel.setUid(uid);
					IMGroup group = discussModel.convertToIMGroup();
					// The pinned flag already held by IMGroupManager is copied onto the converted
					// group; a group it does not know keeps what convertToIMGroup set.
					IMGroup _group = IMGroupManager.getInstance()
							.findGroupByGroupId(group.getGroupId());
					if (_group != null)
						group.setIsTop(_group.getIsTop());
					imList.add(group);
					// Both maps are keyed by id string, so duplicate ids in one reply collapse to
					// the last entry; for example, two entries with discuss id 7 leave one
					// DiscussModel under "7".
					map.put(String.valueOf(discussModel.getDiscussId()),
							discussModel);
					ItemModel item = discussModel.createItemModel();
					tempMap.put(String.valueOf(item.getItemId()), item);
				}
				IMGroupManager.getInstance().insertGroups(imList);
				disDao.updateList(map, "discuss_id");
				itemDao.updateList(tempMap, "item_id");
				EventBus.getDefault().postSticky(new RefreshEvent());
			}
			DBModelDao<QuestTimeModel> questDao = new DBModelDao<QuestTimeModel>(
					QuestTimeModel.class);
			QuestTimeModel timeModel = new QuestTimeModel();
			timeModel.setUid(uid);
			timeModel.setQuestionTime(time);
			// Slot 3 holds the discussion list time, while MemberManager uses 1 and GroupManager
			// 2; the row is matched on question_id alone.
			timeModel.setQuestionId(3);
			questDao.update(timeModel, "question_id",
					String.valueOf(timeModel.getQuestionId()));
		}
	}
}
