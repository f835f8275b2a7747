/*
 * Displays a gift key passed in by the launching intent and lets the user copy it or close the
 * screen. onCreate reads the key once into giftKey and shows it, and the shared click handler
 * passes that same string to GiftManager for copying.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.GiftManager;

/**
 * <pre>
 * 显示cdkey对话框
 * </pre>
 * 
 */
public class DialogCDKeyActivity extends BaseActivity {

	@InjectView(R.id.dialog_cdKey_btn_close)
	public Button mBtnClose;

	@InjectView(R.id.dialog_cdKey_btn_copy_key)
	public Button mBtnCopy;

	@InjectView(R.id.dialog_cdKey_tv_giftKey)
	public TextView mTvGiftKey;

	// cdkey字符串
	private String giftKey;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_buy_cdkey);

		// 此处取得传进来的cdkey字符串
		giftKey = getIntent().getStringExtra("GIFT_KEY");
		mTvGiftKey.setText(giftKey);
	}

	@OnClick({ 
			R.id.dialog_cdKey_btn_copy_key,
			R.id.dialog_cdKey_btn_close
			})
	public void onClick(View v) {
		// Ids other than copy and close fall through with no action, and copying leaves the screen
		// open.
		switch (v.getId()) {
		case R.id.dialog_cdKey_btn_copy_key:
			GiftManager.getInstance().copyGiftKey(this, giftKey);
			break;
		case R.id.dialog_cdKey_btn_close:
			finish();
			break;
		}
	}

}
