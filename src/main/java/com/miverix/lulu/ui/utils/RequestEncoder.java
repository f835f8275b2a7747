package com.miverix.lulu.ui.utils;

import com.miverix.lulu.bean.GroupRequestBean;

/**
 * Makes the old API's calls from the request beans the screens fill in.
 */
public class RequestEncoder {

    /** Invites other members (other_id, comma-separated) into a group, or a guild's group. */
    public static ApiRequest groupInvite(GroupRequestBean request) {
        return new ApiRequest("member.inviteGroup", "member_id", request.getMember_id(), "other_id",
                request.getOther_id(), "group_id", request.getGroup_id(), "sociaty_id", request.getSociaty_id(),
                "type", request.getType(), "message", request.getMessage());
    }

    // A game's card and whether the member follows it (the calls RequestBuilder2
    // makes for the game's news screen).
    public static ApiRequest buildGameInfoRequest(String gameId) {
        return RequestBuilder2.getGameCollection(gameId);
    }

    public static ApiRequest buildMemberGameRequest(String memberId, String gameId) {
        return RequestBuilder2.getGameTag(gameId, memberId);
    }

    /** A member's details (nick, photo, sign, the counts of collections, followed games and guilds). */
    public static ApiRequest encode(String memberId) {
        return new ApiRequest("member.getInfo", "member_id", memberId);
    }
}
