/*
 * The second info page fills id, sex, birthday and signature once, in initView, from the member
 * kept by UserManager. It keeps a ProfileReceiver registered for the "newPhoto" and "needFlush"
 * actions between onResume and onDestroyView, with a flag that prevents double registration.
 */
package com.miverix.lulu.ui.frg;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.utils.DateUtils;
import com.miverix.lulu.utils.UserManager;

public class MyInfoFragment2 extends BaseFragment {
	@InjectView(R.id.frg_my_info1_tv_id) TextView tvId;
	@InjectView(R.id.frg_my_info2_tv_sex) TextView tvSex;
	@InjectView(R.id.frg_my_info2_tv_sign) TextView tvSign;
	@InjectView(R.id.frg_my_info2_tv_birthday) TextView tvBirthday;

	@Override
	protected int getLayoutId() {
		return R.layout.frg_my_info2;
	}

	private BroadcastReceiver receiver = new ProfileReceiver(this);
	private boolean receiverRegistered;

	@Override
	public void onResume() {
		if (!receiverRegistered) {
			context.registerReceiver(receiver, new IntentFilter("newPhoto"));
			context.registerReceiver(receiver, new IntentFilter("needFlush"));
			receiverRegistered = true;
		}
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		context.unregisterReceiver(receiver);
		receiverRegistered = false;
		super.onDestroyView();
	}

	@Override
	protected void initView(View v) {
		Member member = UserManager.getInstance().getMember(context.getApplicationContext());

		tvId.setText(UserManager.getInstance().getMemberId(context));
		// Sex code 1 gets one label. Every other code, including 0 or 2, gets the other.
		tvSex.setText(member.getMember_sex() == 1 ? "纯爷们": "萌妹子");

		// A null or zero birthday shows "---". Any other value is formatted by
		// DateUtils.formatDate.
		tvBirthday.setText((member.getMember_birthday()==null||member.getMember_birthday() == 0 )?"---"
				:DateUtils.formatDate(member.getMember_birthday())+"");
		// An empty signature or the value "0" counts as unset and shows the frg_my_info2_no_sign
		// string.
		tvSign.setText(TextUtils.isEmpty(member.getMember_sign()) || member.getMember_sign().equals("0")
				? getResources().getString(R.string.frg_my_info2_no_sign) : member.getMember_sign());
	}
	@Override protected void initData() {
	}
}
