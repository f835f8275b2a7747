/*
 * Confirms either disbanding or leaving a guild, chosen by the boolean intent extra under
 * isDepartKey. It returns 1 for confirm or 0 for cancel under backResKey, with result code 10.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

public class DialogDepartActivity extends BaseActivity {

	public static String backResKey = "backRes";
	public static String isDepartKey = "isdepart";
	private boolean isDepart;

	@InjectView(R.id.dialog_union_depart_content_tv)
	protected TextView content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_union_depart);

		// A missing extra defaults to false, which shows the leave message with its 24-hour rejoin
		// wait.
		isDepart = getIntent().getBooleanExtra(isDepartKey, false);
		content.setText(isDepart ? "是否解散当前公会？" : "退出该公会后，需要再等待24个小时才能再次申请加入其它公会，确定要退出么？");
	}

	@OnClick(R.id.dialog_remove_blacklist_yes)
	public void SubmitListen() {
		finishWithResult(1);
	}

	@OnClick(R.id.dialog_remove_blacklist_no)
	public void CancelListen() {
		finishWithResult(0);
	}

	/**
	 * Unlike the friend-delete dialog, confirm here maps to 1 and the result code is 10, not 100.
	 */
	private void finishWithResult(int res) {
		Intent i = new Intent();
		i.putExtra(backResKey, res);
		setResult(10, i);
		finish();
	}
}
