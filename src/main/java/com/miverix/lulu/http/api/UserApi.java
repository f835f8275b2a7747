/*
 * Builds, without sending, profile requests against ServerConfig.apiHost from one lazily made
 * instance; a class nested in HttpApi uses the same simple name.
 */
package com.miverix.lulu.http.api;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.http.model.Member;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;

/**
 * Requests of a member's profile: update and search.
 */
public class UserApi {

    private static UserApi instance;

    public static synchronized UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    /** The member's profile, sent whole as JSON. */
    public ApiRequest updateInfo(Member member) {
        // fastjson turns the whole Member into one "member" string; AccountApi.updateMemberInfo
        // reaches the same server method with separate fields.
        return new ApiRequest(ServerConfig.apiHost, "member.updateInfo").put("member", JSON.toJSONString(member));
    }

    public ApiRequest search(Object keyword) {
        return new ApiRequest(ServerConfig.apiHost, "member.searchMember").put("keyword", keyword);
    }
}
