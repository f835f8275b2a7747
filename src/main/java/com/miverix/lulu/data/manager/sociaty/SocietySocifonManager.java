/*
 * Wraps remote API calls for union ranking, membership, creation, details, background images,
 * settled games, photo likes, invitations, hot words, danmaku and sharing as static methods. Each
 * method calls getApi() from ClientManager. Several of them then write the reply's data to the
 * local store, using ModelDao.update for a single model, ModelDao.updateList for a list, or save()
 * on each model, so that screens can read it back from the database. Many methods call
 * throwIfException on the reply, but some return or store it without that check. Methods that take
 * ManagerUtil.POST pass it as the API's first argument. getSociatyCB and getSociatyDetail(String)
 * read the member id from DragonApp.INSTANCE instead of taking it as a parameter.
 */
package com.miverix.lulu.data.manager.sociaty;

import com.obsadex.android.artemis.frame.loader.ModelDao;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.manager.ManagerUtil;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.game.AddEntryGameModel;
import com.miverix.lulu.data.model.game.EntryGameModel;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.data.model.sociaty.DanmaKuModel;
import com.miverix.lulu.data.model.sociaty.HotWordModel;
import com.miverix.lulu.data.model.sociaty.ShareModel;
import com.miverix.lulu.data.model.sociaty.SociatyBeforeModel;
import com.miverix.lulu.data.model.sociaty.SociatyDetailModel;
import com.miverix.lulu.data.model.sociaty.SociatyJoinModel;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.data.model.sociaty.SocietyBgModel;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.data.model.sociaty.SocietyOrderModel;
import com.miverix.lulu.data.service.ClientManager;

import java.util.Iterator;
import java.util.List;

public class SocietySocifonManager extends ClientManager {

    /**
     * 首页工会排行
     *
     * @param p        第几页
     * @param pagesize 一页多少个
     * @return
     */
    public static BaseEntry<SociatyBeforeModel> getSocietyOrder(int p, int pagesize) {
        // The ints p and pagesize are turned into Strings by concatenating them with "", because
        // this API call takes its paging values as text.
        BaseEntry<SociatyBeforeModel> baseEntry = getApi().getSociatySocifonRank(ManagerUtil.POST, p + "", pagesize + "");
        // A server error is raised to the caller before anything is stored, since an error reply
        // may carry no data.
        baseEntry.throwIfException();
        // One reply fills three local tables: the union list here, then the hot words and the
        // danmaku list. Each table is written through its own ModelDao.
        ModelDao<SocietyModel> societyModelModelDao = new ModelDao<>(SocietyModel.class);
        societyModelModelDao.updateList(baseEntry.getMdata().getSocietyModelList(), 0);//入库

        ModelDao<HotWordModel> hotDao = new ModelDao<>(HotWordModel.class);
        hotDao.updateList(baseEntry.getMdata().getHotWodes(), 0);

        ModelDao<DanmaKuModel> danmaKuModelModelDao = new ModelDao<>(DanmaKuModel.class);
        danmaKuModelModelDao.updateList(baseEntry.getMdata().getDanmaKuModelList(), 0);

        return baseEntry;
    }

    /**
     * 工会排行
     *
     * @param p        第几页
     * @param pagesize 一页多少个
     * @param order    排序方式
     * @return
     */
    public static BaseListData<SocietyOrderModel> getDiscoverySociatyOrder(int p, int pagesize, int order) {
        // order chooses the sort order and is passed as an int together with the paging values.
        BaseListData<SocietyOrderModel> baseEntry = getApi().getSociatyRank(p, pagesize, order);
        baseEntry.throwIfException();
        return baseEntry;
    }

    /**
     * 查找所有成员信息
     *
     * @param member_id
     * @param groupId
     * @param name
     * @param gag
     * @param p
     * @return
     */
    public static BaseListData<SociatyMemberModel> getSociatyMemberByNull(long member_id, long groupId, String name, int gag, int p) {
        // name and gag are sent as filters alongside the group, the acting member and page p.
        BaseListData<SociatyMemberModel> baseEntry = getApi().getSociatyMemberByNull(member_id, groupId, name, gag, p);
        baseEntry.throwIfException();
        return baseEntry;
    }

    /**
     * 获取活跃成员排行
     *
     * @param member_id  成员id
     * @param sociatyId 工会ID
     * @param p          页码
     * @return
     */
    public static BaseListData<SociatyMemberModel> getSociatyActive(long member_id, long sociatyId, int p) {
        BaseListData<SociatyMemberModel> baseEntry = getApi().getSociatyActive(member_id, sociatyId, p);
        baseEntry.throwIfException();
        return baseEntry;
    }

    /**
     * 获取贡献排行成员排行
     *
     * @param sociatyId 工会ID
     * @param p          页码
     * @return
     */
    public static BaseListData<SociatyMemberModel> getSociatyCB(long sociatyId, int p) {
        // The member id comes from DragonApp.INSTANCE.getUserId_2() when the call is made, so the
        // caller passes only the union id and page.
        BaseListData<SociatyMemberModel> baseEntry = getApi().getSociatyCB(DragonApp.INSTANCE.getUserId_2(), sociatyId, p);
        baseEntry.throwIfException();
        return baseEntry;
    }

    /**
     * 根据工会id 获取工会群排序
     *
     * @param sociatyId
     * @return
     */
    public static BaseEntry<SociatyJoinModel> getSociatyDetail(String sociatyId) {
        // This overload takes only the union id and returns a SociatyJoinModel without checking or
        // storing it. The two-argument getSociatyDetail returns a SociatyDetailModel and caches
        // it.
        return getApi().getSociatyDetail(sociatyId, DragonApp.INSTANCE.getUserId_2());
    }

    /**
     * 脱离工会
     *
     * @param member_id 用户id
     * @param sociaty_id 工会id
     * @return
     */
    public static BaseEntry<String> quitSociety(long member_id, long sociaty_id) {
        // The quit request goes out as POST, and the reply is returned unchecked.
        return getApi().quitSociety(ManagerUtil.POST, member_id, sociaty_id);
    }

    /**
     * 创建工会
     *
     * @param member_id      会员id
     * @param sociaty_name   工会名称
     * @param sociaty_image  工会图标
     * @param sociaty_desc   工会描述
     * @param sociaty_verify 是否需要验证
     * @param group_check    群验证开关
     * @param sociaty_banner 工会图片
     * @param friendIds      好友ID
     * @return
     */
    public static BaseEntry<SociatyDetailModel> createSociety(long member_id, String sociaty_name, String sociaty_image,
                                                              String sociaty_desc,
                                                              String sociaty_verify,
                                                              String group_check,
                                                              String sociaty_banner,
                                                              String friendIds) {

        // friendIds is sent as one String with the creation request, so the chosen friends are
        // part of the same call.
        BaseEntry<SociatyDetailModel> baseEntry = getApi().createSociety(ManagerUtil.POST, member_id,
                sociaty_name, sociaty_image, sociaty_desc, sociaty_verify, group_check, sociaty_banner, friendIds);

        //存库
        ModelDao<SociatyDetailModel> dao = new ModelDao<>(SociatyDetailModel.class);
        // The reply's detail model is written to the local store immediately; throwIfException is
        // not called first.
        dao.update(baseEntry.getMdata());
        return baseEntry;
    }

    /**
     * 选择忠实管好友列表
     *
     * @param member_id 会员id
     * @param date      时间戳
     * @return
     */
    public static BaseListData<MemberModel> ctSociatyFdListManager(long member_id, String date) {
        BaseListData<MemberModel> baseEntry = getApi().createSociatyFriendList(ManagerUtil.POST, member_id, date);
        baseEntry.throwIfException();
        //TODO this solution could effect on request page numble...
        List<MemberModel> list = baseEntry.getList();
        // An explicit Iterator is used so that it.remove() can drop entries while walking the
        // list. Removing through the list inside a for-each loop would throw
        // ConcurrentModificationException.
        for (Iterator<MemberModel> it = list.iterator(); it.hasNext();){
            MemberModel model = it.next();
            // Members whose status equals 1 are taken out. For example, a page of 20 entries with
            // 3 such members leaves 17 in the list.
            if(model.getStatus() == 1){
                it.remove();
            }
        }
        return baseEntry;
    }

    /**
     * 根据工会id 获取成员人数 在线人数 会长密码信息
     *
     * @param member_id  成员id
     * @param sociaty_id 工会id
     * @return
     */
    public static BaseEntry<SociatyDetailModel> getSociatyDetail(long member_id, String sociaty_id) {
        // Returns a SociatyDetailModel, unlike the one-argument overload, and caches that model
        // locally.
        BaseEntry<SociatyDetailModel> baseEntry = getApi().getSocatyDetail(ManagerUtil.POST, member_id, sociaty_id);
        ModelDao<SociatyDetailModel> dao = new ModelDao<>(SociatyDetailModel.class);
        // dao.update runs before throwIfException, so the reply's data is written to the store
        // before any error is raised.
        dao.update(baseEntry.getMdata());
        
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseListData<SocietyBgModel> getSociatyBg(String date,String versionCode) {
        // The background list is fetched by date and versionCode and written wholesale through
        // updateList, with no error check.
        BaseListData<SocietyBgModel> baseEntry = getApi().getSocietyBg(date,versionCode);
        ModelDao<SocietyBgModel> dao = new ModelDao<>(SocietyBgModel.class);

        dao.updateList(baseEntry.getList(), 0);
        return baseEntry;
    }

    public static BaseListData<EntryGameModel> getSociatyEntryGame(String pagesize, int p, String sociatyId, final boolean isMore) {
        BaseListData<EntryGameModel> baseEntry = getApi().getSocietyEntryGame(pagesize, p, sociatyId);
        // A server error is raised to the caller before anything is stored, since an error reply
        // may carry no list.
        baseEntry.throwIfException();
        // isMore decides how the page is stored. When it is false, the list goes through
        // dao.updateList. When it is true, each model is saved one by one with save().
        if (!isMore) {
            ModelDao<EntryGameModel> dao = new ModelDao<>(EntryGameModel.class);
            dao.updateList(baseEntry.getList(), 0);
        } else {
            for (EntryGameModel model : baseEntry.getList()) {
                model.save();
            }
        }

        return baseEntry;
    }

    public static BaseEntry<String> updateGameUrl(long member_id, long sociaty_id, String sociaty_game_id,
                                                  String game_adown) {
        // The new game_adown value is sent for one settled game (sociaty_game_id) as a POST, and
        // the reply is returned unchecked.
        return getApi().updateGameUrl(ManagerUtil.POST, member_id, sociaty_id, sociaty_game_id, game_adown);
    }

    public static BaseListData<AddEntryGameModel> getUnEntryGame(String pagesize, int p, String cname, long sociaty_id, final boolean isMore) {
        BaseListData<AddEntryGameModel> baseEntry = getApi().getUnEntryGame(pagesize, p, cname, sociaty_id);
        baseEntry.throwIfException();
        // Follows the same storage rule as getSociatyEntryGame: updateList when isMore is false,
        // and a save() per model when it is true.
        if (!isMore) {
            ModelDao<AddEntryGameModel> dao = new ModelDao<>(AddEntryGameModel.class);
            dao.updateList(baseEntry.getList(), 0);
        } else {
            for (AddEntryGameModel model : baseEntry.getList()) {
                model.save();
            }
        }

        return baseEntry;
    }

    /**
     * 添加入驻游戏
     *
     * @param member_id 会员id
     * @param sociaty_id 工会id
     * @param game_ids  游戏id
     * @return
     */
    public static BaseEntry<String> addEntryGame(long member_id, long sociaty_id, String game_ids
    ) {
        // game_ids is one String, so the selected games are added in a single request.
        return getApi().addEntryGame(ManagerUtil.POST, member_id, sociaty_id, game_ids);
    }

    /**
     * 删除入驻游戏
     *
     * @param member_id
     * @param sociaty_id
     * @param game_id
     * @return
     */
    public static BaseEntry<String> deleteEntryGame(String member_id,
                                                    String sociaty_id, String game_id) {
        // Every id is passed as a String here, whereas addEntryGame takes its member and union ids
        // as longs.
        return getApi().deleteEntryGame(ManagerUtil.POST, member_id, sociaty_id, game_id);
    }

    /**
     * 根据Id获取工会信息
     *
     * @param member_id 会员id
     * @param group_num group_num
     * @param member_num 界面传过来的人数
     * @return
     */
    public static BaseEntry<SociatyJoinModel> getSociatyDetailByMemberId(String member_id,
                                                                         String group_num, String member_num,
                                                                         String photo_num, String video_num) {
        // The counts shown on screen (group, member, photo and video) are sent as Strings. The
        // returned join model is stored without an error check.
        BaseEntry<SociatyJoinModel> baseEntry = getApi().getSocietyDetailById(ManagerUtil.POST, member_id, group_num, member_num,photo_num,video_num);
        ModelDao<SociatyJoinModel> dao = new ModelDao<>(SociatyJoinModel.class);
        dao.update(baseEntry.getMdata());
        return baseEntry;
    }

    /**
     * 删除工会成员
     * @param member_id 会员id
     * @param other_ids 成员id
     * @param group_id 工会id
     * @return
     */
    public static BaseEntry<String> deleteSocietyMember(long member_id, String other_ids, long group_id) {
        // other_ids is one String naming the members to remove from group_id.
        BaseEntry<String> baseEntry = getApi().deleteSociatyMember(ManagerUtil.POST,member_id, other_ids, group_id);
        baseEntry.throwIfException();
        return baseEntry;
    }

    /**
     * 设置工会管理员
     * @param member_id
     * @param other_id
     * @param group_id
     * @param group_im_id
     * @param type
     * @return
     */
    public static BaseEntry<String> setSociatyManager(String member_id,
                                                      String other_id,
                                                      long group_id,
                                                      String group_im_id,
                                                      String type){
        // type is forwarded as a String together with the group's group_im_id.
        BaseEntry<String> baseEntry = getApi().setSociatyManager(ManagerUtil.POST, member_id, other_id, group_id, group_im_id, type);
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseEntry<String> UpdateSociatyPhotoPraise(long photo_ids, long sociaty_id, long member_id, int is_praise) {
        // photo_ids is a single long here, and is_praise is an int flag forwarded unchanged.
        BaseEntry<String> baseEntry = getApi().UpdateSociatyPhotoPraise(photo_ids, sociaty_id, member_id, is_praise);
        baseEntry.throwIfException();
        return baseEntry;
    }

    /**
     * 邀请好友加入工会
     * @param member_id  会员ID
     * @param friend_id  对方ID
     * @param sociaty_id 工会id
     * @return
     */
    public static BaseEntry<String> InviteSociaty(long member_id, long friend_id, long sociaty_id) {
        // Sends one invitation from member_id to friend_id for the union sociaty_id.
        BaseEntry<String> baseEntry = getApi().InviteSociaty(member_id, friend_id, sociaty_id);
        baseEntry.throwIfException();
        return baseEntry;
    }

    /**
     * 获取热词
     * @param return_type
     * @return
     */
    public static BaseListData<HotWordModel> GetHotWodrsList(int return_type) {
        // return_type is an int forwarded to the server unchanged.
        BaseListData<HotWordModel> baseEntry = getApi().GetHotWodrsList(return_type);
        baseEntry.throwIfException();
        return baseEntry;
    }

    /**
     * 获取工会弹幕列表
     * @param pageindex 页码
     * @return
     */
    public static BaseListData<DanmaKuModel> ScoaityDanmaku(int pageindex) {
        // Takes only the page index and returns that page of the union danmaku list.
        BaseListData<DanmaKuModel> baseEntry = getApi().ScoaityDanmaku(pageindex);
        baseEntry.throwIfException();
        return baseEntry;
    }
    /**
     * 工会分享
     * @param sociatyId 工会id
     * @return
     */
    public static BaseEntry<ShareModel> SociatyShare(long sociatyId) {
        // Returns the union's share data wrapped in a ShareModel.
        BaseEntry<ShareModel> baseEntry = getApi().SociatyShare(sociatyId);
        baseEntry.throwIfException();
        return baseEntry;
    }
}
