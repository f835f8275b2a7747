/*
 * Frameless loading dialog fragment. Its text comes from the "keyString" argument, restored into
 * mValue and set once the views are bound. Touching outside does not close it, and setValue can
 * change the text afterwards.
 */
package com.miverix.lulu.view.base;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.R;

public class LoadingFragment extends AbsDialogFragment {

	@InjectView(R.id.tv_content)
	TextView mTvContent;

	@Restore("keyString")
	String mValue;
	
	@Restore("keyCancelAble")
	String mCancelAble;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.style_dialog_loading);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_loading;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);
		// mValue holds whatever callers of showLoading passed under "keyString".
		mTvContent.setText(mValue);
		getDialog().setCanceledOnTouchOutside(false);
		setParams();
	}

	/**
	 * Works only after injection has bound mTvContent in the view setup.
	 */
	public void setValue(String msg) {
		mTvContent.setText(msg);
	}
}
