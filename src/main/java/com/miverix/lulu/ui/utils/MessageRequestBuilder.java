package com.miverix.lulu.ui.utils;

/**
 * Makes the old API's calls for the member's messages and the official news.
 */
public class MessageRequestBuilder {

    /** The official news, newest first, with the member's raises. */
    public static ApiRequest getOfficialNewsList(String memberId) {
        return new ApiRequest("news.getOfficialNews", "member_id", memberId);
    }

    /** The member's new messages: news of the games the member follows. */
    public static ApiRequest getMessages(String memberId) {
        return new ApiRequest("news.getNewMessages", "member_id", memberId);
    }
}
