package com.miverix.lulu.ui.utils;

/**
 * Makes the old API's guild calls the screens name by guild id.
 */
public class SociatyRequests {

    /** A guild's members, a page at a time. */
    public static ApiRequest getSociatyMembers(int sociatyId) {
        return GameListRequests.memberList(String.valueOf(sociatyId));
    }

    public static ApiRequest getGuildMembers(Integer sociatyId) {
        return getSociatyMembers(sociatyId);
    }

    // ---- bfrg: version B's SociatyJoinFragment ----

    /** A guild's games. */
    public static ApiRequest gameList(int sociatyId) {
        return GameListRequests.forSociaty(sociatyId);
    }

    /** A member's profile. */
    public static ApiRequest userInfo(int memberId) {
        return RequestBuilder2.profileRequest(memberId);
    }
}
