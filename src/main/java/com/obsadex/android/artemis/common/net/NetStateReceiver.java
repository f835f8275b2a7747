/*
 * Broadcast receiver that, for every intent delivered, passes the context to
 * NetStateManager.getCurNetState and ignores any result.
 */
package com.obsadex.android.artemis.common.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetStateReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		NetStateManager.getCurNetState(context);
	}
}
