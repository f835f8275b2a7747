/*
 * Startup screen that routes the user. On first launch it goes to FirstLauchActivity; with no
 * stored member id (empty or "0") it shows login and register buttons; with a stored id it logs in
 * on its own. Automatic login runs a two-second WiatTask alongside the HxLoginHelper login, each
 * sets its own flag on the UI thread and calls startMainIfReady, and MainNewActivity opens only
 * once both flags are true. A failed login leaves hxLoggedIn false and shows the buttons instead.
 */
package com.miverix.lulu.ui.single;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.miverix.lulu.AppManager;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.MainNewActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.register.RegisterPhoneActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.HxLoginHelper;
import com.miverix.lulu.util.Util;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

	private Button btn_login;
	private TextView btn_next;
	private long autoLoginStart, autoLoginEnd;
	private Button btn_register;
	/**
	 * Both flags are written only on the UI thread, inside runOnUiThread or onPostExecute, so they
	 * need no locking.
	 */
	private boolean waitDone, hxLoggedIn;

	public WelcomeActivity() {
		super(R.layout.welcome);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		// Push work starts with the api_key meta-data value before any routing, so it runs in
		// every branch.
		PushManager.startWork(getApplicationContext(),
				0, Util.getMetaValue(this, "api_key"));
		AppManager.getAppManager().addActivity(this);
		StatService.setOn(this, 1);
		btn_next = (TextView) findViewById(R.id.tv_welcome);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_register = (Button) findViewById(R.id.btn_register);
		btn_register.setOnClickListener(this);
		
		// On first launch this screen finishes at once and none of the login setup below runs.
		if (LuluApplication.getInstance().firstLaunch()) {
			Intent intent = new Intent(WelcomeActivity.this, FirstLauchActivity.class);
			startActivity(intent);
			finish();
		} else {

			String memberId = GlobalData.getInstance().getMemberId();
			// A member id of "0" is treated the same as no stored member.
			if (TextUtils.isEmpty(memberId) || memberId.equals("0")) {
				btn_login.setVisibility(View.VISIBLE);
				btn_register.setVisibility(View.VISIBLE);
				btn_login.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
						finish();
					}
				});
			} else {
				btn_next.setText("欢迎回来");
				btn_next.setVisibility(View.VISIBLE);
				new WiatTask().execute();
				String userName = GlobalData.getInstance().getMemberId();
				// As on the login screen, the member id serves as the user name; the password
				// comes from the application object.
				String passWord = LuluApplication.getInstance().getPassword();
				HxLoginHelper.getInstance(this).hxLogin(userName, passWord, new HxLoginHelper.HXLoginCallback() {

					@Override
					public void loginSuccess() {
						autoLoginEnd = System.currentTimeMillis();
						// The login callback may arrive off the UI thread, so the flag and the
						// follow-up check are posted to it.
						runOnUiThread(new Runnable() {
							public void run() {
								hxLoggedIn = true;
								startMainIfReady();
							}
						});
					}

					@Override
					public void loginError(final String errorMessage) {
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(WelcomeActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
								btn_login.setVisibility(View.VISIBLE);
								btn_register.setVisibility(View.VISIBLE);
								// After a failed automatic login, the login button is routed
								// through the btn_login case of onClick.
								btn_login.setOnClickListener(WelcomeActivity.this);

							}
						});
					}

				});
			}
		}

	}

	public class WiatTask extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				// This blocks only the background thread for 2000 ms; an interrupt cuts the wait
				// short, and the task still finishes normally.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String string) {
			super.onPostExecute(string);
			String memberId = GlobalData.getInstance().getMemberId();
			// The member id is checked again; if it has become empty or "0", waitDone stays false
			// and main is never opened from here.
			if (!TextUtils.isEmpty(memberId) && !memberId.equals("0")) {
				btn_next.setText("欢迎回来");
				btn_next.setVisibility(View.VISIBLE);
				waitDone = true;
				startMainIfReady();
			}
		}

	}

	/**
	 * Whichever of the wait or the login finishes second opens the main screen, and finish keeps
	 * the back key from returning here.
	 */
	private void startMainIfReady() {
		if (waitDone && hxLoggedIn) {
			startActivity(new Intent(WelcomeActivity.this, MainNewActivity.class));
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Both buttons finish this screen after starting the next one.
		switch (v.getId()) {
		case R.id.btn_register:
			openActivity(RegisterPhoneActivity.class, null);
			finish();
			break;
		case R.id.btn_login:
			startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
			finish();
			break;

		}
	}
}
