package com.miverix.lulu.ui.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvaro.lulu.SessionManager;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.activity.login.LoginActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.utils.UserManager;

/**
 * The account was put offline: shows the message given under "msg"; its one button signs out,
 * closes the old screens and opens the login screen.
 */
public class DialogKickOutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The dialog ends only through its button.
		setFinishOnTouchOutside(false);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_sigle_red_btn);

		TextView msgText = (TextView) findViewById(R.id.dialog_Tv_Title);
		msgText.setText(getIntent().getStringExtra("msg"));
		findViewById(R.id.dialog_btn_two).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
	}

	void confirm() {
		UserManager.getInstance().logout(mContext);
		SessionManager.getInstance().clear();
		ActivityLauncher.start(mContext, LoginActivity.class);
		finish();
	}

}
