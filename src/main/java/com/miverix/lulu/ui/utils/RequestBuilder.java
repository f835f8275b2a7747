package com.miverix.lulu.ui.utils;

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

    /** The forum areas, each with its forums (method name chosen). */
    public static ApiRequest forumAreas() {
        return new ApiRequest("forum.getForumAreas");
    }
}
