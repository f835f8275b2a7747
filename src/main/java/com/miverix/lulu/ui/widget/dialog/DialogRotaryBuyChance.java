/*
 * Shows the confirmation dialog for buying lottery chances. launch packs an isBuy flag into a
 * Bundle. onCreate sets the layout and then fills the messages from that flag. updateMessages runs
 * after setContentView because it writes to firstMsg and secondMsg.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * 购买抽奖机会 确认
 */
public class DialogRotaryBuyChance extends BaseActivity {
	@InjectView(R.id.dialog_tv_msg)
	protected TextView		firstMsg;
	@InjectView(R.id.dialog_tv_message)
	protected TextView		secondMsg;

	private boolean isBuy;	//是否已经购买过
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_h_rotary_buy);
		updateMessages();
	}
	
	private void updateMessages(){
		// Requires the launch extras, since getExtras() is null without them. A missing key reads
		// as false, so the daily-limit text below is shown.
		isBuy = getIntent().getExtras().getBoolean("isBuy", false);
		// When isBuy is true, both TextViews keep the text the layout gives them.
		if (!isBuy){
			firstMsg.setText("每位玩家");
			secondMsg.setText("每天仅有99次抽奖机会哦");
		}
	}
	
	/**
	 * Two different views close the dialog the same way, and neither sets a result.
	 */
	@OnClick ({R.id.CloseWindow_04a8 , R.id.CloseWindow})
	public void CloseWindow(View view){
		finish();
	}
	
	/**
	 * 请求启动
	 * @param fromActivity 源Activity
	 */
	public static void launch(Context fromActivity , boolean isBuy) {
		Bundle bundle = new Bundle();
		// The key must match the one updateMessages reads.
		bundle.putBoolean("isBuy", isBuy);
		ActivityLauncher.start(fromActivity, DialogRotaryBuyChance.class ,bundle );
	}
}
