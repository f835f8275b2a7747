/*
 * Service that creates a KeepAliveHelperImpl for itself when constructed; it refuses binding by
 * returning null and ignores memory-trim callbacks.
 */
package com.miverix.lulu.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.miverix.lulu.KeepAliveHelper;

public class KeepService extends Service {
	private String processName="com.miverix.lulu.services.FloatWindowService:ylfloat";
	private KeepAliveHelper keepAliveHelper=null;
	public KeepService() {
		// The helper is built in the constructor, so it exists before any lifecycle callback such
		// as onCreate runs.
		keepAliveHelper=new KeepAliveHelperImpl(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	

	@Override
	public void onTrimMemory(int level) {
	}
}
