/*
 * Registers a normal user account and then logs that user into the messaging service. Input is
 * checked locally in a fixed order and, if it passes, a register request is sent. On success,
 * locally saved user data is replaced with the returned member id, the name and a hashed password,
 * and the login is stored in the local database. HxLoginHelper then logs in with the returned id,
 * and success closes every activity tracked by AppManager and opens MainNewActivity. The clickAble
 * flag is shared by the click handler and the request callbacks so that only one request is sent
 * at a time.
 */
package com.miverix.lulu.ui.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.miverix.lulu.AppManager;
import com.miverix.lulu.R;
import com.miverix.lulu.db.UserLoginInfoDao;
import com.miverix.lulu.entities.UserLoginInfo;
import com.miverix.lulu.ocs_volley.luluRequst.users.NormalRegisterRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.MainNewActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.CommonUtils;
import com.miverix.lulu.util.Constants;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.HxLoginHelper;
import com.miverix.lulu.util.KeyedMD5;
import com.miverix.lulu.util.Util;

/**
 * 注册页面
 */
public class RegisterUserActivity extends BaseActivity implements
		View.OnClickListener {
	public Button btn_register;
	public EditText txt_password, txt_password_confirm, txt_username;
	public TextView tv_ysxy,tv_agreement;
	/**
	 * Cleared when a request is sent and set back to true on every failure path of the register
	 * callback, so a second tap during a pending request sends nothing.
	 */
	private boolean clickAble = true;

	public RegisterUserActivity() {
		super(R.layout.register_user);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering with AppManager lets the messaging-login success path close this screen
		// along with the rest of the stack.
		AppManager.getAppManager().addActivity(this);
		setTitle("普通用户注册");
		setBack("");
		initView();
	}

	private void initView() {
		txt_password_confirm = (EditText) findViewById(R.id.register_tv_pwd_confirm);// 确认密码
		txt_password = (EditText) findViewById(R.id.register_nomal_tv_pwd);// 密码
		txt_username = (EditText) findViewById(R.id.register_nomal_tv_username);// 用户名
		btn_register = (Button) findViewById(R.id.register_btn_register);
		btn_register.setOnClickListener(this);
		tv_ysxy = (TextView) findViewById(R.id.tv_ysxy);
		// This link and the agreement link below both open the same agreement page in the browser.
		tv_ysxy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.openBrowserUrl(RegisterUserActivity.this, "http://terms.example/Index/agree.html");
			}
		});
        tv_agreement = (TextView)findViewById(R.id.tv_agreement);
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.openBrowserUrl(RegisterUserActivity.this,"http://terms.example/Index/agree.html");
            }
        });
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_btn_register:
			register();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run in order and stop at the first failure with a toast. For example, username "1ab"
	 * is rejected for not starting with a letter before any password rule runs, and password
	 * "12345" fails the 6-30 length rule before the character rule is checked.
	 */
	public void register() {
		String username = txt_username.getText().toString();
		String password = txt_password.getText().toString();
		String password_confirm = txt_password_confirm.getText().toString();
		if (username.length() == 0) {
			Util.showToast("请输入用户名");
		} else if (!Util.isChar(username.substring(0, 1))) {
			Util.showToast("普通用户名，请以字母开头");
		} else if (password.length() == 0) {
			Util.showToast("请输入密码");
		} else if (password_confirm.length() == 0) {
			Util.showToast("请输入确认密码");
		} else if (password.length() < 6 || password.length() > 30) {
			Util.showToast("密码长度应为6-30位");
		} else if (!Util.isNumOrChar(password)) {
			Util.showToast("密码由数字或是字母组成");
		} else if (!password.equals(password_confirm)) {
			Util.showToast("两次密码不相等");
		} else {

			showPDialog("正在注册...");
			NormalRegisterRequest req = new NormalRegisterRequest();
			NormalRegisterRequest.GetNormalRegisterReq reqParam = new NormalRegisterRequest.GetNormalRegisterReq();
			reqParam.member_name = username;
			reqParam.password = password;
			reqParam.re_password = password_confirm;
			req.setResquestBean(reqParam);
			req.setOnResquestListener(new NetHelper.IRequestListener<NormalRegisterRequest.GetNormalRegisterRes>() {

				@Override
				public void onComplete(NormalRegisterRequest.GetNormalRegisterRes response) {
					// errorCode 0 means success, and response.data carries the new member id,
					// which is saved and later used as the messaging login name.
					if (response.errorCode == 0) {
						// 注册后默认登陆成功这里需要清空一遍本地数据
						GlobalData.getInstance().clearUserData();
						GlobalData.getInstance().SaveUserData(Constants.MEMBER_ID, response.data);
						GlobalData.getInstance().SaveUserData(Constants.REAL_NAME, txt_username.getText().toString());
						// The password goes into GlobalData only as an MD5 digest produced by
						// KeyedMD5.
						GlobalData.getInstance().SaveUserData(Constants.PWD,
								new KeyedMD5().getMd5Utf8(txt_password.getText().toString(), ""));
						// If saving the login or starting the messaging login throws, the dialog
						// closes and the button is re-armed without any toast.
						try {
							UserLoginInfoDao dao = new UserLoginInfoDao(RegisterUserActivity.this);
							UserLoginInfo info = new UserLoginInfo(txt_username.getText().toString(),
									txt_password.getText().toString());
							dao.insertUserLogin(info);
							// The messaging login uses the returned member id, not the typed
							// username, together with the password typed on this screen.
							hxLogin(response.data, password);
						} catch (Exception e) {
							clickAble = true;
							closePDialog();
							e.printStackTrace();
						}
					} else {
						clickAble = true;
						closePDialog();
						Util.showToast(response.errorMessge);
					}
				}

				@Override
				public void onException(VolleyError error) {
					closePDialog();
					clickAble = true;
					Util.showToast("网络连接错误");
				}
			});
			// The listener is attached on every tap, but the request is executed only when no
			// earlier request is still pending.
			if (clickAble) {
				req.excute();
				clickAble = false;
			}
		}
	}

	/**
	 * Checks connectivity first and returns with a toast when offline. On a login error the user
	 * stays on this screen with the error shown.
	 */
	@SuppressLint("ShowToast")
	public void hxLogin(String username, String passWord) {
		showPDialog("正在登录...");
		if (!CommonUtils.isNetWorkConnected(RegisterUserActivity.this)) {
			closePDialog();
			Toast.makeText(RegisterUserActivity.this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
			return;
		}
		HxLoginHelper.getInstance(this).hxLogin(username, passWord, new HxLoginHelper.HXLoginCallback() {
			@Override
			public void loginSuccess() {
				closePDialog();
				// All tracked activities are finished before MainNewActivity starts, so the main
				// screen ends up as the only one open.
				AppManager.getAppManager().finishAllActivity();
				startActivity(new Intent(RegisterUserActivity.this, MainNewActivity.class));
				finish();
			}

			@Override
			public void loginError(String errorMessage) {
				closePDialog();
				Toast.makeText(getApplicationContext(), "登录失败: " + errorMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
