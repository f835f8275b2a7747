/*
 * Builds, without sending, the forum requests: every request method returns a new ApiRequest for
 * ServerConfig.apiHost with a "forum." method name and its parameters added by chained put calls.
 * The class keeps no state besides its single instance, so the builders can be called in any
 * order. combine and merge hand several built requests to RequestBuilder. A member is named by
 * member_id, member_name, uid or user_name depending on the request, so each key must stay as
 * shown.
 */
package com.miverix.lulu.http.api;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.net.request.ServerConfig;

/**
 * Requests of the forum (areas, threads, replies, favourites) and of the member pages that the forum screens show.
 */
public class ForumApi {

    /**
     * Made on the first getInstance call and reused after.
     */
    private static ForumApi instance;

    /**
     * synchronized so two threads calling for the first time at once still get one instance.
     */
    public static synchronized ForumApi getInstance() {
        if (instance == null) {
            instance = new ForumApi();
        }
        return instance;
    }

    /** Several forum requests as one batch call. */
    public static ApiRequest combine(ApiRequest... requests) {
        return RequestBuilder.combine(requests);
    }

    /**
     * Passes the requests as given to RequestBuilder.merge and returns its result; how it differs
     * from combine is decided there.
     */
    public static ApiRequest merge(ApiRequest... requests) {
        return RequestBuilder.merge(requests);
    }

    public ApiRequest getUserArticles(Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "forum.getUserArticles").put("member_id", memberId);
    }

    public ApiRequest getInviteInfo() {
        return new ApiRequest(ServerConfig.apiHost, "forum.getInviteInfo");
    }

    public ApiRequest getInviteCode() {
        return new ApiRequest(ServerConfig.apiHost, "forum.getInviteCode");
    }

    public ApiRequest getInvitedUsers() {
        return new ApiRequest(ServerConfig.apiHost, "forum.getInvitedUsers");
    }

    public ApiRequest getDownloadRequest() {
        return new ApiRequest(ServerConfig.apiHost, "forum.getDownloadRequest");
    }

    public ApiRequest getUserGames() {
        return new ApiRequest(ServerConfig.apiHost, "forum.getUserGames");
    }

    public ApiRequest getEntries() {
        return new ApiRequest(ServerConfig.apiHost, "forum.getEntries");
    }

    public ApiRequest getSignRequest() {
        return new ApiRequest(ServerConfig.apiHost, "forum.getSignRequest");
    }

    public ApiRequest deleteUserGame(Object memberId, String gameId) {
        return new ApiRequest(ServerConfig.apiHost, "forum.deleteUserGame").put("member_id", memberId).put("game_id", gameId);
    }

    /**
     * The collect requests name the member by member_name, while getUserArticles and
     * deleteUserGame use member_id.
     */
    public ApiRequest getUserCollects(Object memberName) {
        return new ApiRequest(ServerConfig.apiHost, "forum.getUserCollects").put("member_name", memberName);
    }

    public ApiRequest cancelCollect(Object memberName, Object collectId) {
        return new ApiRequest(ServerConfig.apiHost, "forum.cancelCollect").put("member_name", memberName).put("collect_id", collectId);
    }

    public ApiRequest searchCommunity(Object keyword, Object page) {
        return new ApiRequest(ServerConfig.apiHost, "forum.searchCommunity").put("keyword", keyword).put("page", page);
    }

    /**
     * threads is the only int parameter here; fid and name go through as given.
     */
    public ApiRequest getThreads(Object fid, int threads, Object name) {
        return new ApiRequest(ServerConfig.apiHost, "forum.getThreads").put("fid", fid).put("threads", threads).put("name", name);
    }

    public ApiRequest getTopPosts(int page, Object fid) {
        return new ApiRequest(ServerConfig.apiHost, "forum.getTopPosts").put("page", page).put("fid", fid);
    }

    public ApiRequest getMeta(Object fid) {
        return new ApiRequest(ServerConfig.apiHost, "forum.getMeta").put("fid", fid);
    }

    /**
     * Favourites and friends name the member by uid.
     */
    public ApiRequest addFavorite(Object uid, Object tid) {
        return new ApiRequest(ServerConfig.apiHost, "forum.addFavorite").put("uid", uid).put("tid", tid);
    }

    public ApiRequest getPostDetail(Object tid) {
        return new ApiRequest(ServerConfig.apiHost, "forum.getPostDetail").put("tid", tid);
    }

    public ApiRequest getReplies(Object tid, Object sortType) {
        return new ApiRequest(ServerConfig.apiHost, "forum.getReplies").put("tid", tid).put("sort_type", sortType);
    }

    public ApiRequest zanArticle(Object tid, String user) {
        return new ApiRequest(ServerConfig.apiHost, "forum.zanArticle").put("tid", tid).put("user", user);
    }

    /**
     * The only forum request here that carries a token.
     */
    public ApiRequest reply(Object tid, Object reply, Object token) {
        return new ApiRequest(ServerConfig.apiHost, "forum.reply").put("tid", tid).put("reply", reply).put("token", token);
    }

    /**
     * This and the next three profile requests are all keyed by user_name.
     */
    public ApiRequest getDetail(Object userName) {
        return new ApiRequest(ServerConfig.apiHost, "forum.getDetail").put("user_name", userName);
    }

    public ApiRequest getUserInfo(Object userName) {
        return new ApiRequest(ServerConfig.apiHost, "forum.getUserInfo").put("user_name", userName);
    }

    public ApiRequest getGuild(Object userName) {
        return new ApiRequest(ServerConfig.apiHost, "forum.getGuild").put("user_name", userName);
    }

    public ApiRequest getFans(Object userName) {
        return new ApiRequest(ServerConfig.apiHost, "forum.getFans").put("user_name", userName);
    }

    /**
     * Not the same as HttpApi.UserApi.addFriend, which calls "member.addFriend" with member_id
     * instead of uid.
     */
    public ApiRequest addFriend(Object uid, Object friendId) {
        return new ApiRequest(ServerConfig.apiHost, "forum.addFriend").put("uid", uid).put("friend_id", friendId);
    }

    /**
     * Sent under fid, uid, title, content and type_id.
     */
    public ApiRequest submitArticle(Object fid, Object uid, Object title, Object content, Object typeId) {
        return new ApiRequest(ServerConfig.apiHost, "forum.submitArticle").put("fid", fid).put("uid", uid).put("title", title).put("content", content).put("type_id", typeId);
    }
}
