/*
 * Holds the acting member's ID, a group ID, an int gag value and a string of other IDs. Execute
 * passes them to MemberPowerManager.setGroupGag and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.MemberPowerManager;

import java.io.Serializable;

public class GagAction implements Action {

    private long memberId;
    private long groupId;
    /**
     * An int forwarded as given, with no range check here.
     */
    private int gag;
    private String otherIds;
    
    public GagAction() {
    }

    /**
     * The two long IDs come first (member, then group), so swapping them compiles silently.
     */
    public GagAction(long memberId, long groupId, int gag, String otherIds) {
        this.memberId = memberId;
        this.groupId = groupId;
        this.gag = gag;
        this.otherIds = otherIds;
    }
    
    
    @Override
    public Serializable execute() throws Exception {
        return MemberPowerManager.setGroupGag(memberId, groupId, gag, otherIds);
    }

}
