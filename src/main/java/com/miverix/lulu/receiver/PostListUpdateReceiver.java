/*
 * Forwards every broadcast it receives to the UpdateCallback passed to the constructor; the
 * callback must not be null, since onReceive calls it directly.
 */
package com.miverix.lulu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 更新文章 列表。
 */
public class PostListUpdateReceiver extends BroadcastReceiver {

	private UpdateCallback mCallback;

	public PostListUpdateReceiver(UpdateCallback callback) {
		this.mCallback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		mCallback.onUpdate();
	}

	public interface UpdateCallback {
		void onUpdate();
	}

}
