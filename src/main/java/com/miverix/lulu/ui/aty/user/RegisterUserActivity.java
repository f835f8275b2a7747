/*
 * Screen for registering with a nickname, account, password, sex and an optional icon.
 * onClickRegPhone validates the input and then either submits right away or first uploads a
 * locally picked icon, with UploadCallback handling the upload result. submitRegister builds the
 * request from the fields that validateInput filled, plus the channel read from ChannelDao. sex
 * starts as "1" with user_girl checked, and SexChangeListener is registered for later changes.
 */
package com.miverix.lulu.ui.aty.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.media.bitmap.BitmapUtils;
import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.db.dao.ChannelDao;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

import java.util.HashMap;
import java.util.List;

public class RegisterUserActivity extends BaseActivity {

	@InjectView(R.id.remove_head) protected LinearLayout main_middle;
	@InjectView(R.id.user_reg_pwd) protected EditText userPwd;
	@InjectView(R.id.user_reg_nick) protected EditText userNick;
	@InjectView(R.id.user_icon) protected RoundImageView userIcon;
	@InjectView(R.id.user_reg_sex) protected RadioGroup userSex;
	@InjectView(R.id.user_reg_account) protected EditText userAccount;

	protected LoadingDialog dialog;

	String iconPath, pwd;
	String sex;
	private String nick;
	private String account;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_user);

		TitleBarManager.getInstance().setTitle(main_middle, "撸撸用户注册");
		dialog = new LoadingDialog(this);
		initSex();

	}

	/**
	 * The listener is set after check, so this initial check does not reach it; that is why sex is
	 * assigned directly to match the UI.
	 */
	private void initSex() {
		userSex.check(R.id.user_girl);
		sex = "1";
		userSex.setOnCheckedChangeListener(new SexChangeListener(this));
	}

	@OnClick({R.id.switch_phone_reg, R.id.user_icon, R.id.user_reg_button})
	public void onClickRegPhone(View v) {
		switch (v.getId()) {
			case R.id.switch_phone_reg:
				ActivityLauncher.start(mContext, RegisterPhoneActivity.class, null, true);
				break;

			case R.id.user_reg_button:
				if (validateInput()) {
					// An empty iconPath, or one containing "http:", skips the upload. For example,
					// "" submits at once, while a local file path shows the dialog and uploads
					// first.
					if (TextUtils.isEmpty(iconPath) || iconPath.contains("http:")) {
						submitRegister();
					} else {
						dialog.show();
						uploadIcon(iconPath);
					}
				}
				break;

			case R.id.user_icon:
				UserManager.getInstance().pickPhoto(mContext);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only resultCode 103 is handled; the path it carries becomes iconPath, which decides
		// whether to upload.
		switch (resultCode) {
			case 103:
				iconPath = data.getStringExtra("path");
				userIcon.setImageBitmap(BitmapUtils.decodeFile(iconPath, 0, 0));
				break;
		}
	}

	private void uploadIcon(final String url) {
		HashMap<String, List<String>> params = new HashMap<>();
		// The url parameter is the local icon path; the upload is sent with an empty parameter
		// map.
		vhttp.upload(MyApplication.imageUrl, url, params, new UploadCallback(this));
	}

	final void submitRegister() {
		ChannelDao dao = new ChannelDao(this);
		// pwd is passed in two argument positions. The channel is read from the database each time
		// a registration is submitted.
		ApiRequest request = RequestBuilder2.buildUserRegister(nick, pwd, account, sex, iconPath, pwd, dao.query().getChannel());
		// The dialog returned by requestWithDialog replaces the field, including the one shown
		// before an upload.
		dialog = vhttp.requestWithDialog(this, request.url, request.params, R.string.register_hint, "", false, new SubmitCallback(this));
	}

	/**
	 * The trimmed nick, account and pwd are stored in fields that submitRegister reads, so this
	 * must run before any submit.
	 */
	private boolean validateInput() {
		this.nick = userNick.getText().toString().trim();
		this.account = userAccount.getText().toString().trim();
		this.pwd = userPwd.getText().toString().trim();

		boolean flag = false;

		if (nick.isEmpty()) {
			ToastUtils.showToast(mContext, "昵称不能为空");
		} else if (account.isEmpty()) {
			ToastUtils.showToast(mContext, "账号不能为空");
		} else if (pwd.isEmpty() || pwd.length() < 6) {
			ToastUtils.showToast(mContext, "密码不能为空且长度不能少于六位");
		} else {
			flag = true;
		}
		return flag;
	}
}
