/*
 * Builds, without sending, gift and game requests against ServerConfig.apiHost from one lazily
 * made instance; the server method names use several prefixes, taken as they stand. Most requests
 * send member_id beside the gift or game id.
 */
package com.miverix.lulu.http.api.gift;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;

/**
 * Requests of the game gifts: lists, details, receive, apply, exchange and search.
 */
public class GiftApi {

    private static GiftApi instance;

    public static synchronized GiftApi getInstance() {
        if (instance == null) {
            instance = new GiftApi();
        }
        return instance;
    }

    public ApiRequest exchangeGift(Object giftId, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "hall.exchangeGift").put("gift_id", giftId).put("member_id", memberId);
    }

    public ApiRequest getGiftList(Object gameId, Object memberId) {
        // Builds the very same request as getGameGifts: same server method and the same two keys.
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getHallGift").put("game_id", gameId).put("member_id", memberId);
    }

    public ApiRequest getGiftSignature(Object memberId, Object gameId) {
        return new ApiRequest(ServerConfig.apiHost, "hall.getGiftSignature").put("member_id", memberId).put("game_id", gameId);
    }

    public ApiRequest getGameInfo(Object gameId) {
        // Sends only game_id.
        return new ApiRequest(ServerConfig.apiHost, "qiangqiang.getInfoByMemberIdAndGameId").put("game_id", gameId);
    }

    public ApiRequest receiveGift(Object giftId, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "hall.receiveGift").put("gift_id", giftId).put("member_id", memberId);
    }

    public ApiRequest receiveGift(Object giftId) {
        // Overload without member_id; the one above adds it.
        return new ApiRequest(ServerConfig.apiHost, "hall.receiveGift").put("gift_id", giftId);
    }

    public ApiRequest applyGift(Object giftId, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "hall.applyGift").put("gift_id", giftId).put("member_id", memberId);
    }

    public ApiRequest getGameGifts(Object gameId, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "sociaty.getHallGift").put("game_id", gameId).put("member_id", memberId);
    }

    public ApiRequest getGiftDetail(Object giftId, Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "hall.getGiftDetail").put("gift_id", giftId).put("member_id", memberId);
    }

    public ApiRequest searchGifts(Object keyword, Object memberId) {
        // member_id goes along with the keyword.
        return new ApiRequest(ServerConfig.apiHost, "xingpei.luluGiftSearch").put("keyword", keyword).put("member_id", memberId);
    }

    public ApiRequest getGamesByType(Object gameType, int type, int limit, int page, Object memberId) {
        // game_type and type are separate values; limit and page are put as given, so the caller
        // sets where paging starts.
        return new ApiRequest(ServerConfig.apiHost, "hall.getGameByType").put("game_type", gameType).put("type", type).put("limit", limit).put("page", page).put("member_id", memberId);
    }
}
