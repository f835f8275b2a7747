/*
 * Builds, without sending, member-side requests against ServerConfig.apiHost: the outer class
 * covers start info, introductions and guest login, and four nested classes group account, member,
 * user and focus requests. Each class keeps one lazily made instance behind a synchronized
 * getInstance; HttpApi.UserApi also has static builders that need no instance. memberApi and
 * focusApi are taken when HttpApi is first initialized, so they are the same objects the nested
 * getters return later. The nested AccountApi and UserApi share simple names with top-level
 * classes, so imports and scope decide which one a name means.
 */
package com.miverix.lulu.http.api;

import com.prinetra.lib.data.DeviceInfo;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;

/**
 * The member-side requests, grouped by subject. memberApi and focusApi are the shared instances.
 */
public class HttpApi {

    /**
     * Filled during HttpApi class initialization through MemberApi's own getter, so later
     * MemberApi.getInstance calls return this same object.
     */
    public static final MemberApi memberApi = MemberApi.getInstance();
    public static final FocusApi focusApi = FocusApi.getInstance();

    /**
     * Made on the first getInstance call; the synchronized getter keeps concurrent first calls to
     * one instance.
     */
    private static HttpApi instance;

    public static synchronized HttpApi getInstance() {
        if (instance == null) {
            instance = new HttpApi();
        }
        return instance;
    }

    /**
     * Uses the "system." prefix, unlike the member requests below.
     */
    public ApiRequest getStartInfo() {
        return new ApiRequest(ServerConfig.apiHost, "system.getStartInfo");
    }

    public ApiRequest getUserIntroduction(Object introductionId) {
        return new ApiRequest(ServerConfig.apiHost, "member.getIntroduction").put("introduction_id", introductionId);
    }

    /** A guest account for this device. */
    public ApiRequest customerLogin() {
        // The device id is read from DeviceInfo each time the request is built, not kept here.
        return new ApiRequest(ServerConfig.apiHost, "member.customerLogin").put("device", DeviceInfo.getInstance().getDeviceId());
    }

    /** Account requests: version check and password change. */
    public static class AccountApi {

        private static AccountApi instance;

        public static synchronized AccountApi getInstance() {
            if (instance == null) {
                instance = new AccountApi();
            }
            return instance;
        }

        public ApiRequest checkVersion() {
            // The version check goes under "common.", not "member.".
            return new ApiRequest(ServerConfig.apiHost, "common.getVersion");
        }

        public ApiRequest updatePassword(String userId, String oldPwd, String newPwd) {
            // Old and new password are put as given; no check on them is made here.
            return new ApiRequest(ServerConfig.apiHost, "member.updatePassword").put("member_id", userId).put("old_password", oldPwd).put("new_password", newPwd);
        }
    }

    /** Requests of the member's level, gifts and apps. */
    public static class MemberApi {

        private static MemberApi instance;

        public static synchronized MemberApi getInstance() {
            if (instance == null) {
                instance = new MemberApi();
            }
            return instance;
        }

        public ApiRequest getUserLevel(Object memberId) {
            return new ApiRequest(ServerConfig.apiHost, "member.getUserLevel").put("member_id", memberId);
        }

        public ApiRequest addApps(String userId, String apps) {
            return new ApiRequest(ServerConfig.apiHost, "member.addApps").put("member_id", userId).put("apps", apps);
        }

        public ApiRequest getRankList() {
            // The server method name, getMemberRankList, differs from this Java name.
            return new ApiRequest(ServerConfig.apiHost, "member.getMemberRankList");
        }

        public ApiRequest getBoutiqueList() {
            return new ApiRequest(ServerConfig.apiHost, "member.getBoutiqueList");
        }

        public ApiRequest getOwnGift(Object memberId) {
            return new ApiRequest(ServerConfig.apiHost, "member.getOwnGift").put("member_id", memberId);
        }

        public ApiRequest submitOwnGifts(String gifts, String memberId) {
            // gifts is one String holding all gifts; its format is set by the caller.
            return new ApiRequest(ServerConfig.apiHost, "member.submitOwnGifts").put("gifts", gifts).put("member_id", memberId);
        }
    }

    /** Requests of other members: search, details, friends and score. */
    public static class UserApi {

        private static UserApi instance;

        public static synchronized UserApi getInstance() {
            if (instance == null) {
                instance = new UserApi();
            }
            return instance;
        }

        /**
         * The first six builders here are static and need no getInstance; the last three are
         * instance methods.
         */
        public static ApiRequest requestAccountSearch(String userId, String value) {
            return new ApiRequest(ServerConfig.apiHost, "member.requestAccountSearch").put("member_id", userId).put("value", value);
        }

        /**
         * Same keys as the account search; only the server method differs.
         */
        public static ApiRequest requestNickSearch(String userId, String value) {
            return new ApiRequest(ServerConfig.apiHost, "member.requestNickSearch").put("member_id", userId).put("value", value);
        }

        public static ApiRequest getUserDetailByImId(Object imId) {
            return new ApiRequest(ServerConfig.apiHost, "member.getUserDetailByImId").put("im_id", imId);
        }

        public static ApiRequest getUserDetailByAccount(String account) {
            return new ApiRequest(ServerConfig.apiHost, "member.getUserDetailByAccount").put("member_account", account);
        }

        public static ApiRequest addFriend(Object userId, Object friendId) {
            return new ApiRequest(ServerConfig.apiHost, "member.addFriend").put("member_id", userId).put("friend_id", friendId);
        }

        /**
         * Sends no member parameter at all.
         */
        public static ApiRequest requestScore() {
            return new ApiRequest(ServerConfig.apiHost, "member.requestScore");
        }

        public ApiRequest requestFriendCheck(String userId, String value) {
            return new ApiRequest(ServerConfig.apiHost, "member.requestFriendCheck").put("member_id", userId).put("value", value);
        }

        public ApiRequest requestScoreDetails(String userId) {
            // The server method, getMemberScoreDetail, differs from the Java name.
            return new ApiRequest(ServerConfig.apiHost, "member.getMemberScoreDetail").put("member_id", userId);
        }

        public ApiRequest requestUserInfo(Object userId) {
            return new ApiRequest(ServerConfig.apiHost, "member.requestUserInfo").put("member_id", userId);
        }
    }

    /** Requests of the games a member follows. */
    public static class FocusApi {

        private static FocusApi instance;

        public static synchronized FocusApi getInstance() {
            if (instance == null) {
                instance = new FocusApi();
            }
            return instance;
        }

        /**
         * The server method name is singular, getFocusGame.
         */
        public ApiRequest getFocusGames(Object memberId) {
            return new ApiRequest(ServerConfig.apiHost, "member.getFocusGame").put("member_id", memberId);
        }

        /**
         * focusGame and unfocusGame send the same two keys; only the server method decides which
         * way it goes.
         */
        public ApiRequest focusGame(Object memberId, Object gameId) {
            return new ApiRequest(ServerConfig.apiHost, "member.focusGame").put("member_id", memberId).put("game_id", gameId);
        }

        public ApiRequest unfocusGame(Object memberId, Object gameId) {
            return new ApiRequest(ServerConfig.apiHost, "member.unfocusGame").put("member_id", memberId).put("game_id", gameId);
        }
    }
}
