package com.miverix.lulu.ui.utils;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.bean.GameRequestBean;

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

    // ---- version B's GiftFragment ----

    /** The hall's banner pictures, sent along with the gift tab's first page. */
    public static ApiRequest baseParams() {
        return new ApiRequest("hall.getHallLink_new");
    }

    /**
     * The games of a type (0 all) in an order (version C's GameRequestBean names them: 0 all, 1
     * time, 2 popularity), a page of limit from offset, for the member with that phone.
     */
    public static ApiRequest buildParams(GameRequestBean bean, String phone) {
        return new ApiRequest("hall.getGameByType", "game_type", String.valueOf(bean.getGameType()),
                "order", String.valueOf(bean.getOrder()), "limit", bean.getLimit(), "offset", bean.getOffset(),
                "phone", phone);
    }

    // ---- version B's MessageFragment (method names not in the tree: chosen) ----

    /** Clears the member's system messages on the server. */
    public static ApiRequest buildSystemRequest(int memberId) {
        return new ApiRequest("member.clearSystemMessage", "member_id", String.valueOf(memberId));
    }

    /** Clears the member's friend messages (friend requests and replies) on the server. */
    public static ApiRequest buildFriendRequest(int memberId) {
        return new ApiRequest("member.clearFriendMessage", "member_id", String.valueOf(memberId));
    }

    /** Deletes the member's invitations with the given guids (comma-separated). */
    public static ApiRequest buildInviteRequest(int memberId, String guids) {
        return new ApiRequest("member.deleteInviteMessage", "member_id", String.valueOf(memberId), "guids", guids);
    }

    /** A group's members, read under the name the member list reads them ("zhangsan.getGroupMember"). */
    public static ApiRequest buildMemberList(String memberId, String groupId) {
        return new ApiRequest("zhangsan.getGroupMember", "member_id", memberId, "group_id", groupId);
    }

    // The guild lists', guild details' and user search's calls; the method names are
    // not in the tree: version A's where it has the call, else chosen from the callers.

    /** The guild ranking of one type (0, 1, 2: the rank title's tabs). */
    public static ApiRequest getSociatyRank(int type) {
        return new ApiRequest("sociaty.getSociatyRank", "type", String.valueOf(type));
    }

    /** A guild's details as the member sees them (as GameListRequests.sociatyInfo). */
    public static ApiRequest getSociatyDetails(String sociatyId, String memberId) {
        return GameListRequests.sociatyInfo(memberId, sociatyId);
    }

    /** A guild's games. */
    public static ApiRequest getSociatyGames(String sociatyId) {
        return new ApiRequest("sociaty.getSociatyGames", "sociaty_id", sociatyId);
    }

    /** The member asks to join a guild (version A's call). */
    public static ApiRequest joinSociaty(String sociatyId, String memberId) {
        return new ApiRequest("sociaty.joinSociaty", "sociaty_id", sociatyId, "member_id", memberId);
    }

    /** The guilds that hand out a gift (version C's call). */
    public static ApiRequest buildSociatyGiftRequest(int giftId) {
        return new ApiRequest("sociaty.getSociatyByGiftId", "gift_id", String.valueOf(giftId));
    }

    /** Members whose nickname holds the keyword (version A's call), for the member searching. */
    public static ApiRequest buildSearch(String keyword, String memberId) {
        return new ApiRequest("member.getIdByNick", "nick", keyword, "member_id", memberId);
    }

    /** A game's gifts as the member sees them (version C's call), limit at a time. */
    public static ApiRequest buildGiftListRequest(com.miverix.lulu.bean.GiftRequestBean gift) {
        return new ApiRequest("sociaty.getHallGift", "game_id", gift.getGameIds(), "member_id", gift.getMemberId(),
                "limit", gift.getLimit());
    }

    /** Creates a guild (version C's call, with the bean's fields). */
    public static ApiRequest createSociaty(com.miverix.lulu.http.model.CreateSociatyBean sociaty) {
        return new ApiRequest("sociaty.createGuild", "member_id", String.valueOf(sociaty.getMember_id()),
                "sociaty_name", sociaty.getSociaty_name(), "sociaty_game", sociaty.getSociaty_game(),
                "sociaty_notice", sociaty.getSociaty_notice(), "sociaty_verify", sociaty.getSociaty_verify());
    }

    /** The details (name, icon) of a member's honour, by the honour's type. */
    public static ApiRequest fromIdentityType(String type) {
        return new ApiRequest("member.getRealIdentity", "type", type);
    }

    // The lottery dial and the followable games (method names chosen from the callers; the game
    // list's is the one CanFocusActivity reads its reply under).

    /** The member's lottery state (as RequestBuilder.userInfo), for the signed-in token. */
    public static ApiRequest roll(String token) {
        return new ApiRequest("lottery.getUserInfo", "token", token);
    }

    /** A page of the games of a type, in an order, with whether the member follows each. */
    public static ApiRequest getGameByType(GameRequestBean game, String memberId) {
        return new ApiRequest("hall.getGameByType", "game_type", String.valueOf(game.getGameType()), "order",
                String.valueOf(game.getOrder()), "limit", game.getLimit(), "offset", game.getOffset(), "member_id",
                memberId);
    }

    /** The member follows the game (as GiftManager.focusGame). */
    public static ApiRequest followGame(String memberId, String gameId) {
        return new ApiRequest("hall.doMemberConcern", "member_id", memberId, "member_game", gameId);
    }

    /** The member stops following the game (as GiftManager.unfocusGame). */
    public static ApiRequest unfollowGame(String memberId, String gameId) {
        return new ApiRequest("hall.doCancelMemberConcern", "member_id", memberId, "member_game", gameId);
    }
}
