/*
 * Builds the request objects for the guild and group calls. Each method creates an ApiRequest on
 * ServerConfig.apiHost that names one server method, for example sociaty.createGroup. It adds its
 * arguments under fixed parameter keys in the order shown and returns the request to the caller,
 * which takes it from there. Apart from removeMembers, which reads its values from a bean,
 * arguments are typed Object and go to put as given, so nothing here checks or converts them. The
 * only state is the lazily created shared instance, and no method reads it, so the calls can come
 * in any order.
 */
package com.miverix.lulu.http.api.guild;

import com.miverix.lulu.http.model.GroupRequestBean;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;

/**
 * Requests of the guilds (sociaty) and their groups: details, members, admins, gifts, news and sign-ins.
 */
public class GuildApi {

    /**
     * Created on the first getInstance call and never cleared by this class.
     */
    private static GuildApi instance;

    /**
     * Synchronized so that threads calling at once on first use still share one instance, because
     * the null check and the assignment both run under the class lock.
     */
    public static synchronized GuildApi getInstance() {
        if (instance == null) {
            instance = new GuildApi();
        }
        return instance;
    }

    /**
     * userId is sent under the key member_id, next to the guild and gift ids.
     */
    public ApiRequest exchangeGift(Object sociatyId, Object userId, Object giftId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.exchangeGift").put("sociaty_id", sociatyId).put("member_id", userId).put("gift_id", giftId);
    }

    /**
     * Eight parameters. userId goes out as member_id, and memberIds goes out as member_ids in a
     * single value, so its format is whatever the caller passes.
     */
    public ApiRequest createGroup(Object userId, Object sociatyId, Object gameId, Object groupNote, Object groupName, Object needCheck, Object groupDesc, Object memberIds) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.createGroup").put("member_id", userId).put("sociaty_id", sociatyId).put("game_id", gameId).put("group_note", groupNote).put("group_name", groupName).put("need_check", needCheck).put("group_desc", groupDesc).put("member_ids", memberIds);
    }

    /**
     * loginId is sent as im_id and imGroupId as group_im_id, so both the member and the group are
     * named by im ids rather than by member_id or group_id.
     */
    public ApiRequest getMemberGroup(Object loginId, Object imGroupId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getMemberGroup").put("im_id", loginId).put("group_im_id", imGroupId);
    }

    /**
     * checkFlag goes out under the short key check.
     */
    public ApiRequest setGroupCheck(Object memberId, Object checkFlag, Object groupId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.setGroupCheck").put("member_id", memberId).put("check", checkFlag).put("group_id", groupId);
    }

    public ApiRequest getGuildDetail(Object memberId, Object sociatyId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getGuildDetail").put("member_id", memberId).put("sociaty_id", sociatyId);
    }

    public ApiRequest getGroupDetail(Object groupId, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getGroupDetail").put("group_id", groupId).put("member_id", memberId);
    }

    /**
     * memberName is sent as member_name and avatarPath as group_icon. For example,
     * updateGroupInfo(7, 12, 30, n, p, d) sends sociaty_id=7, member_id=12, group_id=30, then
     * member_name=n, group_icon=p and group_desc=d.
     */
    public ApiRequest updateGroupInfo(Object sociatyId, Object memberId, Object groupId, Object memberName, Object avatarPath, Object groupDesc) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.updateGroupInfo").put("sociaty_id", sociatyId).put("member_id", memberId).put("group_id", groupId).put("member_name", memberName).put("group_icon", avatarPath).put("group_desc", groupDesc);
    }

    public ApiRequest getGroupInfo(Object imId, Object groupImId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getGroupInfo").put("im_id", imId).put("group_im_id", groupImId);
    }

    /**
     * Takes the guild id, not a group id, whereas quitGroup below sends group_id.
     */
    public ApiRequest dismissGroup(Object memberId, Object sociatyId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.dismissGroup").put("member_id", memberId).put("sociaty_id", sociatyId);
    }

    public ApiRequest quitGroup(Object groupId, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.quitGroup").put("group_id", groupId).put("member_id", memberId);
    }

    /**
     * Calls a game-module method and sends the page number under the key page, while
     * getNoSociatyGames sends its page number as p.
     */
    public ApiRequest getGameGuilds(Object gameId, Object page) {
        return new ApiRequest(ServerConfig.apiHost, "game.getSocityGame").put("game_id", gameId).put("page", page);
    }

    public ApiRequest getSociatyNews(Object sociatyId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getSociatyNews").put("sociaty_id", sociatyId);
    }

    public ApiRequest deleteSociatyNews(Object memberId, Object sociatyId, Object newsId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.deleteSociatyNews").put("member_id", memberId).put("sociaty_id", sociatyId).put("news_id", newsId);
    }

    public ApiRequest getSignInList(Object sociatyId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getSignInList").put("sociaty_id", sociatyId);
    }

    public ApiRequest quitSociaty(Object memberId, Object sociatyId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.quitSociaty").put("member_id", memberId).put("sociaty_id", sociatyId);
    }

    /**
     * page_size and p together select one page of games, and keyword and gameType are added beside
     * them.
     */
    public ApiRequest getNoSociatyGames(Object pageSize, Object page, Object keyword, Object gameType) {
        return new ApiRequest(ServerConfig.apiHost, "game.getNoSocityGame").put("page_size", pageSize).put("p", page).put("keyword", keyword).put("game_type", gameType);
    }

    /**
     * The name goes out as sociaty_name and gameIds as sociaty_game.
     */
    public ApiRequest createGuild(Object memberId, Object name, Object gameIds, Object notice, Object needCheck) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.createGuild").put("member_id", memberId).put("sociaty_name", name).put("sociaty_game", gameIds).put("sociaty_notice", notice).put("need_check", needCheck);
    }

    public ApiRequest getGroupMembers(Object groupId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getGroupMembers").put("group_id", groupId);
    }

    public ApiRequest getFriends(Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getFriends").put("member_id", memberId);
    }

    /**
     * Overloaded. This one-argument form calls sociaty.getMemberInfo, while the two-argument form
     * below calls sociaty.getSociatyMemberInfo, so the argument count picks the server method.
     */
    public ApiRequest getMemberInfo(Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getMemberInfo").put("member_id", memberId);
    }

    public ApiRequest getMemberInfo(Object sociatyId, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getSociatyMemberInfo").put("sociaty_id", sociatyId).put("member_id", memberId);
    }

    public ApiRequest searchFriends(Object memberId, Object keyword) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.searchFriends").put("member_id", memberId).put("keyword", keyword);
    }

    public ApiRequest searchGroupMembers(Object groupId, Object keyword) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.searchGroupMembers").put("group_id", groupId).put("keyword", keyword);
    }

    /**
     * Same parameter shape as inviteGuildMembers, but the target is named by group_im_id instead
     * of sociaty_id.
     */
    public ApiRequest inviteGroupMembers(Object memberId, Object memberIds, Object groupImId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.inviteGroupMembers").put("member_id", memberId).put("member_ids", memberIds).put("group_im_id", groupImId);
    }

    public ApiRequest inviteGuildMembers(Object memberId, Object memberIds, Object sociatyId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.inviteGuildMembers").put("member_id", memberId).put("member_ids", memberIds).put("sociaty_id", sociatyId);
    }

    public ApiRequest setMemberAdmin(Object memberId, Object toMemberId, Object groupId, Object groupImId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.setMemberAdmin").put("member_id", memberId).put("to_member_id", toMemberId).put("group_id", groupId).put("group_im_id", groupImId);
    }

    /**
     * Sends more ids than setMemberAdmin: it adds sociaty_id and to_im_id to the member, target
     * and both group ids.
     */
    public ApiRequest setMemberNormal(Object memberId, Object toMemberId, Object groupId, Object sociatyId, Object toImId, Object groupImId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.setMemberNormal").put("member_id", memberId).put("to_member_id", toMemberId).put("group_id", groupId).put("sociaty_id", sociatyId).put("to_im_id", toImId).put("group_im_id", groupImId);
    }

    public ApiRequest getGuildDetails(Object sociatyId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getGuildDetails").put("sociaty_id", sociatyId);
    }

    public ApiRequest joinGuild(Object sociatyId, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.joinGuild").put("sociaty_id", sociatyId).put("member_id", memberId);
    }

    public ApiRequest getGiftGuilds(Object giftId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getGiftGuilds").put("gift_id", giftId);
    }

    /**
     * All four arguments go to the server method sociaty.getGameGift.
     */
    public ApiRequest getGiftList(Object sociatyId, Object gameId, Object memberId, Object giftType) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getGameGift").put("sociaty_id", sociatyId).put("game_id", gameId).put("member_id", memberId).put("gift_type", giftType);
    }

    /**
     * The only call here to the qiangqiang module, and it sends just game_id with no member id.
     */
    public ApiRequest getGameInfo(Object gameId) {
        return new ApiRequest(ServerConfig.apiHost, "qiangqiang.getInfoByMemberIdAndGameId").put("game_id", gameId);
    }

    public ApiRequest getMemberGifts(Object memberId, Object gameId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getMemberGifts").put("member_id", memberId).put("game_id", gameId);
    }

    /**
     * Same server method as getMemberSociatyGames, but this one sends the guild id alone, while
     * that one adds member_id.
     */
    public ApiRequest getSociatyGames(Object sociatyId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getSociatyGames").put("sociaty_id", sociatyId);
    }

    public ApiRequest deleteSociatyGame(Object sociatyId, Object gameId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.deleteSociatyGame").put("sociaty_id", sociatyId).put("game_id", gameId);
    }

    public ApiRequest getGiftGames(Object sociatyId, Object giftType) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getSociatyGiftGames").put("sociaty_id", sociatyId).put("gift_type", giftType);
    }

    /**
     * Sends the same three keys as claimGuildGift; the two differ only in the server method,
     * getSociatyGiftDetail here and drawSociatyGift there.
     */
    public ApiRequest getGuildGift(Object sociatyId, Object giftId, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getSociatyGiftDetail").put("sociaty_id", sociatyId).put("gift_id", giftId).put("member_id", memberId);
    }

    public ApiRequest claimGuildGift(Object sociatyId, Object giftId, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.drawSociatyGift").put("sociaty_id", sociatyId).put("gift_id", giftId).put("member_id", memberId);
    }

    public ApiRequest addSociatyGames(Object sociatyId, Object gameIds) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.addSociatyGame").put("sociaty_id", sociatyId).put("game_ids", gameIds);
    }

    public ApiRequest getMemberSociatyGames(Object sociatyId, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getSociatyGames").put("sociaty_id", sociatyId).put("member_id", memberId);
    }

    /**
     * link is sent as game_adown, and sign is passed through as given.
     */
    public ApiRequest updateGameLink(Object sociatyId, Object gameId, Object link, Object sign) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.updateGameLink").put("sociaty_id", sociatyId).put("game_id", gameId).put("game_adown", link).put("sign", sign);
    }

    /**
     * Sends only member_id with no guild id, whereas leaveSociaty and quitSociaty also send
     * sociaty_id.
     */
    public ApiRequest dissolveSociaty(Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.deleteSociaty").put("member_id", memberId);
    }

    /**
     * Same two keys as quitSociaty but a different server method, sociaty.leaveSociaty.
     */
    public ApiRequest leaveSociaty(Object memberId, Object sociatyId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.leaveSociaty").put("member_id", memberId).put("sociaty_id", sociatyId);
    }

    /**
     * Seven values: verify goes out as sociaty_verify, image and banner as sociaty_image and
     * sociaty_banner, and member_id is put last.
     */
    public ApiRequest updateSociaty(Object sociatyId, Object image, Object notice, Object desc, Object verify, Object banner, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.updateSociaty").put("sociaty_id", sociatyId).put("sociaty_image", image).put("sociaty_notice", notice).put("sociaty_desc", desc).put("sociaty_verify", verify).put("sociaty_banner", banner).put("member_id", memberId);
    }

    public ApiRequest getRecommendGames(Object count) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getRecommendGames").put("count", count);
    }

    /** By id (type 1) or by name (type 2). */
    public ApiRequest searchGuilds(Object keyword, int type) {
        // type is boxed to an Integer when passed to put, and the server method is in the xingpei
        // module.
        return new ApiRequest(ServerConfig.apiHost, "xingpei.luluSociatySearch").put("keyword", keyword).put("type", type);
    }

    /**
     * Looks guilds up by game name through game.getGameSocityName.
     */
    public ApiRequest searchGuildsByGame(Object gameName) {
        return new ApiRequest(ServerConfig.apiHost, "game.getGameSocityName").put("game_name", gameName);
    }

    /**
     * bean must not be null, or the first getter throws NullPointerException before any request
     * exists. Five values are read from it, and getGroupMaster goes out as group_master.
     */
    public ApiRequest removeMembers(GroupRequestBean bean) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.removeGroupMembers").put("member_id", bean.getMember_id()).put("group_id", bean.getGroup_id()).put("sociaty_id", bean.getSociaty_id()).put("other_id", bean.getOther_id()).put("group_master", bean.getGroupMaster());
    }
}
