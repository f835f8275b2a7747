/*
 * Gathers ids, text and media strings, a longitude-latitude pair and is_sync, and on execute hands
 * all eight to SociatyCircleManager.submitCircle, returning its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

public class SubmitDynamicAction implements Action {

	private long member_id;
	private long sociaty_id;
	private String title;
	private String images;
	private String voice;
	private double longitude;
	private double latitude;
	private int is_sync;

	/**
	 * Both coordinates are doubles with longitude first here and in submitCircle, so swapped
	 * arguments still compile.
	 */
	public SubmitDynamicAction(long member_id, long sociaty_id, String title, String images, String voice,
			double longitude, double latitude, int is_sync) {
		this.member_id = member_id;
		this.sociaty_id = sociaty_id;
		this.title = title;
		this.images = images;
		this.voice = voice;
		this.longitude = longitude;
		this.latitude = latitude;
		this.is_sync = is_sync;
	}

	/**
	 * Without arguments, strings stay null and numbers 0.
	 */
	public SubmitDynamicAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyCircleManager.submitCircle(member_id, sociaty_id, title, images, voice,
				longitude, latitude, is_sync);
	}

}
