/*
 * Gives YLNettytListener implementations a shared base in which every event callback does nothing,
 * so subclasses override only the events they handle. onStartIMManager stores the Android Context
 * in ctx and then calls the subclass's doOnStart hook.
 */
package com.yl.imsdk.client.listener;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yl.imsdk.net.proto.PacketProto;

/**
 * @Title: YLNettyListenerAdapter.java
 */
public abstract class YLNettyListenerAdapter implements YLNettytListener {

	protected Context ctx;

	/**
	 * A null context is rejected, so ctx can never be set to null through this path; before
	 * onStartIMManager runs, ctx is still null.
	 */
	protected void setContext(Context context) {
		if (context == null) {
			throw new RuntimeException("context is null");
		}

		this.ctx = context;
	}

	public void onStartIMManager(Context context) {
		// The context is stored before the hook runs, so doOnStart can already use ctx.
		setContext(context);
		this.doOnStart();

	}

	public abstract void doOnStart();

	public abstract void reset();

	public void onMessage(int cType, long cid, long fromUid,
			String msgType, String msg, long sendTime, long msgId, long pointId) {
	}

	public void onSystemMessage(String systemData, long msgId) {

	}

	public void onBroadCastMessage(String data, long msgId) {
	}

	public void onConnectClose(String msg) {
	}

	public void onMsgServiceLoginOk() {
	}

	public void onAuthServiceLoginOk() {
	}

	@Override
	public void onSessionReceive(ByteString data, boolean isMuc)
			throws InvalidProtocolBufferException {

	}

	@Override
	public void onHistoryResponse(ByteString data, int seq)
			throws InvalidProtocolBufferException {
	}

	@Override
	public void triggerEvent(PacketProto.Body body) throws InvalidProtocolBufferException {
	}

	@Override
	public void onBeForcedOffline(String msg) {
	}
}
