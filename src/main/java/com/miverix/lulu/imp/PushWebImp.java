/*
 * Shows a notification that opens PushWebAct with the pushed URL and title, then calls
 * notifyToInsterst.
 */
package com.miverix.lulu.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.miverix.lulu.abs.MsgPackage;
import com.miverix.lulu.abs.PushMsgAbs;
import com.miverix.lulu.ui.push.PushWebAct;

public class PushWebImp extends PushMsgAbs {

	public final String TAG = PushWebImp.class.getSimpleName();

	@Override
	public void doSomething(Context mContext, MsgPackage msgPackage) {
		// A null or empty web_url means no notification is built and notifyToInsterst is not
		// called.
		if (!TextUtils.isEmpty(msgPackage.web_url)) {
			Bundle bundle = new Bundle();
			// PushWebAct receives the URL under the key "url" and the title under "notice_title".
			bundle.putString("url", msgPackage.web_url);
			bundle.putString("notice_title", msgPackage.notice_title);
			createNoitification(mContext, PushWebAct.class, bundle,
					msgPackage.push_id, msgPackage.notice_title,
					msgPackage.notice_content);
			notifyToInsterst(mContext, msgPackage);
		}
	}

}
