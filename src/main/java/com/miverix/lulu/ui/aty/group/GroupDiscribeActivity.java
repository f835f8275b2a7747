/*
 * Collects a group description and hands it back by broadcast. The confirm click trims the text
 * and refuses an empty result with a toast; otherwise it sends an Intent with action "desc" and
 * extra "desc", then closes the screen.
 */
package com.miverix.lulu.ui.aty.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;

public class GroupDiscribeActivity extends BaseActivity {
	@InjectView(R.id.middle_title)
	protected LinearLayout middleTitle;
	@InjectView(R.id.group_extra_discribe_et)
	protected EditText discribeMsg;
	private String description;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_group_extra_describe);
		TitleBarManager.getInstance().setTitle(middleTitle, "群描述");
	}

	@OnClick(R.id.group_extra_next_step_btn)
	public void onClick() {
		// Trimming comes first, so whitespace-only input such as "   " counts as empty and the
		// screen stays open with the toast.
		description = discribeMsg.getText().toString().trim();
		if (TextUtils.isEmpty(description)) {
			ToastUtils.showToast(mContext, "描述不能为空");
			return;
		}
		Intent intent = new Intent("desc");
		intent.putExtra("desc", description);
		sendBroadcast(intent);

		finish();
	}
}
