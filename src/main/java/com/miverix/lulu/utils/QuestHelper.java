/*
 * Builds the quest screen's server requests and checks a loaded quest list. Each build method
 * returns an ApiRequest on ServerConfig.apiHost for one member.* method with member_id set, and
 * leaves sending to the caller. Handing in a quest also carries its mission_code. The two checks
 * scan a list the caller passes, and cacheQuests keeps its own copy of the latest list.
 */
package com.miverix.lulu.utils;

import android.content.Context;

import com.miverix.lulu.http.model.Quest;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The quest screen's requests (the member's quests, the coin status, claiming the coin, handing
 * in a done quest) and the rules it reads the quest list by.
 */
public class QuestHelper {

    private static QuestHelper instance;

    /** The quests of the last load. */
    private List<Quest> quests = new ArrayList<Quest>();

    public static synchronized QuestHelper getInstance() {
        if (instance == null) {
            instance = new QuestHelper();
        }
        return instance;
    }

    public ApiRequest buildQuestListRequest(Context context, String memberId) {
        return new ApiRequest(ServerConfig.apiHost, "member.getMemberMission").put("member_id", memberId);
    }

    public ApiRequest buildCoinRequest(String memberId) {
        return new ApiRequest(ServerConfig.apiHost, "member.getUserCoin").put("member_id", memberId);
    }

    public ApiRequest buildClaimRequest(Context context, String memberId) {
        return new ApiRequest(ServerConfig.apiHost, "member.receiveUserCoin").put("member_id", memberId);
    }

    public ApiRequest buildSubmitRequest(Context context, String memberId, String missionCode) {
        return new ApiRequest(ServerConfig.apiHost, "member.receiveMissionAward").put("member_id", memberId)
                .put("mission_code", missionCode);
    }

    /**
     * Stops at the first quest whose isdone is not 1 and returns false; an empty list gives true.
     */
    public boolean isAllCompleted(List<Quest> quests) {
        for (Quest quest : quests) {
            if (quest.getIsdone() != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same scan on isgetreward: any quest not at 1 makes it false, and an empty list gives
     * true.
     */
    public boolean isAllRewardsClaimed(List<Quest> quests) {
        for (Quest quest : quests) {
            if (quest.getIsgetreward() != 1) {
                return false;
            }
        }
        return true;
    }

    public void cacheQuests(List<Quest> quests) {
        // The list is copied, so later changes to the caller's list don't reach the cached one; a
        // null list throws here.
        this.quests = new ArrayList<Quest>(quests);
    }
}
