/*
 * Confirms logout. The confirm button logs the user out through UserManager, applies
 * LaunchActivity's transition to this screen, clears the SessionManager session and then starts
 * LoginActivity, in that order within one tap. The cancel button simply closes the dialog, leaving
 * the session untouched.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.os.Bundle;

import butterknife.OnClick;

import com.belvaro.lulu.SessionManager;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.activity.launch.LaunchActivity;
import com.miverix.lulu.ui.activity.login.LoginActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.utils.UserManager;

public class DialogExitActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_exit);

	}

	@OnClick(R.id.dialog_remove_blacklist_yes)
	public void SubmitListen() {
		UserManager.getInstance().logout(mContext);
		LaunchActivity.applyTransition(this);
		SessionManager.getInstance().clear();
		ActivityLauncher.start(mContext, LoginActivity.class);
	}

	@OnClick(R.id.dialog_remove_blacklist_no)
	public void CancelListen() {
		finish();
	}

}
