/*
 * Shows a notification from the push id, title and content only, with no target activity.
 */
package com.miverix.lulu.imp;

import android.content.Context;

import com.miverix.lulu.abs.MsgPackage;
import com.miverix.lulu.abs.PushMsgAbs;

public class PushWarnImp extends PushMsgAbs {

	@Override
	public void doSomething(Context mContext, MsgPackage msgPackage) {
		// The null class and null bundle mean no screen or extras are attached.
		createNoitification(mContext, null, null, msgPackage.push_id,
				msgPackage.notice_title, msgPackage.notice_content);
	}

}
