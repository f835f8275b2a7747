package com.miverix.lulu.ui.utils;

/**
 * Makes single calls of the old API for the account, forum and lottery screens; RequestBuilder2
 * builds them for sending.
 */
public class RequestBuilder {

    public static ApiRequest resetPassword(String memberId, String password) {
        return RequestBuilder2.build(new ApiRequest("member.updatePass", "member_id", memberId, "password", password));
    }
}
