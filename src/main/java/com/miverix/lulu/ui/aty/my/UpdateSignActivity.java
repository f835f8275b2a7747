/*
 * Lets the user edit a signature and hands it back to the calling screen. initViews fills the edit
 * box from the Member passed in the launching intent. onClickListen checks the trimmed text and
 * returns it as the "result" extra with result code 102. A handler and a text watcher, both built
 * with this activity, are given the text length at start and then on each change.
 */
package com.miverix.lulu.ui.aty.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;

public class UpdateSignActivity extends BaseActivity {

	@InjectView(R.id.usertitlecontainer)
	protected LinearLayout middleContainer;
	@InjectView(R.id.user_sign_content)
	protected EditText userSign;
	@InjectView(R.id.signlimittv)
	protected TextView mSignLimitTv;
	private Member member;
	private String sign;
	Handler handler = new SignHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_update_sign);
		initViews();
	}

	@OnClick(R.id.sign_save_bt)
	public void onClickListen() {
		// Trimming first means text made only of spaces counts as empty. Text of digits only, such
		// as "12345", is also refused, while "abc1" passes.
		sign = userSign.getText().toString().trim();
		if (TextUtils.isEmpty(sign)) {
			ToastUtils.show(mContext, "签名不能为空");
		} else {
			// 签名不能为纯数字
			if (TextUtils.isDigitsOnly(sign)) {
				ToastUtils.show(mContext,"签名不能为纯数字");
			} else {
				Intent it = new Intent();
				it.putExtra("result", sign);
				this.setResult(102, it);
				finish();
			}
		}
	}

	private void initViews() {

		TitleBarManager.getInstance().setTitle(middleContainer, "修改签名");
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Expects a Serializable Member under "user" in the extras. A stored sign that is empty or
		// exactly "0" counts as unset and is replaced by the default string.
		member = (Member) extras.getSerializable("user");
		if (TextUtils.isEmpty(member.getMember_sign())
				|| member.getMember_sign().equals("0")) {
			userSign.setText(getResources().getString(R.string.defaultsign));
		} else {
			userSign.setText(member.getMember_sign());
		}
		// Moves the cursor to the end, then sends the current length as the message what (for
		// example 5 for a five-character sign). This happens before the watcher is attached, so
		// the handler gets the starting length before any edit.
		userSign.setSelection(userSign.getText().toString().length());
		handler.sendEmptyMessage(userSign.getText().toString().length());
		userSign.addTextChangedListener(new SignTextWatcher(this));
	}
}
