/*
 * Shows a notification that opens PostContentActivity for the pushed post, then calls
 * notifyToInsterst.
 */
package com.miverix.lulu.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.miverix.lulu.abs.MsgPackage;
import com.miverix.lulu.abs.PushMsgAbs;
import com.miverix.lulu.ui.post.PostContentActivity;

public class PushPostImp extends PushMsgAbs {

	@Override
	public void doSomething(Context mContext, MsgPackage pac) {
		// TextUtils.isEmpty is true for null or "", and then the method does nothing at all.
		if (!TextUtils.isEmpty(pac.post_id)) {
			Bundle bundle = new Bundle();
			bundle.putString("POST_ID", pac.post_id);
			createNoitification(mContext, PostContentActivity.class, bundle, pac.push_id, pac.notice_title, pac.notice_content);
			notifyToInsterst(mContext, pac);
		}
	}
}
