package com.miverix.lulu.ui.utils;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.app.MyApplication;

/**
 * Makes the requests of the old API that the screens send: build gives calls the server's
 * address; several calls go as one batch, whose reply holds each call's result under its method
 * name. The other methods make the single calls.
 */
public class RequestBuilder2 {

    public static ApiRequest build(ApiRequest... requests) {
        ApiRequest sent = requests.length == 1 ? requests[0] : new ApiRequest();
        if (requests.length > 1) {
            StringBuilder methods = new StringBuilder();
            for (ApiRequest request : requests) {
                if (methods.length() > 0) {
                    methods.append(',');
                }
                methods.append(request.method);
                sent.params.put(request.method, JSON.toJSONString(request.params));
            }
            sent.method = methods.toString();
        }
        sent.url = MyApplication.apiUrl;
        sent.params.put("method", sent.method);
        sent.key = sent.method + sent.params;
        return sent;
    }

    public static ApiRequest changePassword(String memberId, String password, String rePassword) {
        return build(new ApiRequest("member.updatePass", "member_id", memberId, "password", password,
                "re_password", rePassword));
    }

    public static ApiRequest addFriend(String memberId, String friendId) {
        return new ApiRequest("member.addMember", "member_id", memberId, "member_friend_id", friendId);
    }

    public static ApiRequest getGroupUsers(String memberId, String groupId) {
        return RequestBuilder.groupMembers(memberId, groupId);
    }

    /** build under the name some screens call. */
    public static ApiRequest toRequest(ApiRequest request) {
        return build(request);
    }

    /** Gags (status "1") or frees (status "0") the given members of a group. */
    public static ApiRequest gapStatus(String memberId, String groupId, String status, String userIds) {
        return new ApiRequest("member.setGroupGag", "member_id", memberId, "group_id", groupId, "status", status,
                "user_ids", userIds);
    }

    /** The comments on a news item. */
    public static ApiRequest getDynamicComments(String newsId, String memberId) {
        return new ApiRequest("news.getNewsReturn", "news_id", newsId, "member_id", memberId);
    }

    /** Comments on a news item, as a reply to returnedMember ("0": to nobody). */
    public static ApiRequest replyDynamic(String memberId, String returnedMember, String newsId, String content) {
        return new ApiRequest("news.returnNews", "member_id", memberId, "returned_member", returnedMember,
                "news_id", newsId, "content", content);
    }

    /** Comments on a news item (as replyDynamic). */
    public static ApiRequest replyNews(String memberId, String returnedMember, String newsId, String content) {
        return replyDynamic(memberId, returnedMember, newsId, content);
    }

    /** The member raises (likes) a news item. */
    public static ApiRequest raiseNews(String memberId, String newsId) {
        return new ApiRequest("news.raiseNews", "member_id", memberId, "news_id", newsId);
    }

    /** The member takes the raise back. */
    public static ApiRequest cancelRaiseNews(String memberId, String newsId) {
        return new ApiRequest("news.cancelRaiseNews", "member_id", memberId, "news_id", newsId);
    }

    /** The member's profile, with the score. */
    public static ApiRequest profileRequest(int memberId) {
        return new ApiRequest("member.requestUserInfo", "member_id", String.valueOf(memberId));
    }

    /** The member's coins. */
    public static ApiRequest balanceRequest(String uid) {
        return new ApiRequest("member.getUserCoin", "uid", uid);
    }

    /** The member's level: its name and badge. */
    public static ApiRequest levelRequest(String uid) {
        return new ApiRequest("member.getUserLevel", "uid", uid);
    }

    /** One news item with its comments and the member's raise. */
    public static ApiRequest getNewsDetail(String newsId, String memberId) {
        return new ApiRequest("news.getNewsInfo", "news_id", newsId, "member_id", memberId);
    }

    /** replyDynamic, raiseNews and cancelRaiseNews under the names the collected-news screen calls. */
    public static ApiRequest buildSendComment(String memberId, String returnedMember, String newsId, String content) {
        return replyDynamic(memberId, returnedMember, newsId, content);
    }

    public static ApiRequest buildRaise(String memberId, String newsId) {
        return raiseNews(memberId, newsId);
    }

    public static ApiRequest buildCancelRaise(String memberId, String newsId) {
        return cancelRaiseNews(memberId, newsId);
    }

    /** The news of the games the member follows. */
    public static ApiRequest getNewsList(String memberId) {
        return new ApiRequest("news.getDynamicByFocusGame", "member_id", memberId);
    }

    /** A page of one game's news. */
    public static ApiRequest getGameDetail(String gameId, String page) {
        return new ApiRequest("news.getNewslistByGameID", "game_id", gameId, "page", page);
    }

    /** The game's card: name, logo, followers. */
    public static ApiRequest getGameCollection(String gameId) {
        return new ApiRequest("hall.getGameInfoByGameId", "game_id", gameId);
    }

    /** Whether the member follows the game. */
    public static ApiRequest getGameTag(String gameId, String memberId) {
        return new ApiRequest("hall.isMemberConcern", "game_id", gameId, "member_id", memberId);
    }

    /** The game's card, as the member sees it. */
    public static ApiRequest getGameInfo(String memberId, String gameId) {
        return new ApiRequest("hall.getGameInfoByGameId", "member_id", memberId, "game_id", gameId);
    }

    /** The game's news, with the member's raises. */
    public static ApiRequest getGameNewsList(String memberId, String gameId) {
        return new ApiRequest("news.getNewslistByGameID", "member_id", memberId, "game_id", gameId);
    }

    /** A group's members, read under the name the member list reads them ("zhangsan.getGroupMember"). */
    public static ApiRequest buildMemberList(String memberId, String groupId) {
        return new ApiRequest("zhangsan.getGroupMember", "member_id", memberId, "group_id", groupId);
    }
}
