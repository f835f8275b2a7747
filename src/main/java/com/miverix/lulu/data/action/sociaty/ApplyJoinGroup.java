/*
 * Carries a member ID and a group ID. On execute it forwards them to GroupManager.applyJoinGroup
 * and returns that call's Serializable result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.GroupManager;

import java.io.Serializable;

public class ApplyJoinGroup implements Action {

    private long memberId;
    private long groupId;
    
    /**
     * Leaves both IDs at 0, and execute forwards them as they are.
     */
    public ApplyJoinGroup() {
    }

    public ApplyJoinGroup(long memberId, long groupId) {
        this.memberId = memberId;
        this.groupId = groupId;
    }
    
    
    @Override
    public Serializable execute() throws Exception {
        return GroupManager.applyJoinGroup(memberId, groupId);
    }

}
