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
}
