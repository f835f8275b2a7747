/*
 * Drives phone password recovery through one button whose action depends on verifyState. In NONE,
 * a tap checks for an 11-digit phone and runs ActionTask with GET_VERIFY. On success, onLoaded
 * starts a 120-second countdown, masks the phone number and moves to GETED_VERIFY. The next tap
 * runs CHECK_VERIFY with the entered code; success opens PasswordSetActivity with member_id and
 * finishes. The MyTimer thread decrements second and posts UPDATE_TIMER to timerUI, which updates
 * the button and may reset verifyState. response and responseMember are written by the task's
 * background step and read in onLoaded.
 */
package com.miverix.lulu.ui.findpwd;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miverix.lulu.AppManager;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.NetWork;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.util.VerCodeUtil;

public class FindPwdActivity extends BaseEditActivity implements
		View.OnClickListener,VerCodeUtil.IVerCode {
	private Button mBtnGet;
	private EditText mEtPhone;
	private EditText mEtVerify;
	private TextView mTvPhone;
	private RelativeLayout mPhoneHint;
	/**
	 * Countdown in seconds: reset to 120 on each successful send and lowered by MyTimer.
	 */
	private int second = 120;
	/**
	 * The tags are passed to execute and returned by onActionChanges, so onLoaded knows which
	 * response to read.
	 */
	private final String GET_VERIFY = "GET_VERIFY";
	private final String CHECK_VERIFY = "CHECK_VERIFY";
	private VerCodeUtil verCodeUtil;
	private enum GetVerifyState {
		NONE, GETED_VERIFY
	};

	GetVerifyState verifyState = GetVerifyState.NONE;
	private ResponseBase response;
	private ResponseMember responseMember;
	private Member member;
	private Thread timerThread;

	public FindPwdActivity() {
		super(R.layout.layout_find_pwd_phone);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		setTitle("输入手机号码");
		setBack("");
		initView();
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		mBtnGet = (Button) findViewById(R.id.find_pwd_btn_get);
		mBtnGet.setOnClickListener(this);
		mEtPhone = (EditText) findViewById(R.id.find_pwd_tv_phone_num);
		mEtVerify = (EditText) findViewById(R.id.find_pwd_tv_phone_vc);
		mTvPhone = (TextView) findViewById(R.id.find_pwd_tv_phone);
		mPhoneHint = (RelativeLayout) findViewById(R.id.find_pwd_phone_hint);
	}

	@Override
	public String onActionChanges(String... data) {
		// Echoes data[0]. With no arguments it returns "" and makes no request.
		String result = "";
		String phoneNum = mEtPhone.getText().toString().trim();
		if (data != null && data.length > 0) {
			result = data[0];
			// Any tag other than GET_VERIFY is treated as a code check.
			if (data[0].equals(GET_VERIFY)) {
				response = userHttp.ForGetPwdGetCode(phoneNum);
			} else {
				responseMember = userHttp.ForGetPwdGetCode(phoneNum, mEtVerify
						.getText().toString());
			}
		}
		return result;
	}

	@Override
	public void onLoaded(String... data) {
		if (data != null && data.length > 0) {
			if (data[0].equals(CHECK_VERIFY)) {
				// Success needs both the success code and a member. Otherwise, if the call reached
				// the server (SUCCEE_CODE), the server's message is shown; if not, a generic
				// wrong-code toast.
				if (responseMember.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS && responseMember.getMyMember() != null) {
					Bundle bundle = new Bundle();
					bundle.putString("member_id", responseMember.getMyMember().getMember_id());
					openActivity(PasswordSetActivity.class, bundle);
					finish();
				} else if (responseMember.getResultBase().getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
					Util.showToast(responseMember.getErrorMessge());
				} else {
					Util.showToast("验证码错误");
				}
			} else {
				if (response.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
					Util.showToast("短信发送成功！");
					// Stops any running countdown first, so only one thread decrements second.
					if (timerThread != null) {
						timerThread.interrupt();
					}
					second = 120;
					timerThread = new Thread(new MyTimer());
					timerThread.start();
					String phone = mEtPhone.getText().toString();
					mPhoneHint.setVisibility(View.VISIBLE);

					// For 11 digits it keeps the first 3 and the last 4: "13812345678" becomes
					// "138*****5678".
					if (phone.length() == 11) {
						mTvPhone.setText(phone.substring(0, 3) + "*****"
								+ phone.substring(7));
					} else {
						mTvPhone.setText(phone.substring(0, 3) + "***"
								+ phone.substring(5));

					}
					verifyState = GetVerifyState.GETED_VERIFY;
				} else if (response.getResultBase().getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
					Util.showToast(response.getErrorMessge());
				} else {
					Util.showToast(response.getResultBase().getExceptionMsg());
				}
			}
		}

	}

	private class MyTimer implements Runnable {
		@Override
		public void run() {
			while (!Thread.currentThread().isInterrupted()) {
				// Each tick decrements, sleeps one second, then posts. Going from 1 to 0 posts 0,
				// then -1 is posted and the loop breaks, so the timeout branch runs twice. An
				// interrupt during sleep ends the loop without posting.
				second--;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					return;
				}
				timerUI.obtainMessage(UPDATE_TIMER).sendToTarget();
				if (second < 0)
					break;
			}
		}
	}

	private final int UPDATE_TIMER = 0x01;

	/**
	 * Built during construction on the main thread, so handleMessage runs there and may touch
	 * views.
	 */
	private Handler timerUI = new Handler() {
		public void handleMessage(Message message) {
			if (message.what == UPDATE_TIMER) {
				// On timeout the button is re-enabled. Without a 6-character code the state
				// returns to NONE, so a tap requests a new code; with one, the tap checks it.
				if (second <= 0) {
					mBtnGet.setEnabled(true);
					mBtnGet.setText("重新获取验证码");
					if (mEtVerify.getText().toString().length() != 6) {
						mBtnGet.setText("重新获取验证码");
						verifyState = GetVerifyState.NONE;
					} else {
						mBtnGet.setText("确定");
						verifyState = GetVerifyState.GETED_VERIFY;
					}
				} else {
					// Checked only on each tick, so typing the sixth character enables the button
					// within about a second.
					if (mEtVerify.getText().toString().trim().length() == 6) {
						mBtnGet.setText("确定");
						mBtnGet.setEnabled(true);
					} else {
						mBtnGet.setText(second + "秒重新获取验证码");
						/* 没有超时就先不生成验证码 */
						mBtnGet.setEnabled(false);
					}
				}
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.find_pwd_btn_get:
			// Only one case, so the missing break changes nothing.
			findPwd();
		}
	}

	private void findPwd() {
		switch (verifyState) {
		case NONE:
			memberGetCode();
			break;
		case GETED_VERIFY:
			checkVerCode();
			break;
		}
	}

	private void memberGetCode() {
		String phoneNo = mEtPhone.getText().toString();
		// Only exactly 11 characters start the request; the request itself sends the trimmed text.
		if (phoneNo.length() != 11) {
			Util.showToast("请输入11位手机号码");
		} else {
			new ActionTask(FindPwdActivity.this, "正在提交数据").execute(GET_VERIFY);
		}
	}

	private void checkVerCode() {
		// The code's length is not checked here before sending.
		new ActionTask(FindPwdActivity.this, "正在校验验证码")
				.execute(CHECK_VERIFY);
	}

	@Override
	public void onSuccess() {
		// Passing the VerCodeUtil check requests the SMS code the same way a tap does.
		memberGetCode();
	}

	@Override
	public void onFaild() {
		ShowToast("答案不正确");
	}

	@Override
	public void onOverLimit() {
		ShowToast("超过规定次数");
		// Going over the limit closes the screen.
		this.finish();
	}

	@Override
	protected void onDestroy() {
		// Stops the thread and drops queued ticks, so the handler won't touch this activity's
		// views after it is destroyed.
		if (timerThread != null) {
			timerThread.interrupt();
		}
		timerUI.removeMessages(UPDATE_TIMER);
		super.onDestroy();
	}
}
