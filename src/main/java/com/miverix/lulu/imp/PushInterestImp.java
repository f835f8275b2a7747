/*
 * Turns an incoming push message into a notification that opens PushWebAct with the message's URL
 * and title, then calls notifyToInsterst.
 */
package com.miverix.lulu.imp;

import android.content.Context;
import android.os.Bundle;

import com.miverix.lulu.abs.MsgPackage;
import com.miverix.lulu.abs.PushMsgAbs;
import com.miverix.lulu.ui.push.PushWebAct;

public class PushInterestImp extends PushMsgAbs {

	@Override
	public void doSomething(Context mContext, MsgPackage msgPackage) {
		// The bundle keys "url" and "notice_title" are the same ones PushWebImp uses for the same
		// activity.
		Bundle bundle = new Bundle();
		bundle.putString("url", msgPackage.web_url);
		bundle.putString("notice_title", msgPackage.notice_title);
		createNoitification(mContext, PushWebAct.class, bundle,
				msgPackage.push_id, msgPackage.notice_title,
				msgPackage.notice_content);

		// Runs even when web_url is empty, unlike PushWebImp, which skips everything in that case.
		notifyToInsterst(mContext, msgPackage);
	}

}
