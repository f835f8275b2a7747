/*
 * Static calls that fetch discovery data from ClientManager's API: apps, activities, news, games,
 * gifts and circles. Several of them hand the returned list to a ModelDao's updateList. On paged
 * calls, a first load (isMore false) goes to updateList, while a later page (isMore true) saves
 * each item on its own. Lists without paging always go to updateList. Some calls run
 * throwIfException on the entry after the storage step; the rest return the API result as is.
 */
package com.miverix.lulu.data.manager.discover;

import com.obsadex.android.artemis.frame.loader.ModelDao;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.manager.ManagerUtil;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.Activitys;
import com.miverix.lulu.data.model.discover.BoutiqueApp;
import com.miverix.lulu.data.model.discover.GameGiftDetail;
import com.miverix.lulu.data.model.discover.GetGiftModel;
import com.miverix.lulu.data.model.discover.NewGameModel;
import com.miverix.lulu.data.model.discover.News;
import com.miverix.lulu.data.model.discover.NewsType;
import com.miverix.lulu.data.model.discover.NowModel;
import com.miverix.lulu.data.model.discover.PlayGameModel;
import com.miverix.lulu.data.model.discover.SameTypeGameModel;
import com.miverix.lulu.data.model.discover.ScouringModel;
import com.miverix.lulu.data.model.discover.SearchTypeModel;
import com.miverix.lulu.data.model.discover.UserCircleModel;
import com.miverix.lulu.data.model.game.GameModel;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.data.service.ClientManager;

import java.util.Iterator;
import java.util.List;

public class DiscoverManager extends ClientManager {

	public static BaseListData<BoutiqueApp> getSoftAppList(String soft_name,String soft_type,int soft_order,int page,
			boolean isMore) {
		BaseListData<BoutiqueApp> entry = getApi().getSoftAppList(ManagerUtil.POST,
				soft_name,soft_type,soft_order,page);
		// A later page saves each app next to the stored rows; the first page goes to updateList
		// instead.
		if (isMore) {
			List<BoutiqueApp> list = entry.getList();
			for (BoutiqueApp app : list) {
				app.save();
			}
		} else {
			ModelDao<BoutiqueApp> dao = new ModelDao<BoutiqueApp>(BoutiqueApp.class);
			dao.updateList(entry.getList(), 0);
		}
		return entry;
	}
	
	public static BaseListData<Activitys> getActivityList(){
		BaseListData<Activitys> entry = getApi().getActivityList();
		ModelDao<Activitys> dao = new ModelDao<Activitys>(Activitys.class);
		dao.updateList(entry.getList(), 0);
		return entry;
	}
	
	
	public static BaseListData<News> getConsultationList(int type,int page,boolean isMore){
		// The id from DragonApp's getUserId_2 is sent with the request.
		BaseListData<News> entry = getApi().getConsultationList(type, page, DragonApp.INSTANCE.getUserId_2());
		if (!isMore) {
			ModelDao<News> dao = new ModelDao<News>(News.class);
			dao.updateList(entry.getList(), 0);
		}else {
			for (News news : entry.getList()) {
				news.save();
			}
		}
		
		// The entry is checked only after its list has gone to storage.
		entry.throwIfException();
		return entry;
	}
	public static BaseListData<NewsType> getTypeNameList(){
		BaseListData<NewsType> entry = getApi().getTypeNameList(1);
		ModelDao<NewsType> dao = new ModelDao<NewsType>(NewsType.class);
		dao.updateList(entry.getList(), 0);
		return entry;
	}
	
	public static BaseListData<GameModel> getHallGameList(long member_id) {
		// Uses the API's member_id overload of getConsultationList, and the games go to the
		// GameModel store.
		BaseListData<GameModel> entry = getApi().getConsultationList(member_id);
		ModelDao<GameModel> dao = new ModelDao<GameModel>(GameModel.class);
		dao.updateList(entry.getList(), 0);
		return entry;
	}
	
	/**
	 * 搜索游戏
	 * @param typ
	 * @param keyword
	 * @param page
	 * @param member_id
	 * @return
	 */
	public static BaseListData<GameModel> searchGame(String typ,String keyword,int page,long member_id){
		 
		// Search results are returned without being stored.
		return getApi().searchGame(typ, keyword, page, member_id);
	}
	
	/**
	 * 搜索游戏热点关键字
	 * @return
	 */
	public static BaseListData<SearchTypeModel> getSearchKey() {
		BaseListData<SearchTypeModel> entry = getApi().getSearchKey(1);
		entry.throwIfException();
		return entry;
	}
	
	public static BaseEntry<GameGiftDetail> getGameGiftDetail(long game_id, String gift_type) {
		return getApi().getGameGiftList(game_id, gift_type);
	}
	public static BaseListData<SocietyModel> getInGameSociatyList(long game_id, int page) {
		return getApi().getEntrySociaty(game_id, page);
	}
	public static BaseListData<NowModel> getInPlayList(long game_id, int page) {
		return getApi().getOnplayMember(game_id, page);
	}
	public static BaseListData<UserCircleModel> getCircleDetail(long member_id, int page,int circle_type,boolean isMore,boolean is_save) {
		BaseListData<UserCircleModel> entry = getApi().getUserCircleList(member_id, page,circle_type);
		// The list is stored only when is_save is set and member_id equals DragonApp's
		// getUserId_2. Other members' circles are returned but never written.
		if (is_save) {
			if (member_id == DragonApp.INSTANCE.getUserId_2()) {
				// Items whose del_status is "1" are removed from the entry's own list, so the
				// caller also gets the filtered list. An iterator is used because removing inside
				// a for-each throws ConcurrentModificationException.
				Iterator<UserCircleModel> it = entry.getList().iterator();
				while (it.hasNext()) {
					UserCircleModel mod = it.next();
					if (mod.getDel_status().equals("1")) {
						it.remove();
					}
				}
				// Each circle is tagged with the requested circle_type before it is stored.
				for (UserCircleModel circle : entry.getList()) {
					circle.setCircle_type(circle_type);
				}
				if (!isMore) {
					ModelDao<UserCircleModel> dao = new ModelDao<UserCircleModel>(UserCircleModel.class);
					dao.updateList(entry.getList(), 0);
				} else {
					for (UserCircleModel circle : entry.getList()) {
						circle.save();
					}
				}
			}
		}
		// The check runs whether or not anything was saved.
		entry.throwIfException();
		return entry;
	}
	/**
	 * This call and the following ones return the API result without storing or checking it;
	 * GameRecommend is the only one that stores.
	 */
	public static BaseListData<NowModel> getSameUser(long member_id, long sociaty_id) {
		return getApi().getSameUser(member_id, sociaty_id);
	}
	public static BaseListData<PlayGameModel> getPlayGame(long member_id, long platform) {
		return getApi().getPlayGame(member_id, platform);
	}
	public static BaseListData<GetGiftModel> getMemberGiftList(long game_id) {
		return getApi().getMemberGiftList(game_id);
	}
	public static BaseListData<SameTypeGameModel> searchTypeGame(int type, int page, long game_id) {
		return getApi().searchTypeGame(type, page, game_id);
	}
	
	public static BaseListData<News> GameConsultion(String game_name, int page) {
		return getApi().GameConsultion(game_name, page);
	}
	
	public static BaseListData<NewGameModel> GameRecommend(int size) {
		// The recommended games go to updateList without a check on the entry.
		BaseListData<NewGameModel> entry = getApi().GameRecommend(size);
		ModelDao<NewGameModel> dao = new ModelDao<NewGameModel>(NewGameModel.class);
		dao.updateList(entry.getList(), 0);
		return entry;
	}
	/**
	 * Shares the name of the news search above but takes a gift id and calls the API's
	 * GetScouringKey.
	 */
	public static BaseEntry<ScouringModel> GameConsultion(long gift_id) {
		return getApi().GetScouringKey(gift_id);
	}
	
}
