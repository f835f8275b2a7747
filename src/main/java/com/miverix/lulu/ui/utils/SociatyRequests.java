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

    // ---- version B's SociatyJoinFragment ----

    /** A guild's games. */
    public static ApiRequest gameList(int sociatyId) {
        return GameListRequests.forSociaty(sociatyId);
    }

    /** A member's profile. */
    public static ApiRequest userInfo(int memberId) {
        return RequestBuilder2.profileRequest(memberId);
    }

    /** The guild with the given id, as the guild search by id finds it. */
    public static ApiRequest getById(int sociatyId) {
        return new ApiRequest("sociaty.seachSociatyByType", "type", "1", "condition", String.valueOf(sociatyId));
    }

    /** A guild's members (as getSociatyMembers). */
    public static ApiRequest memberList(int sociatyId) {
        return getSociatyMembers(sociatyId);
    }

    /** The chat groups the member is in (as version A's member.getMemberGroup). */
    public static ApiRequest getUserGroups(int memberId) {
        return new ApiRequest("member.getMemberGroup", "member_id", String.valueOf(memberId));
    }

    // ---- version B's UserSignInActivity ----

    /** The members who signed in to a guild (version C's GuildApi names it sociaty.getSignInList). */
    public static ApiRequest signInList(int sociatyId) {
        return new ApiRequest("sociaty.getSignInList", "sociaty_id", String.valueOf(sociatyId));
    }
}
