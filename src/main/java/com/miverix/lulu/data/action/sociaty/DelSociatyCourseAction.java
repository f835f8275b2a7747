/*
 * Holds a course ID and a member ID. When executed it calls SociatyManager.delSociatyCourseManager
 * with them and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

/**
 * 删除公会培训及公会培训评论实体类
 * 
 */
public class DelSociatyCourseAction implements Action {

    private long member_id;
    private long course_id;

    /**
     * Course ID comes first, and both are long, so a swap would compile and send the wrong IDs.
     */
    public DelSociatyCourseAction(long course_id, long member_id) {
        this.member_id = member_id;
        this.course_id = course_id;
    }

    public DelSociatyCourseAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyManager.delSociatyCourseManager(course_id, member_id);
    }

}
