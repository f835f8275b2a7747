package com.miverix.lulu.ui.utils;

import com.alibaba.fastjson.JSON;

/**
 * Makes single calls of the old API for the account, forum and lottery screens; RequestBuilder2
 * builds them for sending.
 */
public class RequestBuilder {

    public static ApiRequest resetPassword(String memberId, String password) {
        return RequestBuilder2.build(new ApiRequest("member.updatePass", "member_id", memberId, "password", password));
    }

    public static ApiRequest buildGroupMessage(String memberId, String groupId, String type) {
        return RequestBuilder2.build(new ApiRequest("member.setGroupMessage", "member_id", memberId, "group_id", groupId,
                "type", type));
    }

    public static ApiRequest buildNotice(String memberId, String groupId, String notice) {
        return RequestBuilder2.build(new ApiRequest("member.setGroupNotice", "member_id", memberId, "group_id", groupId,
                "group_notice", notice));
    }

    public static ApiRequest buildGiftRemind(String memberId, String giftId, String serverId, String gameId) {
        return RequestBuilder2.build(new ApiRequest("hall.setGiftRemind", "member_id", memberId, "gift_id", giftId,
                "server_id", serverId, "game_id", gameId));
    }

    public static ApiRequest buildChanceRequest(String memberId, String chances, String cost) {
        return RequestBuilder2.build(new ApiRequest("member.buyLotteryChance", "member_id", memberId, "chance_num", chances,
                "score", cost));
    }

    /** A member of the given sex (1 a man, 2 a woman) who plays the named game, to chat with. */
    public static ApiRequest buildChatMatchRequest(String sex, String memberId, String gameName) {
        return RequestBuilder2.build(new ApiRequest("member.searchMember", "member_sex", sex, "member_id", memberId,
                "game_cname", gameName));
    }

    public static ApiRequest buildNoticeListRequest(String groupId) {
        return new ApiRequest("member.getGroupNotice", "group_id", groupId);
    }

    /** A group's members. */
    public static ApiRequest groupMembers(String memberId, String groupId) {
        return new ApiRequest("member.getGroupMembers", "member_id", memberId, "group_id", groupId);
    }

    /** A group's members whose nick holds the keyword. */
    public static ApiRequest searchMembers(String groupId, String keyword) {
        return new ApiRequest("member.searchGroupMembers", "group_id", groupId, "keyword", keyword);
    }

    /** The news categories (name and type). */
    public static ApiRequest consultationNames() {
        return new ApiRequest("news.getNewsType");
    }

    /** One news item with its comments and the member's raise (as RequestBuilder2.getNewsDetail). */
    public static ApiRequest buildNewsInfo(String newsId, String memberId) {
        return RequestBuilder2.getNewsDetail(newsId, memberId);
    }

    /** How many raised a news item. */
    public static ApiRequest buildNewsDig(String newsId) {
        return new ApiRequest("news.getNewsRaiseTotal", "news_id", newsId);
    }

    // ---- version B's ui.frg fragments ----

    /** The signed-in member's profile (MyFragment, when no member id is stored: the session's). */
    public static ApiRequest memberInfoRequest() {
        return new ApiRequest("member.requestUserInfo");
    }

    // The guild search (version A's call): type "1" by guild id, "2" by name, "3" by game.
    public static ApiRequest build(String condition, String memberId, String type) {
        return new ApiRequest("sociaty.seachSociatyByType", "type", type, "condition", condition,
                "member_id", memberId);
    }

    // A guild's notices (version C's call: the guild's news).
    public static ApiRequest noticeList(String sociatyId) {
        return RequestBuilder2.build(new ApiRequest("sociaty.getSociatyNews", "sociaty_id", sociatyId));
    }

    /** The guild's owner removes members (ids comma-separated) from the guild. */
    public static ApiRequest removeMembers(String memberId, String sociatyId, String memberIds) {
        return RequestBuilder2.build(new ApiRequest("sociaty.removeSociatyMembers", "member_id", memberId,
                "sociaty_id", sociatyId, "member_ids", memberIds));
    }

    /** A member's profile (as RequestBuilder2.profileRequest), ready to send. */
    public static ApiRequest buildMemberRequest(String memberId) {
        return RequestBuilder2.build(new ApiRequest("member.requestUserInfo", "member_id", memberId));
    }
    /** A group's notices (as buildNoticeListRequest). */
    public static ApiRequest groupNotices(String groupId) {
        return buildNoticeListRequest(groupId);
    }

    /** The member's place in a group (rank, gag). */
    public static ApiRequest groupJoin(String groupId, String memberId) {
        return new ApiRequest("member.getGroupJoin", "group_id", groupId, "member_id", memberId);
    }
    /** Puts a friend on the member's black list (or takes the friend off it), ready to send. */
    public static ApiRequest toggleBlacklistRequest(String memberId, String friendId) {
        return RequestBuilder2.build(new ApiRequest("member.setBlackList", "member_id", memberId,
                "member_friend_id", friendId));
    }

    /** Deletes a friend (member.deleteMemberFriend, as version A names it), ready to send. */
    public static ApiRequest deleteFriendRequest(String memberId, String friendId) {
        return RequestBuilder2.build(new ApiRequest("member.deleteMemberFriend", "member_id", memberId,
                "member_friend_id", friendId));
    }

    /** A group's members whose nick holds the keyword, read as the member list reads its members. */
    public static ApiRequest buildSearch(String groupId, String keyword) {
        return new ApiRequest("zhangsan.getGroupMember", "group_id", groupId, "keyword", keyword);
    }

    // The lottery dial and its dialogs (method names chosen from the callers).

    /** The member's lottery state: coins, chances left, draws today. */
    public static ApiRequest userInfo() {
        return new ApiRequest("lottery.getUserInfo");
    }

    /** One draw of the dial for the member; the reply's data is the prize (a LotteryBean). */
    public static ApiRequest lottery(String memberId) {
        return new ApiRequest("lottery.doLottery", "member_id", memberId);
    }

    /** The prizes the member drew, newest first, a page at a time. */
    public static ApiRequest awardHistory(String memberId) {
        return new ApiRequest("lottery.getAwardHistory", "member_id", memberId);
    }

    /** The first page of the member's prizes (as awardHistory), for the award history dialog. */
    public static ApiRequest build(String memberId) {
        return awardHistory(memberId);
    }

    /** The characters the member has collected from the dial. */
    public static ApiRequest buildCollectRequest(String memberId) {
        return new ApiRequest("lottery.getCollectText", "member_id", memberId);
    }

    /** Exchanges the collected characters (text) for the prize of the given level. */
    public static ApiRequest buildExchangeRequest(String memberId, String prizeLevel, String text) {
        return new ApiRequest("lottery.exchangePrize", "member_id", memberId, "prize_level", prizeLevel, "text", text);
    }

    /**
     * The calls sent as one batch, even a single one: the reply holds each call's result under its
     * method name (ApiResponse.getList(type, method), getResultMap).
     */
    public static ApiRequest combineRequests(ApiRequest[] requests) {
        if (requests.length > 1) {
            return RequestBuilder2.build(requests);
        }
        ApiRequest batch = new ApiRequest();
        batch.method = requests[0].method;
        batch.params.put(requests[0].method, JSON.toJSONString(requests[0].params));
        return RequestBuilder2.build(batch);
    }

    /** The forum areas, each with its forums (method name chosen). */
    public static ApiRequest forumAreas() {
        return new ApiRequest("forum.getForumAreas");
    }
}
