/*
 * Shows three chat switches (HD playback, SD recording and the enter option), each mirroring a
 * value kept by UserManager. onCreate sets each switch from its stored value. A click writes the
 * switch's current state to UserManager, then sets the switch from what UserManager reports back.
 */
package com.miverix.lulu.ui.aty.my.seting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.utils.UserManager;

public class ChatingSetActivity extends BaseActivity {

	@InjectView(R.id.chatsettitlelay)
	protected LinearLayout middleContainer;
	@InjectView(R.id.open_hdplay_layout)
	protected SwitchButton useHDPlay;
	@InjectView(R.id.open_sdrecord_layout)
	protected SwitchButton useSDRecord;
	@InjectView(R.id.open_enter_listen)
	protected SwitchButton useEnter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_chatset_layout);
		TitleBarManager.getInstance().setTitle(middleContainer, "聊天设置");
		// The stored values are read once here; after this the switches change only through
		// onClickListen.
		useHDPlay.setChecked(UserManager.getInstance().isHdPlay(mContext));
		useSDRecord.setChecked(UserManager.getInstance().isSdRecord(mContext));
		useEnter.setChecked(UserManager.getInstance().isEnter(mContext));
	}

	@OnClick({ R.id.open_hdplay_layout, R.id.open_sdrecord_layout,
			R.id.open_enter_listen })
	public void onClickListen(View v) {
		// Only the three ids in the @OnClick list reach this method, so the default branch does
		// nothing.
		switch (v.getId()) {
		case R.id.open_hdplay_layout:
			// hd播放
			UserManager.getInstance().setHdPlay(mContext, useHDPlay.isChecked());
			// Reading back right after writing means the switch shows what UserManager returns
			// rather than what was tapped, in case the two differ.
			useHDPlay.setChecked(UserManager.getInstance().isHdPlay(mContext));
			break;
		case R.id.open_sdrecord_layout:
			// sd存储
			UserManager.getInstance().setSdRecord(mContext,
													useSDRecord.isChecked());
			useSDRecord
					.setChecked(UserManager.getInstance().isSdRecord(mContext));
			break;
		case R.id.open_enter_listen:
			UserManager.getInstance().setEnter(mContext, useEnter.isChecked());
			useEnter.setChecked(UserManager.getInstance().isEnter(mContext));
			break;
		default:
			break;
		}
	}
}
