/*
 * Builds ApiRequest objects for the message module on ServerConfig.apiHost: fetching the system or
 * friend messages and clearing messages. Each one sends the user id as member_id, and getInstance
 * lazily creates one shared instance under the class lock.
 */
package com.miverix.lulu.http.api.message;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;

/**
 * Requests of the system and friend message lists.
 */
public class MessageApi {

    private static MessageApi instance;

    public static synchronized MessageApi getInstance() {
        if (instance == null) {
            instance = new MessageApi();
        }
        return instance;
    }

    public ApiRequest getSystemMessages(String userId) {
        return new ApiRequest(ServerConfig.apiHost, "message.getSystemMessages").put("member_id", userId);
    }

    public ApiRequest getFriendMessages(String userId) {
        return new ApiRequest(ServerConfig.apiHost, "message.getFriendMessages").put("member_id", userId);
    }

    /**
     * type goes out as given beside member_id.
     */
    public ApiRequest clearMessages(String userId, String type) {
        return new ApiRequest(ServerConfig.apiHost, "message.clearMessages").put("member_id", userId).put("type", type);
    }
}
