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

    /** The chat groups the member is in (as version A's member.getMemberGroup). */
    public static ApiRequest getUserGroups(int memberId) {
        return new ApiRequest("member.getMemberGroup", "member_id", String.valueOf(memberId));
    }
}
