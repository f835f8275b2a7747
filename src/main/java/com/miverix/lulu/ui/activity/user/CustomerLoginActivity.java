/*
 * Login screen for an existing account. On start it loads the stored system config and sets a
 * default login server if none is stored. It also asks for server info and pre-fills the account
 * unless the session is temporary. login checks the inputs, encodes the password, and sends the
 * account, encoded password and device id. The encoded password is handed to the response callback
 * as well.
 */
package com.miverix.lulu.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetra.im.db.sp.SystemConfigSp;
import com.prinetra.im.utils.Logger;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.data.DeviceInfo;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.BitmapUtils;
import com.prinetra.lib.util.ToastUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.account.AccountApi;
import com.miverix.lulu.http.api.server.ServerApi;
import com.miverix.lulu.ui.activity.login.LoginActivity;
import com.miverix.lulu.ui.base.BActivity;

/**
 *  用户登录页面
 */
public class CustomerLoginActivity extends BActivity {
	/**
	 * Boolean extra that CustomerModeActivity sets to true when it opens this screen.
	 */
	public static final String CUSTOMER_MODE_EXTRA = "IS_CUSTOMER_MODE";
    private EditText accountEdit;
	EditText passwordEdit;
	ImageView pwdVisibilityIcon;
    private TextView regTextView;
	private TextView findPwdTextView;
	private Button loginButton;
	InputMethodManager inputMethodManager;
	String account;
	private String password;
	private RelativeLayout rootLayout2;
	private TextView callManagerTextView;
	private ImageView bannerImage;
	RoundImageView avatarView;
	private boolean isLoggingIn;
	/**
	 * Logs under LoginActivity's class tag.
	 */
	Logger logger = Logger.getLogger(LoginActivity.class);

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_login;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		logger.debug("login#onCreate");
		setLeftIcon(0);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		setContentView(R.layout.activity_login);
		// The config store must be initialised before getStrConfig is read below.
		SystemConfigSp.instance().init(getApplicationContext());
		if (TextUtils.isEmpty(SystemConfigSp.instance().getStrConfig(SystemConfigSp.SysCfgDimension.LOGINSERVER))) {
			SystemConfigSp.instance().setStrConfig(
                    SystemConfigSp.SysCfgDimension.LOGINSERVER,
                    "http://203.0.113.10:8080/msg_server");
		}
		// The server info response goes to ServerConfigCallback.
		update();
		accountEdit = (EditText) findViewById(R.id.login_et_account);
		passwordEdit = (EditText) findViewById(R.id.login_et_user_pwd);
		pwdVisibilityIcon = (ImageView) findViewById(R.id.login_iv_psd_img);
		loginButton = (Button) findViewById(R.id.login_btn);
        avatarView = (RoundImageView) findViewById(R.id.login_riv_photo);

		findPwdTextView = (TextView) findViewById(R.id.login_findpwd_tv);
		findPwdTextView.setOnClickListener(new FindPwdClickListener(this));
		callManagerTextView = (TextView) findViewById(R.id.call_manager_tv);
		callManagerTextView.getPaint().setFlags(callManagerTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		regTextView = (TextView) findViewById(R.id.login_reg_tv);
		regTextView.setOnClickListener(new RegisterClickListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		pwdVisibilityIcon.setOnClickListener(new PasswordToggleClickListener(this));
		accountEdit.addTextChangedListener(new AccountTextWatcher(this));
		// Temporary users get an empty account field instead of their session account.
		accountEdit.setText(!UserSession.getInstance().isTempUser() ? UserSession.getInstance().getAccount() : "");
    }

	private void update() {
		ApiRequest request = RequestBuilder.build(ServerApi.getInstance().getServerInfo());
		AppUtils.getInstance().request(context, getPageDelegate(), request.url, request.params, null,
				new ServerConfigCallback(this));
	}

    /**
     * The account and password are trimmed, so input made only of spaces counts as empty and stops
     * the login with a toast.
     */
    final void login() {
        account = accountEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
			ToastUtils.show(context, "请输入账号");
			return;
		}
        if (TextUtils.isEmpty(password)) {
			ToastUtils.show(context,"请输入密码");
            return;
        }
		String md5Pwd = BitmapUtils.encode(password, "YOUR_PASSWORD_SALT");
		String device = DeviceInfo.getInstance().getDeviceId();
		ApiRequest request = AccountApi.getInstance().login(account, md5Pwd, device);
        utils.request(context, getPageDelegate(), request.url,
                request.params, "登录中...", new LoginCallback(this, md5Pwd));
    }

	/**
	 * Dials the text of the tapped view, which must be a TextView or the cast throws.
	 */
	public void callMananger(View view) {
		TextView tv = (TextView) view;
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv.getText().toString()));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
