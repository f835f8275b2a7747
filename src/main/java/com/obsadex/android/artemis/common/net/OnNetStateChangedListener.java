/*
 * Callback that receives one NetStateManager.NetState value when a change is reported.
 */
package com.obsadex.android.artemis.common.net;

public interface OnNetStateChangedListener {
	public void onNetStateChange(NetStateManager.NetState netState);
}
