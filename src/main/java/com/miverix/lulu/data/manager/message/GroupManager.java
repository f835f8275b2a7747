/*
 * Syncs the user's chat groups between the client API, the IM SDK group list and the local
 * GroupModel and ItemModel tables. getMemberGroup applies a whole list: it moves entries with
 * status 1 into a delete set, writes the rest to all three stores, then removes the deleted ids
 * and records the reply's server time. getGroupInfo applies one group's detail to the same stores
 * plus a GroupInfoModel table. The remaining methods forward to the API, and most of them call
 * throwIfException.
 */
package com.miverix.lulu.data.manager.message;

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.event.RefreshEvent;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.QuestTimeModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.data.model.sociaty.GroupInfoModel;
import com.miverix.lulu.data.model.sociaty.SociatyGroupModel;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.data.service.ClientManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupManager extends ClientManager {

	/**
	 * 获取群信息以及群成员
	 * 
	 * @param memberId
	 * @param time
	 * @return
	 */
	public static BaseListData<GroupModel> getMemberGroup(long memberId,
			long time) {

		BaseListData<GroupModel> baseEntry = getApi().getMemberGroup(memberId,
				time, "20160311");
		DBModelDao<GroupModel> groupDao = new DBModelDao<GroupModel>(
				GroupModel.class);
		DBModelDao<ItemModel> itemDao = new DBModelDao<ItemModel>(
				ItemModel.class);
		long uid = getUid();
		long time_h = baseEntry.getTime();
		// Everything below, including the request-time record, runs only when the reply list is
		// non-empty. If every entry has status 1, filtering empties the list, but the block still
		// runs with empty writes followed by the removals.
		if (baseEntry.getList() != null && baseEntry.getList().size() > 0) {
			List<GroupModel> lists = baseEntry.getList();
			List<IMGroup> imList = new ArrayList<IMGroup>();
			Map<String, GroupModel> map = new HashMap<String, GroupModel>();
			Map<String, ItemModel> tempMap = new HashMap<String, ItemModel>();
			List<String> deleteId = new ArrayList<String>();
			Iterator<GroupModel> iterator = lists.iterator();
			// Status 1 entries are removed through the iterator so the loop below never converts
			// them; removing inside a for-each would throw ConcurrentModificationException.
			while (iterator.hasNext()) {
				GroupModel model = iterator.next();
				if (model.getStatus() == 1) {
					deleteId.add(String.valueOf(model.getGroupId()));
					iterator.remove();
				}
			}
			for (GroupModel model : lists) {
				// If more than one entry has groupMaster 1, the last one in list order sets the
				// society IM id.
				if(model.getGroupMaster()==1){
					DragonApp.INSTANCE.setSocietyIMId(model.getGroupIMId());
				}
				model.setUid(uid);
				IMGroup group = model.convertToIMGroup();
				IMGroup _group = IMGroupManager.getInstance()
						.findGroupByGroupId(group.getGroupId());
				// Keeps the pinned flag the IM SDK already holds for this group.
				if (_group != null) {
					group.setIsTop(_group.getIsTop());
				}
				imList.add(group);
				ItemModel item = model.createItemModel();
				tempMap.put(String.valueOf(item.getItemId()), item);
				map.put(String.valueOf(model.getGroupId()), model);
			}
			IMGroupManager.getInstance().insertGroups(imList);
			groupDao.updateAccessList(map, "group_id", String.valueOf(uid));
			itemDao.updateAccessList(tempMap, "item_id", String.valueOf(uid));
			EventBus.getDefault().postSticky(new RefreshEvent());
			if (deleteId.size() > 0) {
				// The same deleted group id strings are also removed from the item table under
				// item_id.
				groupDao.removes(deleteId, "group_id", String.valueOf(uid));
				itemDao.removes(deleteId, "item_id", String.valueOf(uid));
			}
			DBModelDao<QuestTimeModel> questDao = new DBModelDao<QuestTimeModel>(
					QuestTimeModel.class);
			QuestTimeModel timeModel = new QuestTimeModel();
			timeModel.setUid(uid);
			timeModel.setQuestionTime(time_h);
			// Slot 2 is the group list time, matched on question_id.
			timeModel.setQuestionId(2);
			questDao.update(timeModel, "question_id",
					String.valueOf(timeModel.getQuestionId()));

		}
		return baseEntry;
	}

	public static BaseEntry<GroupInfoModel> getGroupInfo(long memberId,
			long groupId, int num) {
		BaseEntry<GroupInfoModel> baseEntry = getApi().getGroupInfo(memberId, groupId, num);
		DBModelDao<GroupInfoModel> groupDao = new DBModelDao<GroupInfoModel>(
				GroupInfoModel.class);
		DBModelDao<GroupModel> groupModelDao = new DBModelDao<GroupModel>(
				GroupModel.class);
		DBModelDao<ItemModel> itemDao = new DBModelDao<ItemModel>(
				ItemModel.class);
		GroupInfoModel data = baseEntry.getMdata();
		long uid = getUid();
		data.setUid(uid);
		// group_id is filled from the nested group game before the write, because that field is
		// the key passed to update.
		data.setGroup_id(data.getGroupGame().getGroup_id());
		groupDao.update(data,"group_id",String.valueOf(data.getGroup_id()));
		GroupModel model = data.converToGroupModel();
		IMGroup oldGroup = IMGroupManager.getInstance().findGroupByGroupId(model.getGroupId());
		IMGroup group = model.convertToIMGroup();
		if(oldGroup!=null){
			group.setIsTop(oldGroup.getIsTop());
		}
		ItemModel item = model.createItemModel();
		// Unlike getMemberGroup, this updates a single IM group and posts no RefreshEvent.
		IMGroupManager.getInstance().updataGroup(group);
		groupModelDao.updateByAccess(model, "group_id", String.valueOf(model.getGroupId()),String.valueOf(uid));
		itemDao.updateByAccess(item, "item_id",String.valueOf(item.getItemId()), String.valueOf(uid));
		return baseEntry;
	}

	public static BaseEntry<String> outGroup(long memberId,long groupId) {
		BaseEntry<String> baseEntry =getApi().outGroup(memberId, groupId);
		baseEntry.throwIfException();
		return baseEntry;
	}

	public static BaseEntry<String> setGroupCheck(long memberId, long groupId,int check) {
		BaseEntry<String> baseEntry = getApi().setGroupCheck(memberId, groupId, check);
		baseEntry.throwIfException();
		return baseEntry;
	}

	public static BaseEntry<String> setGroupNews(long memberId, long groupId,
			int groupcheck) {
		BaseEntry<String> baseEntry = getApi().setGroupNews(memberId, groupId, groupcheck);
		baseEntry.throwIfException();
		return baseEntry;
	}

	public static BaseListData<SociatyMemberModel> getNewGroupMember(long groupId, int time,int page) {
		BaseListData<SociatyMemberModel> baseList = getApi().getNewGroupMember(groupId, time, page);
		baseList.throwIfException();
		return baseList;
	}

	public static BaseEntry<String> applyMemberJoinGroup(long memberId,String info,long groupId) {
		BaseEntry<String> baseEntry = getApi().applyMemberJoinGroup(memberId, info, groupId);
		baseEntry.throwIfException();
		return baseEntry;
	}
	
	
	public static BaseEntry<SociatyGroupModel> applyJoinGroup(long memberId,long groupId){
		// Returns the reply without throwIfException, so the caller must check it.
		return getApi().applyJoinGroup(memberId, groupId);
		
	}
}
