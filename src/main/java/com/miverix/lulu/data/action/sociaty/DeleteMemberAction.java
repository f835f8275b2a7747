/*
 * Holds the acting member's ID, a string of other member IDs and a group ID. Execute passes them
 * to SocietySocifonManager.deleteSocietyMember and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class DeleteMemberAction implements Action {

    private long member_id;
    /**
     * The targets arrive as one string and are forwarded without parsing.
     */
    private String other_ids;
    private long groupId;
    public DeleteMemberAction(long member_id, String other_ids, long groupId) {
        this.member_id = member_id;
        this.other_ids = other_ids;
        this.groupId = groupId;
    }
    
    /**
     * Leaves member_id and groupId at 0 and other_ids null.
     */
    public DeleteMemberAction() {
        
    }
    @Override
    public Serializable execute() throws Exception {
        return SocietySocifonManager.deleteSocietyMember(member_id, other_ids, groupId);
    }

}
