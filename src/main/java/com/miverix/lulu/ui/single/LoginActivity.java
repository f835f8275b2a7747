/*
 * Signs a user in with an account name or phone number and a password, then opens the main screen.
 * Login checks that both fields are non-empty, shows a blocking progress dialog and sends a
 * NormalLoginReqeust. A reply with a non-empty data list counts as success: the first Member goes
 * to GlobalData, the typed credentials are written through UserLoginInfoDao, and hxLogin then runs
 * a second login with that member's id and password. The shared progressDialog field is dismissed
 * on each failure path and when the second login succeeds, which starts MainNewActivity and
 * finishes this screen.
 */
package com.miverix.lulu.ui.single;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.miverix.lulu.AppManager;
import com.miverix.lulu.LuluUpdate;
import com.miverix.lulu.R;
import com.miverix.lulu.db.UserLoginInfoDao;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.UserLoginInfo;
import com.miverix.lulu.ocs_volley.luluRequst.users.NormalLoginReqeust;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.MainNewActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.findpwd.FindPwdActivity;
import com.miverix.lulu.ui.register.RegisterPhoneActivity;
import com.miverix.lulu.ui.register.RegisterUserActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.HxLoginHelper;

import java.sql.SQLException;

@SuppressLint("DefaultLocale")
public class LoginActivity extends BaseActivity implements
		View.OnClickListener, View.OnFocusChangeListener {
	private EditText usernameEditText;
	private EditText passwordEditText;
	private View view_clean;
	private long loginStartTime, endLoginTime;

	public LoginActivity() {
		super(R.layout.login);
	}

	/**
	 * A new dialog is created on each Login call, and the request and second-login callbacks
	 * dismiss whichever dialog this field holds at that moment.
	 */
	ProgressDialog progressDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An update check is started each time this screen is created, before any view is wired
		// up.
		new LuluUpdate(this).checkUpdate();
		
		AppManager.getAppManager().addActivity(this);
		setTitle("登录撸撸语音");
		usernameEditText = (EditText) findViewById(R.id.username);
		passwordEditText = (EditText) findViewById(R.id.password);

		view_clean = findViewById(R.id.view_clean);
		// The clean control empties only the password; the username is left as typed.
		view_clean.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				passwordEditText.setText("");
			}
		});

		LinearLayout btn_register = (LinearLayout) findViewById(R.id.btn_register_phone);
		btn_register.setOnClickListener(this);
		
		Button btn_register_username= (Button) findViewById(R.id.btn_register_username);
		btn_register_username.setOnClickListener(this);
		
		Button btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
		
		LinearLayout tv_find_pwd = (LinearLayout) findViewById(R.id.tv_find_pwd);
		tv_find_pwd.setOnClickListener(this);

		usernameEditText.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Any edit to the username, including text set from code, wipes the password, so a
				// changed account name is never sent with the password typed before the change.
				passwordEditText.setText(null);
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
			}
		});

		passwordEditText.setTransformationMethod(PasswordTransformationMethod
				.getInstance());

		TextView tv = (TextView) findViewById(R.id.btn_comm_back);
		View ll_back = findViewById(R.id.ll_back);

		// The back control of the shared title bar is hidden and disabled only when the layout has
		// both views; if either is missing, nothing changes.
		if (tv != null && ll_back != null) {
			ll_back.setVisibility(View.GONE);
			tv.setVisibility(View.GONE);
			tv.setClickable(false);
		}

	}

	private void Login() {
		// This runs before the input checks, so it happens even when the method returns early on
		// an empty field.
		GlobalData.getInstance().clearUserData();
		// Only zero length is rejected; a field of spaces passes and is sent as is.
		if (usernameEditText.getText().length() == 0) {
			ShowToast("请输入手机号或账号");
			return;
		}
		if (passwordEditText.getText().length() == 0) {
			ShowToast("请输入密码");
			return;
		}

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在验证登录");
		// Touches outside the dialog do not close it; the back key still can, because the dialog
		// stays cancelable by default.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		loginStartTime = System.currentTimeMillis();
		NormalLoginReqeust normalLoginReqeust = new NormalLoginReqeust();
		NormalLoginReqeust.GetNormalLoginReq loginReq = new NormalLoginReqeust.GetNormalLoginReq();
		// Concatenating with an empty string turns the Editable into a String.
		loginReq.member_real_name = "" + usernameEditText.getText();
		loginReq.member_password = "" + passwordEditText.getText();
		normalLoginReqeust.setResquestBean(loginReq);
		normalLoginReqeust
				.setOnResquestListener(new NetHelper.IRequestListener<NormalLoginReqeust.GetNormalLoginRes>() {
					@Override
					public void onComplete(
							NormalLoginReqeust.GetNormalLoginRes respone) {
						// Success depends only on a non-empty data list, and only its first Member
						// is used; otherwise the server's error text is shown and the dialog
						// closed.
						if (respone.data != null && respone.data.size() > 0) {
							GlobalData.getInstance().setAllUserData(
									respone.data.get(0));

							UserLoginInfoDao mDao = new UserLoginInfoDao(
									LoginActivity.this);

							UserLoginInfo info = new UserLoginInfo(
									usernameEditText.getText().toString(),
									passwordEditText.getText().toString());
							// A failed local save is only printed; the login goes on to the second
							// step.
							try {
								mDao.insertUserLogin(info);
							} catch (SQLException e) {
								e.printStackTrace();
							}
							// The progress dialog stays open until the second login reports back.
							hxLogin(respone.data.get(0));
						} else {
							ShowToast(respone.errorMessge);
							progressDialog.dismiss();
						}

					}

					@Override
					public void onException(VolleyError volleyError) {
						ShowToast("网络连接错误请检查网络");
						progressDialog.dismiss();
					}
				});
		normalLoginReqeust.excute();
	}

	/**
	 * Unknown view ids are ignored. The register and find-password screens open without finishing
	 * this one, so going back returns here.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			Login();
			break;
		case R.id.btn_register_username:
			openActivity(RegisterUserActivity.class, null);
			break;
		case R.id.btn_register_phone:
			openActivity(RegisterPhoneActivity.class, null);
			break;
		case R.id.tv_find_pwd:
			openActivity(FindPwdActivity.class, null);
			break;
		default:
			break;
		}

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focus gain moves the hint into the view's tag and blanks it; focus loss puts it back.
		// The view must be an EditText with a non-null hint, and the loss branch needs a tag saved
		// by an earlier focus gain.
		EditText textView = (EditText) v;
		if (hasFocus) {
			String hint = textView.getHint().toString();
			// 获得焦点前获得textHits内容并保存
			textView.setTag(hint);

			textView.setHint("");
		} else {
			String hint = textView.getTag().toString();
			textView.setHint(hint);
		}
	}

	/**
	 * The second login uses the member id and password from the server reply, not the text typed
	 * on this screen.
	 */
	private void hxLogin(Member member) {
		String userName = member.getMember_id();
		String passWord = member.getMember_password();
		HxLoginHelper.getInstance(this).hxLogin(userName, passWord,
				new HxLoginHelper.HXLoginCallback() {

					@Override
					public void loginSuccess() {
						progressDialog.dismiss();
						startActivity(new Intent(LoginActivity.this,  MainNewActivity.class));
						endLoginTime = System.currentTimeMillis();
						// Finishing keeps the back key from returning to this screen after a
						// successful login.
						finish();
					}

					@Override
					public void loginError(final String errorMessage) {
						// The error is shown on the UI thread, and the user stays here to retry.
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialog.dismiss();
								Toast.makeText(LoginActivity.this,
										errorMessage, Toast.LENGTH_SHORT)
										.show();
							}
						});
					}

				});
	}
}
