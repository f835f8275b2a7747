/*
 * Shows three chat settings as switches: receiver playback, speed recording and enter-to-send.
 * Each switch starts from the value stored in UserSession. A tap writes the switch's new state to
 * the session.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.prinetra.lib.session.UserSession;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BActivity;

/**
 * 聊天设置的界面
 */
public class ChatingSetActivity extends BActivity implements View.OnClickListener {
    protected LinearLayout container;
	protected SwitchButton receiverSwitch;
	protected SwitchButton speedRecordSwitch;
	protected SwitchButton enterSendSwitch;
	
    @Override
    protected int getLayoutResId() {
        return R.layout.aty_chat_seting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftTextAction(getString(R.string.chat_set));
        findViews();
        setClickListeners();

        // The switches start from the stored values, not from the layout defaults.
        receiverSwitch.setChecked(UserSession.getInstance().isUseReceiver(context));
        speedRecordSwitch.setChecked(UserSession.getInstance().isSpeedRecord(context));
        enterSendSwitch.setChecked(UserSession.getInstance().isEnterSend(context));
    }

    private void setClickListeners() {
		receiverSwitch.setOnClickListener(this);
    	speedRecordSwitch.setOnClickListener(this);
    	enterSendSwitch.setOnClickListener(this);
	}

	private void findViews() {
    	container = (LinearLayout) findViewById(R.id.chating_set_middle_container);
    	receiverSwitch = (SwitchButton) findViewById(R.id.chating_set_use_receiver_btn);
    	speedRecordSwitch = (SwitchButton) findViewById(R.id.chating_set_use_speed_record_btn);
    	enterSendSwitch = (SwitchButton) findViewById(R.id.chating_set_use_enter_send_btn);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chating_set_use_receiver_btn:
			// After saving, the switch is set from the stored value again, so it shows what was
			// actually saved.
			UserSession.getInstance().setUseReceiver(context, receiverSwitch.isChecked());
			receiverSwitch.setChecked(UserSession.getInstance().isUseReceiver(context));
			break;
		case R.id.chating_set_use_speed_record_btn:
			UserSession.getInstance().setSpeedRecord(context, speedRecordSwitch.isChecked());
			speedRecordSwitch.setChecked(UserSession.getInstance().isSpeedRecord(context));
			break;
		case R.id.chating_set_use_enter_send_btn:
			UserSession.getInstance().setEnterSend(context, enterSendSwitch.isChecked());
			enterSendSwitch.setChecked(UserSession.getInstance().isEnterSend(context));
			break;
		default:
			break;
		}
	}
}
