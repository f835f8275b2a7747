/*
 * Screen for registering with a phone number, a verification code and a password. Every click from
 * the injected views lands in onClickRegUser, which branches on the view id. Depending on the id,
 * it requests a key before a code is sent, picks a photo, validates and submits registration,
 * toggles password visibility, switches to the other registration screen, or opens the agreement
 * page. The code itself is sent from onActivityResult, when a result with code 0 carries isChecked
 * set to true. register reads a key stored in SharedPrefs and sends the request with a loading
 * dialog.
 */
package com.miverix.lulu.ui.aty.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.media.bitmap.BitmapUtils;
import com.belvaro.lulu.util.CodeValidator;
import com.belvaro.lulu.util.SharedPrefs;
import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.aty.single.WebBrowserActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;
import com.miverix.lulu.utils.UserManager;

public class RegisterPhoneActivity extends BaseActivity {

	@InjectView(R.id.user_sex_girl) protected RadioButton girlSelect;
	@InjectView(R.id.user_account) protected EditText userPhone;
	@InjectView(R.id.agreement_user) protected TextView agreeText;
	@InjectView(R.id.remove_head) protected LinearLayout main_middle;
	@InjectView(R.id.register) public ImageView register;
	@InjectView(R.id.reg_photo) protected RoundImageView regPhoto;
	@InjectView(R.id.reg_pwd) protected EditText userPwd;
	@InjectView(R.id.reg_nick) protected EditText userNick;
	@InjectView(R.id.reg_button) protected Button mBtnUser;
	@InjectView(R.id.reg_invite) protected EditText reg_invite_key;
	@InjectView(R.id.reg_code) protected TextView regGetCode;
	@InjectView(R.id.reg_phone) protected EditText userCode;
	@InjectView(R.id.user_sex) protected RadioGroup userSex;

	CountDownTimer countDownTimer;
	protected LoadingDialog dialog;

	/**
	 * phoneText is refreshed at the start of each onClickRegUser call, so sendCode later uses the
	 * number typed at the most recent click.
	 */
	String phoneText, password;
	/**
	 * keyCode starts as "-1", the same default that register passes to SharedPrefs when no key has
	 * been stored.
	 */
	private String photoPath, keyCode = "-1";
	private String phone, inviteKey, code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_phone);

		TitleBarManager.getInstance().setTitle(main_middle, "账号注册");

		// startCountdown is given regGetCode, the view that triggers code requests, and the
		// returned timer is kept in a field.
		countDownTimer = UserManager.getInstance().startCountdown(regGetCode);
		dialog = new LoadingDialog(this);
		dialog.setCanceledOnTouchOutside(false);

		mBtnUser.setVisibility(View.GONE);
		// The password starts visible, which matches register being unselected; the register
		// branch flips both together.
		userPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		register.setSelected(false);

	}

	@OnClick(R.id.switch_login)
	public void onClickLoginAty(View v) {
		ActivityLauncher.start(mContext, LoginActivity.class);
	}

	@OnClick({R.id.reg_button, R.id.reg_submit, R.id.register, R.id.reg_code, R.id.reg_photo, R.id.agreement_user})
	public void onClickRegUser(View v) {

		// The phone is read before the switch so that every branch sees the current text.
		phoneText = userPhone.getText().toString().trim();

		switch (v.getId()) {

			case R.id.reg_code:

				// The checks run in order: empty first, then format, so the key is fetched only
				// for a non-empty, well-formed number.
				if (TextUtils.isEmpty(phoneText)) {
					ToastUtils.showToast(mContext, "请输入手机号");
				} else if (!UserManager.isValidPhone(phoneText)) {
					ToastUtils.showToast(mContext, "手机号码不正确");
				} else {
					fetchRegisterKey();
				}
				break;

			case R.id.reg_photo:
				UserManager.getInstance().pickPhoto(mContext);
				break;

			case R.id.reg_submit:

				// code and password go into fields rather than locals, because register reads both
				// from the fields.
				code = userCode.getText().toString().trim();
				password = userPwd.getText().toString().trim();
				if (TextUtils.isEmpty(phoneText)) {
					ToastUtils.showToast(mContext, "手机号不能为空");
				} else if (TextUtils.isEmpty(code)) {
					ToastUtils.showToast(mContext, "验证码不能为空");
				} else if (code.length() < 6) {
					ToastUtils.showToast(mContext, "验证码长度不足6位");
				} else if (!CodeValidator.isValid(code)) {
					ToastUtils.showToast(mContext, "验证码格式错误");
				} else if (TextUtils.isEmpty(password)) {
					ToastUtils.showToast(mContext, "请输入密码");
					// 密码最低要求
				} else if (password.length() > 30 || password.length() < 6) {
					ToastUtils.showToast(mContext, getString(R.string.invalidate_password));
				} else {
					register(phoneText);
				}
				break;

			case R.id.register:

				// Selected means the password is hidden. From the initial unselected state, a
				// click applies PasswordTransformationMethod and then sets selected to true; the
				// next click reverses both.
				if (register.isSelected())
					userPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				else
					userPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

				register.setSelected(!register.isSelected());
				break;

			case R.id.reg_button:
				ActivityLauncher.start(mContext, RegisterUserActivity.class);
				// finish removes this screen, so leaving the user registration screen does not
				// return here.
				finish();
				break;

			case R.id.agreement_user:
				Intent intent = new Intent(this, WebBrowserActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("url", "http://www.voice-chat.example/Index/agree.html");
				bundle.putString("title", "用户协议");
				intent.putExtras(bundle);
				startActivity(intent);
				break;

			default:
				break;
		}
	}

	public void fetchRegisterKey() {
		String sessionKey = SociatyRequests.getSessionKey();
		ApiRequest r = RequestBuilder2.buildFetchKeyRequest(sessionKey);
		vhttp.request(this, r.url, r.params, R.string.requesting_key, new SendCodeCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The switch uses resultCode, not requestCode. Code 103 brings a picked photo path, and
		// code 0 is the check result that triggers sending the code.
		switch (resultCode) {

			case 103:
				// Unlike case 0, this branch does not null-check data, so a 103 result must carry
				// an intent.
				this.photoPath = data.getStringExtra("path");
				regPhoto.setImageBitmap(BitmapUtils.decodeFile(photoPath, 0, 0));
				break;

			case 0:
				if (data != null) {
					boolean isChecked = data.getBooleanExtra("isChecked", false);
					if (isChecked) {
						sendCode(phoneText);
					}
				}
				break;
		}
	}

	final void sendCode(String phone) {

		this.phone = phone;

		// This check repeats the click-time check because phoneText may have been edited to empty
		// before the result arrived.
		if (TextUtils.isEmpty(this.phone)) {
			ToastUtils.showToast(mContext, "手机号不能为空");
		} else {
			ApiRequest request = RequestBuilder2.buildSendCode(this.phone, "1");
			vhttp.request(this, request.url, request.params, R.string.switching_people, new CheckCodeCallback(this));
		}
	}

	private void register(String phoneText) {

		// The key is read from the "RegisterKey" preferences under "keyCode", and "-1" is used
		// when none is stored.
		keyCode = SharedPrefs.getString(mContext, "RegisterKey", "keyCode", "-1");
		inviteKey = reg_invite_key.getText().toString().trim();

		ApiRequest request = RequestBuilder2.buildRegisterRequest(phoneText, code, password, keyCode, inviteKey);
		// The dialog returned by requestWithDialog replaces the one created in onCreate.
		dialog = vhttp.requestWithDialog(this, request.url, request.params, R.string.register_hint, "", false, new RegisterCallback(this));
	}
}
