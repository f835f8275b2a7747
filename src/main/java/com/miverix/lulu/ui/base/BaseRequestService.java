/*
 * Holds one static RequestManager bound to this service class, created on the first getInstance
 * call. Calling initialize again replaces it with a new manager.
 */
package com.miverix.lulu.ui.base;

import android.content.Context;

import com.obsadex.android.artemis.frame.service.RequestManager;
import com.obsadex.android.artemis.frame.service.RequestService;

public class BaseRequestService extends RequestService {

	private static RequestManager instance;

	public synchronized static void initialize(Context context) {
		instance = new ContextRequestManager(context, BaseRequestService.class);

	}

	public static RequestManager getInstance(Context context) {
		// The manager is built from the context passed on the first call, and later contexts are
		// ignored.
		if (instance == null) {
			initialize(context);
		}
		return instance;
	}

	private static class ContextRequestManager extends RequestManager {

		protected ContextRequestManager(Context context, Class<? extends RequestService> s) {
			super(context, s);
		}

	}

}
