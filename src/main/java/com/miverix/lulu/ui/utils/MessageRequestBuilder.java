package com.miverix.lulu.ui.utils;

/**
 * Makes the old API's calls for the member's messages and the official news.
 */
public class MessageRequestBuilder {

    /** The official news, newest first, with the member's raises. */
    public static ApiRequest getOfficialNewsList(String memberId) {
        return new ApiRequest("news.getOfficialNews", "member_id", memberId);
    }
}
