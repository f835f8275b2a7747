/*
 * Holds a member ID and a datetime string. Execute returns whatever
 * SocietySocifonManager.ctSociatyFdListManager gives for them.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

/**
 * 联系人 ,公会列表
 *
 * 
 */
public class CtSociatyFdListAction implements Action {

    private long member_id;
    /**
     * Kept as a string here, whereas CourseAction uses a long for its datetime, and no conversion
     * happens.
     */
    private String datetime;

    public CtSociatyFdListAction(long member_id, String datetime) {
        this.member_id = member_id;
        this.datetime = datetime;
    }

    public CtSociatyFdListAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SocietySocifonManager.ctSociatyFdListManager(member_id, datetime);
    }
}
