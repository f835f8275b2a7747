/*
 * Lets the user enter the SMS verification code sent to a phone number and, if the code is
 * accepted, moves on to setting a new password. onCreate reads the number from the "phone" extra,
 * shows it, disables the resend button and starts a MyTimer thread; MyTimer ticks minute down and
 * posts to timerUI, which updates the button on the main thread. Clicks start an ActionTask with
 * "getCode" or "v_code"; onActionChanges runs the matching request into responseBase or
 * responseMember, and onLoaded branches on the same action name to read that field.
 */
package com.miverix.lulu.ui.findpwd;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.NetWork;
import com.miverix.lulu.util.Util;

public class VeriCodeActivity extends BaseEditActivity implements View.OnClickListener {

	/**
	 * Message code posted by MyTimer, matched in timerUI and removed in onDestroy.
	 */
	private final int UPDATE_TIMER = 1;

	public String phoneNum;

	private TextView tv_label_phone_no;

	public Button btn_resend_veri_code;

	public EditText et_veri_code;

	private ResponseBase responseBase;

	private ResponseMember responseMember;

	/**
	 * Seconds left on the countdown: MyTimer decrements it, a successful resend sets it back to
	 * 60, and timerUI reads it.
	 */
	public int minute = 60;

	/**
	 * Volatile so a running MyTimer sees the change when a resend replaces this field or onDestroy
	 * clears it; the loop only continues while it is still this thread.
	 */
	private volatile Thread timerThread;

	@SuppressLint("HandlerLeak")
	public Handler timerUI = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == UPDATE_TIMER) {
				if (minute <= 0) {
					btn_resend_veri_code.setEnabled(true);
					btn_resend_veri_code.setText("重新获取验证码");
				} else {
					btn_resend_veri_code.setText(minute + "秒重新获取验证码");
					btn_resend_veri_code.setEnabled(false);
				}
			}
		};
	};

	public VeriCodeActivity() {
		super(R.layout.findpwd_veri_code);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry extras with a "phone" string; both requests send this
		// number.
		phoneNum = getIntent().getExtras().getString("phone");

		setTitle("输入验证码");

		tv_label_phone_no = (TextView) findViewById(R.id.tv_label_phone_no);
		tv_label_phone_no.setText(phoneNum + "");

		btn_resend_veri_code = (Button) findViewById(R.id.btn_resend_veri_code);
		// Starts disabled; only timerUI enables it, once minute has reached zero.
		btn_resend_veri_code.setEnabled(false);
		btn_resend_veri_code.setOnClickListener(this);

		et_veri_code = (EditText) findViewById(R.id.et_veri_code);

		Button btn_next_step = (Button) findViewById(R.id.btn_next_step);
		btn_next_step.setOnClickListener(this);

		/** 倒计时 */
		timerThread = new Thread(new MyTimer());
		timerThread.start();

	}

	@Override
	public String onActionChanges(String... arg) {

		// Echoes the action name so onLoaded knows which response field was filled.
		String result = "";
		if (arg != null && arg.length > 0) {
			result = arg[0];
			if (arg[0].equals("getCode")) {
				responseBase = userHttp.ForGetPwdGetCode(phoneNum);
			} else {
				responseMember = userHttp.ForGetPwdGetCode(phoneNum,
						et_veri_code.getText().toString());
			}
		}
		return result;
	}

	@Override
	public void onLoaded(String... result) {
		if (result != null && result.length > 0) {
			// "v_code" reads responseMember; any other action reads responseBase.
			if (result[0].equals("v_code")) {
				// Both a success error code and a non-null member are required; the member_id goes
				// to PasswordSetActivity and this screen closes so Back does not return to it.
				if (responseMember.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS && responseMember.getMyMember()!=null) {
					Bundle params = new Bundle();
					params.putString("member_id", responseMember.getMyMember()
							.getMember_id());
					openActivity(PasswordSetActivity.class, params);
					finish();

				} else {
					// A successful HTTP status means the server answered and rejected the request,
					// so its own message is shown; otherwise a fixed message is shown.
					if (responseMember.getResultBase().getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
						Util.showToast(responseMember.getErrorMessge());
					} else {
						Util.showToast("验证码错误");
					}
				}
			} else {
				if (responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
					Util.showToast("短信发送成功！");
					// The countdown restarts only after a successful send. A previous timer thread
					// may still be on its last tick; it stops once it is no longer timerThread.
					minute = 60;
					timerThread = new Thread(new MyTimer());
					timerThread.start();
				} else {
					// Server message when the server answered, otherwise the exception text from
					// the failed call.
					if (responseBase.getResultBase().getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
						Util.showToast(responseBase.getErrorMessge());
					} else {
						Util.showToast(responseBase.getResultBase()
								.getExceptionMsg());
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_resend_veri_code:
			getCode();
			break;
		case R.id.btn_next_step:
			onNextStep();
			break;

		default:
			break;
		}
	}

	/**
	 * 获取验证码
	 */
	public void getCode() {
		new ActionTask(this, "正在获取验证码").execute("getCode");
	}

	public void onNextStep() {
		String veri_code = et_veri_code.getText().toString();
		// An empty field is rejected locally and no request is sent.
		if (veri_code.length() == 0) {
			Util.showToast("请输入手机验证码");
		} else {
			new ActionTask(this, "正在验证").execute("v_code");
		}
	}

	/**
	 * 验证码倒计时
	 */
	public class MyTimer implements Runnable {

		@Override
		public void run() {
			// Decrements before sleeping and posts after it. From minute 1: it becomes 0, the post
			// enables the button, 0 >= 0 loops once more to -1 and posts again, then the loop
			// ends.
			do {
				minute = minute - 1;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				timerUI.obtainMessage(UPDATE_TIMER).sendToTarget();
			} while (minute >= 0 && Thread.currentThread() == timerThread);
		}
	}

	@Override
	protected void onDestroy() {
		// The field is cleared before interrupting so that the woken timer fails its loop check
		// and exits; queued ticks are then dropped.
		Thread timer = timerThread;
		timerThread = null;
		timer.interrupt();
		timerUI.removeMessages(UPDATE_TIMER);
		super.onDestroy();
	}
}
