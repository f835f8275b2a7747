/*
 * Shows a lottery error message inside the buy-chance dialog layout. launch puts the text under
 * one key. onCreate hides the first line and writes that text into the second. Either close view
 * finishes the activity without a result.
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
 * 抽奖错误信息
 */
public class DialogRotaryTipsActivity extends BaseActivity {
	@InjectView(R.id.dialog_tv_msg)
	protected TextView		firstMsg;
	@InjectView(R.id.dialog_tv_message)
	protected TextView		secondMsg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_h_rotary_buy);
		showErrorMsg();
	}
	
	private void showErrorMsg(){
		// GONE rather than INVISIBLE, so the hidden line takes no space and the message stands
		// alone.
		firstMsg.setVisibility(View.GONE);
		// The key, spelled exactly as here, must match launch. Extras must be present, or
		// getExtras() returns null.
		String message = getIntent().getExtras().getString("ARGS_STRING_ERRO_MSG");
		secondMsg.setText(message);
	}
	
	@OnClick ({R.id.CloseWindow_04a8 , R.id.CloseWindow})
	public void CloseWindow(View view){
		finish();
	}
	
	/**
	 * 请求启动
	 * @param fromActivity 源Activity
	 */
	public static void launch(Context fromActivity , String message) {
		Bundle bundle = new Bundle();
		bundle.putString("ARGS_STRING_ERRO_MSG", message);
		ActivityLauncher.start(fromActivity, DialogRotaryTipsActivity.class ,bundle );
	}
}
