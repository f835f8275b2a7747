package com.miverix.lulu.ui.utils;

/**
 * Makes the calls of the old API for a sociaty's games, groups, members and settings; the
 * screens send them through RequestBuilder2.build (merge does it here). The method and parameter
 * names are not in the tree: they follow the callers and the fields of DB_GetSociatyHeader.
 */
public class GameListRequests {

    /** The games a member can pick from, from the given start, count at a time (0: all). */
    public static ApiRequest gameList(int start, int count, int memberId) {
        return new ApiRequest("game.getGameList", "start", String.valueOf(start), "count", String.valueOf(count),
                "member_id", String.valueOf(memberId));
    }

    public static ApiRequest forSociaty(int sociatyId) {
        return new ApiRequest("sociaty.getSociatyGames", "sociaty_id", String.valueOf(sociatyId));
    }

    public static ApiRequest forSociatyMember(int sociatyId, int memberId) {
        return new ApiRequest("sociaty.getSociatyGames", "sociaty_id", String.valueOf(sociatyId),
                "member_id", String.valueOf(memberId));
    }

    public static ApiRequest deleteSociaty(String memberId, String sociatyId) {
        return new ApiRequest("sociaty.deleteSociaty", "member_id", memberId, "sociaty_id", sociatyId);
    }

    public static ApiRequest updateSociaty(String sociatyId, String name, String image, String notice, String rank,
                                           String desc, String verify, String color, String banner) {
        return new ApiRequest("sociaty.updateSociaty", "sociaty_id", sociatyId, "sociaty_name", name,
                "sociaty_image", image, "sociaty_notice", notice, "sociaty_rank", rank, "sociaty_desc", desc,
                "sociaty_verify", verify, "sociaty_color", color, "sociaty_banner", banner);
    }

    public static ApiRequest merge(ApiRequest... requests) {
        return RequestBuilder2.build(requests);
    }

    public static ApiRequest getMemberStatus(String memberId, String sociatyId) {
        return new ApiRequest("sociaty.getMemberStatus", "member_id", memberId, "sociaty_id", sociatyId);
    }

    public static ApiRequest getGroups(int sociatyId, int gameId) {
        return new ApiRequest("sociaty.getGameGroups", "sociaty_id", String.valueOf(sociatyId),
                "game_id", String.valueOf(gameId));
    }

    public static ApiRequest sociatyInfo(String memberId, String sociatyId) {
        return new ApiRequest("sociaty.getSociatyInfo", "member_id", memberId, "sociaty_id", sociatyId);
    }

    public static ApiRequest sociatyHeader(String memberId, String sociatyId, String type) {
        return new ApiRequest("sociaty.getSociatyHeader", "member_id", memberId, "sociaty_id", sociatyId,
                "type", type);
    }

    public static ApiRequest memberList(String sociatyId) {
        return new ApiRequest("sociaty.getMemberList", "sociaty_id", sociatyId);
    }

    public static ApiRequest groupList(int sociatyId, int memberId) {
        return new ApiRequest("sociaty.getGroupList", "sociaty_id", String.valueOf(sociatyId),
                "member_id", String.valueOf(memberId));
    }

    // ---- version B's SociatyJoinFragment ----

    /** The guilds whose name holds the keyword (the method version C's guild search reads). */
    public static ApiRequest search(String memberId, String keyword) {
        return new ApiRequest("xingpei.luluSociatySearch", "member_id", memberId, "keyword", keyword);
    }
}
