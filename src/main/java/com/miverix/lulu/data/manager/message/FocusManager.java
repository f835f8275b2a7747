/*
 * Forwards follow and unfollow requests to the client API. It caches both the followed-members
 * list and the fans list into one local FocusMember table, scoped to the current user.
 */
package com.miverix.lulu.data.manager.message;

import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.focus.FocusMember;
import com.miverix.lulu.data.service.ClientManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FocusManager extends ClientManager{

	public static BaseEntry<String> addFocusMember(long memberId,long focusesId) {
		return getApi().addFocusMember(memberId, focusesId);
	}
	
	public static BaseEntry<String> delFocusMember(long memberId,long focusesId){
		 return getApi().delFocusMember(memberId, focusesId);
	}
	
	public static BaseListData<FocusMember> getOnFocusMemberList(long memberId,long time,int page){
		BaseListData<FocusMember> data = getApi().getOnFocusMemberList(memberId, time, page);
		// getFansMemberList writes through this same toDB, so followed members and fans are
		// written to one table under the same member_id key.
		toDB(data.getList());
		
		return data;
	}
	
	public static BaseListData<FocusMember> getFansMemberList(long memberId,long time,int page){
		BaseListData<FocusMember> data = getApi().getFansMemberList(memberId, time, page);
		toDB(data.getList());
		return data;
		
	}
	
	private static void toDB(List<FocusMember> list) {
		DBModelDao<FocusMember> memberDao = new DBModelDao<FocusMember>(
				FocusMember.class);
		long uid = getUid();
		// An empty page returns without touching the table; otherwise uid is set on each model and
		// passed as the access value, so the write is scoped to the current user.
		if (list.size() > 0) {
			Map<String, FocusMember> map = new HashMap<String, FocusMember>();
			for (FocusMember model : list) {
				model.setUid(uid);
				map.put(String.valueOf(model.getMemberId()), model);
			}
			memberDao.updateAccessList(map, "member_id", String.valueOf(uid));
		}
	}
	
	
}
