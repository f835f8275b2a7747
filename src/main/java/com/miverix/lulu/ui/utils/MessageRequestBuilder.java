package com.miverix.lulu.ui.utils;

/**
 * Makes the old API's calls for the member's messages and the official news.
 */
public class MessageRequestBuilder {

    /** The official news, newest first, with the member's raises. */
    public static ApiRequest getOfficialNewsList(String memberId) {
        return new ApiRequest("news.getOfficialNews", "member_id", memberId);
    }

    /** The member's new messages: the replies and raises on the news items it took part in. */
    public static ApiRequest getMessages(String memberId) {
        return new ApiRequest("news.getPushListByMemberId", "member_id", memberId);
    }
}
