/*
 * Stores a guild ID, a timestamp and a version code. Execute passes them to
 * SociatyManager.gteSocaityCourseList and returns the result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

/**
 * 获取公会培训Action类
 * 
 */
public class CourseAction implements Action {

    private long sociaty_id;
    /**
     * A long forwarded as given, and this class assigns it no unit or meaning.
     */
    private long datetime;
    private String versionCode;
    
    /**
     * The parameter order is guild, datetime, version, the same order execute uses.
     */
    public CourseAction(long sociaty_id, long datetime, String versionCode) {
        this.datetime = datetime;
        this.sociaty_id = sociaty_id;
        this.versionCode = versionCode;
    }

    public CourseAction() {
        super();
    }
    
    @Override
    public Serializable execute() throws Exception {
        return SociatyManager.gteSocaityCourseList(sociaty_id, datetime, versionCode);
        
    }

}
