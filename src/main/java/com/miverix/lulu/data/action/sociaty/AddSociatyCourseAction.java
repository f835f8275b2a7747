/*
 * Stores a guild ID, a member ID, course text and a course time. On execute it hands them, in that
 * order, to SociatyManager.addSociatyCourseManager and returns its Serializable result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

/**
 * 添加公会培训Action类
 * 
 */
public class AddSociatyCourseAction  implements  Action {

    private String course_content;
    /**
     * Kept as a string, so the time format is whatever the caller supplies, and nothing here
     * parses or checks it.
     */
    private String course_time;

    private long member_id;
    private long sociaty_id;

    /**
     * Guild ID comes before member ID here, the reverse of AddAttestAtion. Both are long, so a
     * swapped pair compiles silently.
     */
    public AddSociatyCourseAction(long sociaty_id, long member_id, String course_content, String course_time) {
        this.course_content = course_content;
        this.course_time = course_time;
        this.member_id = member_id;
        this.sociaty_id = sociaty_id;
    }

    public AddSociatyCourseAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyManager.addSociatyCourseManager(sociaty_id, member_id, course_content, course_time);
    }

   
}
