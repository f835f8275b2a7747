package com.miverix.lulu.ui.utils;

/**
 * The old API's calls on a guild's notices (version C's method names: a guild's notices are its
 * news; adding and editing one are chosen to match).
 */
public class NoticeRequests {

    public static ApiRequest deleteNotice(String sociatyId, String noticeId) {
        return new ApiRequest("sociaty.deleteSociatyNews", "sociaty_id", sociatyId, "news_id", noticeId);
    }

    public static ApiRequest addNotice(String memberId, String sociatyId, String content) {
        return new ApiRequest("sociaty.addSociatyNews", "member_id", memberId, "sociaty_id", sociatyId,
                "news_content", content);
    }

    public static ApiRequest updateNotice(String memberId, String sociatyId, String noticeId, String content) {
        return new ApiRequest("sociaty.updateSociatyNews", "member_id", memberId, "sociaty_id", sociatyId,
                "news_id", noticeId, "news_content", content);
    }
}
