/*
 * Static wrappers around the API object from the inherited getApi(), one per user request:
 * profile, friends, scores, vouchers, gifts, games, favourites, setting switches, photos, invites,
 * diamonds and third-party bindings. A typical method calls the API, sometimes stamps member_id
 * onto the returned model, writes the model or list to local storage through a new ModelDao, calls
 * throwIfException on the entry and returns it. Paged readers take isMore to choose between one
 * bulk updateList call for a fresh load and saving each row on its own for later pages.
 */
package com.miverix.lulu.data.manager.user;

import com.obsadex.android.artemis.frame.loader.ModelDao;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.manager.ManagerUtil;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.user.DiamondModel;
import com.miverix.lulu.data.model.user.FaqModel;
import com.miverix.lulu.data.model.user.InviteMemberModel;
import com.miverix.lulu.data.model.user.MemberRank;
import com.miverix.lulu.data.model.user.MyCollectModel;
import com.miverix.lulu.data.model.user.MyGameModel;
import com.miverix.lulu.data.model.user.PhotoModel;
import com.miverix.lulu.data.model.user.ScoreModel;
import com.miverix.lulu.data.model.user.SettingModel;
import com.miverix.lulu.data.model.user.SwitchModel;
import com.miverix.lulu.data.model.user.ThirdModel;
import com.miverix.lulu.data.model.user.TipsModel;
import com.miverix.lulu.data.model.user.UserCodeModel;
import com.miverix.lulu.data.model.user.UserGiftModel;
import com.miverix.lulu.data.model.user.UserModel;
import com.miverix.lulu.data.model.user.VouchersModel;
import com.miverix.lulu.data.service.ClientManager;

/**
 * 用户相关
 * 
 */
public class UserManager extends ClientManager {

	/**
	 * 查询用户的基础信息，查询的是当前用户时写入本地缓存
	 */
	public static BaseEntry<UserModel> getMemberInfoByMemberId(long member_id, long other_id, long diamond_count, long score_count,
			long vouchers_count, long gift_count) {
		// The four count arguments and other_id are passed to the API unchanged; this method
		// neither reads nor checks them.
		BaseEntry<UserModel> baseEntry = getApi().getMemberInfoByMemberId(member_id,other_id, diamond_count, score_count, vouchers_count,
				gift_count);

		// Only a call whose member_id equals DragonApp's getUserId_2() is cached. Example: if
		// getUserId_2() returns 42, a call with member_id 42 updates the stored UserModel, while a
		// call with 7 leaves storage untouched.
		if(member_id == DragonApp.INSTANCE.getUserId_2()){
			ModelDao<UserModel> modelDao = new ModelDao<UserModel>(UserModel.class);
			// getMdata() goes to ModelDao.update as returned, without the member_id stamping that
			// other methods here do.
			modelDao.update(baseEntry.getMdata());
		}
		
		// This check runs after the cache write, so the write is attempted whatever the check then
		// does; the entry reaches the caller only if the check returns normally.
		baseEntry.throwIfException();
		return baseEntry;
	}

	/***
	 * 申请加为好友
	 */
	public static BaseEntry<String> applyAddFriend(long member_id, long f_member_id) {
		BaseEntry<String> baseEntry = getApi().applyAddFriend(member_id, f_member_id);
		// Friend requests and most setters below share one pattern: forward to the API, run
		// throwIfException, return the entry, and write nothing to local storage.
		baseEntry.throwIfException();
		return baseEntry;
	}

	/***
	 * 删除好友
	 */
	public static BaseEntry<String> deleteFriend(long member_id, long f_member_id) {
		BaseEntry<String> baseEntry = getApi().deleteFriend(member_id, f_member_id);
		baseEntry.throwIfException();
		return baseEntry;
	}
	
	/***
	 * 获得积分明细
	 */
	public static BaseListData<ScoreModel> getUserScore(long member_id,int page,boolean isMore){
		// The result is named baseEntry but is a BaseListData, read below through getList(); page
		// is forwarded as given.
		BaseListData<ScoreModel> baseEntry = getApi().getUserScoreDetail(member_id, page);

		// With isMore false the whole page goes to ModelDao.updateList with 0 in one call; with
		// isMore true each ScoreModel is stored by its own save() call and updateList is not used.
		if(!isMore){
			ModelDao<ScoreModel> daofactory = new ModelDao<ScoreModel>(ScoreModel.class);
			daofactory.updateList(baseEntry.getList(),0);
		}else{
			for(ScoreModel scoreModel : baseEntry.getList()){
				scoreModel.save();
			}
		}
		
		// Unlike getUserDiamond, no throwIfException call comes before this return.
		return baseEntry;
	}
	
	/***
	 * 获得用户代金券
	 */
	public static BaseListData<VouchersModel> getUserVouchers(String member_id,long datetime){
		// member_id is a String here and datetime is forwarded untouched; there is no isMore
		// split, so every call writes the list with updateList.
		BaseListData<VouchersModel> baseEntry = getApi().getUserVouchers(member_id, datetime);
		
		ModelDao<VouchersModel> daofactory = new ModelDao<VouchersModel>(VouchersModel.class);
		daofactory.updateList(baseEntry.getList(),0);
		
		return baseEntry;
	}
	
	/***
	 * 兑换代金券
	 */
	public static BaseEntry<String> changeVouchers(String member_id,String vouchers_obj){
		// Forwards vouchers_obj as given and returns the raw entry, with no storage write and no
		// throwIfException.
		return getApi().changeVouchers(member_id, vouchers_obj);
	}
	
	/***
	 * 获得用户的礼包
	 */
	public static BaseListData<UserGiftModel> getUserGift(long member_id){
		// Gifts and games below share one shape: fetch, write the whole list through updateList
		// with 0, return without throwIfException.
		BaseListData<UserGiftModel> baseEntry = getApi().getUserGift(member_id);
		
		ModelDao<UserGiftModel> daofactory = new ModelDao<UserGiftModel>(UserGiftModel.class);
		daofactory.updateList(baseEntry.getList(),0);
		
		return baseEntry;
	}
	
	/***
	 * 获得用户的游戏
	 */
	public static BaseListData<MyGameModel> getUserGame(long member_id){
		BaseListData<MyGameModel> baseEntry = getApi().getUserGame(member_id);
		
		ModelDao<MyGameModel> daofactory = new ModelDao<MyGameModel>(MyGameModel.class);
		daofactory.updateList(baseEntry.getList(),0);
		
		return baseEntry;
	}
	
	/***
	 * 获得用户任务
	 */
	public static BaseEntry<String> getUserTask(long member_id){
		return getApi().getUserTask(member_id);
	}

	/**
	 * 获取我收藏的数据
	 */
	public static BaseListData<MyCollectModel> getUserCollect(long member_id, String favorite_type_arr, String favorite_content_arr, int page,
			boolean isMore, int page_size) {

		// Results go straight back to the caller with no storage write and no throwIfException.
		return getApi().getUserCollect(member_id, favorite_type_arr, favorite_content_arr, page);
	}

	/**
	 * 完成任务
	 */
	public static BaseEntry<TipsModel> doneMission(long member_id, String game_id) {
		// The API method called is recieveMission; its TipsModel entry is checked with
		// throwIfException and then returned.
		BaseEntry<TipsModel> TipsModel = getApi().recieveMission(member_id, game_id);
		TipsModel.throwIfException();
		return TipsModel;

	}

	/**
	 * 获取设置状态
	 */
	public static BaseEntry<SettingModel> getSettingStatus(long member_id) {
		BaseEntry<SettingModel> baseEntry = getApi().getSettingStatus(member_id);

		// The entry must carry a SettingModel, since setMember_id is called on it unconditionally.
		SettingModel settingModel = baseEntry.getMdata();
		// Stamping member_id ties the stored settings row to the member they were requested for,
		// before update writes it.
		settingModel.setMember_id(member_id);

		ModelDao<SettingModel> daoFactory = new ModelDao<SettingModel>(SettingModel.class);
		daoFactory.update(settingModel);
		// No throwIfException here; the entry is returned right after the write.
		return baseEntry;
	}

	/**
	 * 浏览资讯开关接口
	 */
	public static BaseEntry<String> setBrowseNewsCheck(long member_id, int flag) {
		BaseEntry<String> baseEntry = getApi().setBrowseNewsCheck(member_id, flag);
		baseEntry.throwIfException();
		return baseEntry;

	}

	/**
	 * 浏览照片开关接口
	 */
	public static BaseEntry<String> setBrowsePhotoCheck(long member_id, int flag) {
		BaseEntry<String> baseEntry = getApi().setBrowsePhotoCheck(member_id, flag);
		baseEntry.throwIfException();
		return baseEntry;

	}

	/**
	 * 好友开关接口
	 */
	public static BaseEntry<String> SetFriendCheck(long member_id, int flag) {
		BaseEntry<String> baseEntry = getApi().SetFriendCheck(member_id, flag);
		baseEntry.throwIfException();
		return baseEntry;

	}

	/**
	 * 拒绝陌生人聊天开关接口
	 */
	public static BaseEntry<String> SetRejectFriendCheck(long member_id, int flag) {
		BaseEntry<String> baseEntry = getApi().SetRejectFriendCheck(member_id, flag);
		baseEntry.throwIfException();
		return baseEntry;

	}

	/**
	 * 编辑资料接口
	 */
	public static BaseEntry<UserModel> ChangeMemberInfo(long member_id, String photo_url, int sex_id, long birthday, String city, String sex_name,
			String real_name, String audio_remind) {
		// All edited fields go in one call; the updated UserModel is returned but not stored,
		// unlike getMemberInfoByMemberId for the current user.
		BaseEntry<UserModel> baseEntry = getApi().ChangeMemberInfo(member_id, photo_url, sex_id, birthday, city, sex_name, real_name, audio_remind);
		baseEntry.throwIfException();
		return baseEntry;

	}

	/**
	 * 修改密码接口
	 */
	public static BaseEntry<String> UpdatePass(long member_id, String old_password, String new_password, String verify_code, String mobile_no) {
		// Password and verification fields pass through unchanged; nothing is kept locally.
		BaseEntry<String> baseEntry = getApi().UpdatePass(member_id, old_password, new_password, verify_code, mobile_no);
		baseEntry.throwIfException();
		return baseEntry;

	}

	/**
	 * 换手机号接口
	 */
	public static BaseEntry<String> ChangeMobile(long member_id, String mobile_no, String old_mobile_no, String member_password, String verify_code) {
		BaseEntry<String> baseEntry = getApi().ChangeMobile(member_id, mobile_no, old_mobile_no, member_password, verify_code);
		baseEntry.throwIfException();
		return baseEntry;

	}
	
	/**
	 * 查看照片列表接口
	 */
	public static BaseListData<PhotoModel> getUserPhoto(long member_id,int page,int date_type) {
		
		// page and date_type are forwarded as given; each photo in the returned page is then
		// stamped with member_id.
		BaseListData<PhotoModel> baseEntry = getApi().GetMemberPhotoList(member_id,page,date_type);
		
		ModelDao<PhotoModel> dao = new ModelDao<PhotoModel>(PhotoModel.class);
		
		// Stamping before updateList makes each stored PhotoModel record the member whose list it
		// came from.
		for(PhotoModel photoModel : baseEntry.getList()){
			photoModel.setMember_id(member_id);
		}
		
		// With no isMore flag, every page is written through updateList with 0; throwIfException
		// then runs after the write.
		dao.updateList(baseEntry.getList(),0);
		baseEntry.throwIfException();
		return baseEntry;

	}
	
	/**
	 * 添加照片接口
	 */
	public static BaseEntry<String> AddPhoto(long member_id,String contents,int save_to_sociaty) {
		BaseEntry<String> baseEntry = getApi().AddPhoto(member_id, contents, save_to_sociaty);
		baseEntry.throwIfException();
		return baseEntry;

	}
	
	/**
	 * 删除照片接口
	 */
	public static BaseEntry<String> DeletePhoto(long member_id,long photo_record_id) {
		BaseEntry<String> baseEntry = getApi().DeletePhoto(member_id, photo_record_id);
		baseEntry.throwIfException();
		return baseEntry;

	}
	
	/**
	 * 添加软件下载记录接口
	 */
	public static BaseEntry<String> addSoftDownloads(long member_id , int from_source) {
		BaseEntry<String> baseEntry = getApi().addSoftDownloads(member_id, from_source);
		baseEntry.throwIfException();
		return baseEntry;
	}
	
	/**
	 * 获取我的邀请码接口
	 */
	public static BaseEntry<UserCodeModel> GetinviteCode(long member_id) {
		BaseEntry<UserCodeModel> baseEntry = getApi().GetinviteCode(member_id);
		ModelDao<UserCodeModel> dao = new ModelDao<UserCodeModel>(UserCodeModel.class);
		// The invite code model gets member_id and is stored before throwIfException, so the
		// stored row carries this member's id.
		baseEntry.getMdata().setMember_id(member_id);
		dao.update(baseEntry.getMdata());
		baseEntry.throwIfException();
		return baseEntry;

	}

	/**
	 * 获取受邀请用户列表接口
	 */
	public static BaseListData<InviteMemberModel> GetinviteUser(long member_id, int page, boolean isMore) {
		BaseListData<InviteMemberModel> baseEntry = getApi().GetinviteUser(member_id, page);
		// Same isMore split as getUserScore, with first page through updateList and later pages
		// saved one InviteMemberModel at a time, but throwIfException runs afterwards here.
		if(! isMore){
			ModelDao<InviteMemberModel> daofactory = new ModelDao<InviteMemberModel>(InviteMemberModel.class);
			daofactory.updateList(baseEntry.getList(),0);
		}else{
			for(InviteMemberModel inviteModel : baseEntry.getList()){
				inviteModel.save();
			}
		}
		baseEntry.throwIfException();
		return baseEntry;

	}

	/***
	 * 更新我的游戏
	 */
	public static BaseEntry<String> AddOwnGame(String game_objs, long member_id) {
		BaseEntry<String> baseEntry = getApi().AddOwnGame(game_objs, member_id);
		baseEntry.throwIfException();
		return baseEntry;
	}

	/***
	 * 钻石记录接口
	 */
	public static BaseListData<DiamondModel> getUserDiamond(long member_id, int page, boolean isMore) {
		BaseListData<DiamondModel> baseEntry = getApi().getUserDiamond(member_id, page);
		
		// Diamond records use the same two-way store as getUserScore and GetinviteUser, followed
		// by throwIfException.
		if(! isMore){
			ModelDao<DiamondModel> daofactory = new ModelDao<DiamondModel>(DiamondModel.class);
			daofactory.updateList(baseEntry.getList(),0);
		}else{
			for(DiamondModel diamondModel : baseEntry.getList()){
				diamondModel.save();
			}
		}
		
		baseEntry.throwIfException();
		return baseEntry;
	}
	
	/***
	 * 钻石数量
	 */
	public static BaseEntry<String> getUserDiamondCount(long member_id) {
		BaseEntry<String> baseEntry = getApi().getUserDiamondCount(member_id);
		baseEntry.throwIfException();
		return baseEntry;
	}
	
	public static BaseEntry<String> updateMemberCoord(long member_id, String longitude, String latitude, String address) {

		// Coordinates and address are forwarded as strings with no parsing or range check, and the
		// raw entry is returned without throwIfException.
		return getApi().updateMemberCoord(member_id, longitude, latitude, address);
	}
	
	/**
	 * 第三方接口
	 */
	public static BaseEntry<ThirdModel> getThirdState(long member_id) {
		// Third-party state is read, stamped with member_id and written with ModelDao.update; of
		// the three ThirdModel methods only this one calls throwIfException.
		BaseEntry<ThirdModel> baseEntry = getApi().ThirdState(member_id);
		ThirdModel thirdModel = baseEntry.getMdata();
		thirdModel.setMember_id(member_id);
		ModelDao<ThirdModel> daofacoy = new ModelDao<ThirdModel>(ThirdModel.class);
		daofacoy.update(thirdModel);
		baseEntry.throwIfException();
		return baseEntry;

	}
	
	/**
	 * 第三方接口
	 */
	public static BaseEntry<ThirdModel> UpdateThirdState(long member_id, String third_id, String third_type) {
		// Update and cancel below store the returned ThirdModel the same way, so local binding
		// state matches the reply after each change.
		BaseEntry<ThirdModel> baseEntry = getApi().UpdateThirdState(member_id,third_id,third_type);
		ThirdModel thirdModel = baseEntry.getMdata();
		thirdModel.setMember_id(member_id);
		ModelDao<ThirdModel> daofacoy = new ModelDao<ThirdModel>(ThirdModel.class);
		daofacoy.update(thirdModel);
		return baseEntry;
	}
	
	/**
	 * 第三方接口
	 */
	public static BaseEntry<ThirdModel> CancelThirdState(long member_id, String third_id, String third_type) {
		BaseEntry<ThirdModel> baseEntry = getApi().CancelThirdState(member_id,third_id,third_type);
		ThirdModel thirdModel = baseEntry.getMdata();
		thirdModel.setMember_id(member_id);
		ModelDao<ThirdModel> daofacoy = new ModelDao<ThirdModel>(ThirdModel.class);
		daofacoy.update(thirdModel);
		return baseEntry;
	}

	public static BaseEntry<String> GetAppStartPhoto() {
		// The only argument is the ManagerUtil.POST constant; the entry is checked and returned.
		BaseEntry<String> baseEntry = getApi().GetAppStartPhoto(ManagerUtil.POST);
		baseEntry.throwIfException();
		return baseEntry;
	}
	
	public static BaseListData<FaqModel> getFAQurlList() {
		BaseListData<FaqModel> baseEntry = getApi().getFAQurlList("");
		ModelDao<FaqModel> daofactory = new ModelDao<FaqModel>(FaqModel.class);
		// The FAQ list is written through updateList with 0 and returned without throwIfException.
		daofactory.updateList(baseEntry.getList(), 0);
		return baseEntry;
	}
	
	
	/**
	 * 我的积分
	 */
	public static BaseEntry<String> getUserScoreCount(long member_id) {
		BaseEntry<String> baseEntry = getApi().getUserScoreCount(member_id);
		baseEntry.throwIfException();
		return baseEntry;

	}

	public static BaseEntry<String> openVoiceBall( long member_id) {
		BaseEntry<String> baseEntry = getApi().openVoiceBall(member_id);
		baseEntry.throwIfException();
		return baseEntry;	
	}
	
	/**
	 * 开关接口
	 */
	public static BaseEntry<String> getSwitch(String hot_full_game) {
		BaseEntry<String> baseEntry = getApi().getSwitch(hot_full_game);
		baseEntry.throwIfException();
		return baseEntry;

	}
	
	/**
	 * 开关列表接口
	 */
	public static BaseListData<SwitchModel> getSwitchList(int id) {
		// The id is forwarded with a second argument fixed at 1; the switch list is then written
		// via updateList with 0.
		BaseListData<SwitchModel> baseEntry = getApi().getSwitchList(id,1);
		
		ModelDao<SwitchModel> dao = new ModelDao<SwitchModel>(SwitchModel.class);
		dao.updateList(baseEntry.getList(),0);
		return baseEntry;

	}
	
	/***
	 * 删除我的收藏接口
	 */
	public static BaseEntry<String> DelUserCollect(long member_id , long collect_id) {
		// Deleting a favourite only calls the API; no stored MyCollectModel rows are changed here.
		BaseEntry<String> baseEntry = getApi().DelUserCollect(member_id, collect_id);
		baseEntry.throwIfException();
		return baseEntry;
	}
	
	/***
	 * 网络游戏开关接口
	 */
	public static BaseEntry<String> UpdateOwnGame(long member_id,long EX_gameid, int network_status) {
		// EX_gameid and network_status reach the API unchanged; no stored MyGameModel row is
		// updated.
		BaseEntry<String> baseEntry = getApi().UpdateOwnGame(member_id, EX_gameid, network_status);
		baseEntry.throwIfException();
		return baseEntry;
	}
	
	/***
	 * 解除第三方绑定接口
	 */
	public static BaseEntry<String> UnbindElseAccount(long member_id, String account, String type) {
		BaseEntry<String> baseEntry = getApi().UnbindElseAccount(member_id, account, type);
		baseEntry.throwIfException();
		return baseEntry;
	}
	
	/***
	 * 解除绑定手机号
	 */
	public static BaseEntry<String> UnbindMobile(long member_id,String verification_code,String password) {
		BaseEntry<String> baseEntry = getApi().UnbindMobile(member_id, verification_code,password);
		baseEntry.throwIfException();
		return baseEntry;
	}
	
	/***
	 * 获得用户基础信息接口
	 */
	public static BaseEntry<UserModel> getMemberBasicInfo(long member_id) {
		// Basic info and the rank list below come straight from the API, with no storage write and
		// no throwIfException.
		return getApi().GetMemberBasicInfo(member_id);
	}

	/***
	 * 会员排行列表接口
	 */
	public static BaseListData<MemberRank> MemberRankList() {
		return getApi().MemberRankList();
	}
}
