/*
 * Sends a course id, member id, course content and course time to
 * SociatyManager.modiftSociatyCourseManager and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class ModiftSociatyCourseAction implements Action {

	private long course_id;
	private long member_id;
	private String course_content;
	private String course_time;

	/**
	 * The assignments run in a different order from the parameters, but each value lands in its
	 * same-named field, so the arguments execute passes are unaffected.
	 */
	public ModiftSociatyCourseAction(long course_id, long member_id,
			String course_content, String course_time) {
		this.course_content = course_content;
		this.course_time = course_time;
		this.member_id = member_id;
		this.course_id = course_id;
	}

	/**
	 * The no-arg form leaves both ids at 0 and both strings null.
	 */
	public ModiftSociatyCourseAction() {
		
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyManager.modiftSociatyCourseManager(course_id, member_id,
				course_content, course_time);
	}
}
