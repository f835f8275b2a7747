/*
 * Keeps the new-message alert switch and its sound and vibration switches in step with
 * UserManager. initSettings fills the title and the switches from stored values. Each click stores
 * the tapped switch's state and reads it back into the switch. Whenever the main switch is set, at
 * start or on a click, a handler built with this activity gets message 0 if alerts are on and 1 if
 * they are off.
 */
package com.miverix.lulu.ui.aty.my.seting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.utils.UserManager;

public class NewMsgCallActivity extends BaseActivity {
	@InjectView(R.id.newmsgcalltitlelay)
	protected LinearLayout middleContainer;
	@InjectView(R.id.new_msg_call_slwitch_new_msg_call)
	protected SwitchButton newMsgCall;
	@InjectView(R.id.new_msg_call_sound)
	protected SwitchButton soudSeting;
	@InjectView(R.id.new_msg_call_shock)
	protected SwitchButton shockSeting;
	@InjectView(R.id.new_msg_call_layout)
	protected LinearLayout ll;
	@SuppressLint("HandlerLeak")
	private Handler handler = new NewMsgHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_new_msg_call);
		initSettings();
	}

	@OnClick({ R.id.new_msg_call_slwitch_new_msg_call,
			R.id.new_msg_call_sound, R.id.new_msg_call_shock })
	public void OnClickListen(View v) {
		switch (v.getId()) {
		// 新消息提示开关
		case R.id.new_msg_call_slwitch_new_msg_call:
			UserManager.getInstance().setNewMsgCall(mContext, newMsgCall.isChecked());
			newMsgCall.setChecked(UserManager.getInstance().isNewMsgCall(mContext));
			// The message comes from the stored value, not the switch: if the stored value reads
			// on, the handler gets 0, otherwise 1. Sound and vibration changes send no message.
			handler.sendEmptyMessage(UserManager.getInstance().isNewMsgCall(mContext) ? 0 : 1);
			break;
		case R.id.new_msg_call_sound:
			// 声音开关
			UserManager.getInstance().setSound(mContext, soudSeting.isChecked());
			soudSeting.setChecked(UserManager.getInstance().isSound(mContext));
			break;
		case R.id.new_msg_call_shock:
			// 震动开关
			UserManager.getInstance().setShock(mContext, shockSeting.isChecked());
			shockSeting.setChecked(UserManager.getInstance().isShock(mContext));
			break;
		default:
			break;
		}
	}
	/**
	 * 设置开关状态
	 */
	private void initSettings() {
		TitleBarManager.getInstance().setTitle(middleContainer, "新消息提示");
		newMsgCall.setChecked(UserManager.getInstance().isNewMsgCall(mContext));
		// Sending the same 0 or 1 here as on a click means the handler starts from the stored
		// state before any tap.
		handler.sendEmptyMessage(UserManager.getInstance().isNewMsgCall(mContext) ? 0 : 1);
		soudSeting.setChecked(UserManager.getInstance().isSound(mContext));
		shockSeting.setChecked(UserManager.getInstance().isShock(mContext));
	}

}
