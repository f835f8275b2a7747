/*
 * Holds the acting member's ID, another member's ID as a string and a group ID. Execute passes
 * them to GroupManager.applyMemberJoinGroup in member, other, group order and returns the result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.GroupManager;

import java.io.Serializable;

public class ApplyMemberJoinGroup implements Action {

    private long memberId;
    private long groupId;
    /**
     * This ID is a string, unlike the long memberId, and is forwarded unchanged.
     */
    private String otherId;
    
    public ApplyMemberJoinGroup() {
    }
    
    /**
     * otherId sits between the two long IDs, which mirrors the manager call.
     */
    public ApplyMemberJoinGroup(long memberId, String otherId, long groupId) {
        this.memberId = memberId;
        this.otherId = otherId;
        this.groupId = groupId;
    }
    
    
    @Override
    public Serializable execute() throws Exception {
        return GroupManager.applyMemberJoinGroup(memberId, otherId, groupId);
    }

}
