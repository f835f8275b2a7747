/*
 * Shows the phone number passed in the intent, runs a countdown before a new SMS code can be
 * requested, and checks the code the user types. Each action runs in two steps: onActionChanges
 * makes the userHttp call and keeps the reply in jr, then onLoaded reads jr and either moves on or
 * shows the error. Both steps branch on whether the action is "v_code", the string passed to
 * ActionTask by onNextStep, while getCode passes "getCode". The type extra picks the flow: 0 opens
 * password setup, TYPE_REG opens the success screen, and TYPE_BIND binds the number and broadcasts
 * the updated member. A MyTimer thread counts down and posts to timerUI, which updates the resend
 * button.
 */
package com.miverix.lulu.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.miverix.lulu.AppManager;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.NetWork;
import com.miverix.lulu.util.Util;

/**
 * 获取手机验证码
 */
public class RegisterVeriCodeActivity extends BaseEditActivity implements
		View.OnClickListener {
	/**
	 * Bundle.getInt returns 0 when this extra is absent, and this screen treats 0 as plain
	 * registration without member data.
	 */
	public static final String TYPE = "type";
	public static final int TYPE_REG = 153;// 注册
	public static final int TYPE_BIND = 257;// 绑定
	private final int UPDATE_TIMER = 1;
	/**
	 * Written by onActionChanges and read by onLoaded, which is the only way the reply reaches the
	 * second step.
	 */
	private ResponseBase jr;
	/**
	 * Starts at 120 for the first countdown and is reset to 60 after each successful resend.
	 */
	public int second = 120;
	public Button btn_resend_veri_code;
	public EditText et_veri_code;
	private TextView tv_label_phone_no;
	private int type = 0;
	private Member m;
	/**
	 * volatile so the running loop sees onDestroy clearing this field or a resend replacing it,
	 * either of which ends that loop.
	 */
	private volatile Thread timerThread;

	public RegisterVeriCodeActivity() {
		super(R.layout.register_veri_code);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		Bundle bundle = getIntent().getExtras();
		String phone = bundle.getString("phone");
		setTitle("输入验证码");
		setBack("");
		type = bundle.getInt(TYPE);

		if (type != 0) {
			// 0为注册，其余类型需要会员信息
			m = new Member();
			m.setMember_id(bundle.getString("member_id"));
		}
		tv_label_phone_no = (TextView) findViewById(R.id.tv_label_phone_no);
		tv_label_phone_no.setText("" + phone);
		btn_resend_veri_code = (Button) findViewById(R.id.btn_resend_veri_code);
		btn_resend_veri_code.setEnabled(false);
		btn_resend_veri_code.setOnClickListener(this);
		et_veri_code = (EditText) findViewById(R.id.et_veri_code);
		Button btn_next_step = (Button) findViewById(R.id.btn_next_step);
		btn_next_step.setOnClickListener(this);
		timerThread = new Thread(new MyTimer());
		timerThread.start();
	}

	@Override
	protected void onDestroy() {
		// The field is cleared before the interrupt, so the cut-short sleep posts one last update
		// and the loop condition then fails; removeMessages drops any updates still queued.
		Thread t = timerThread;
		timerThread = null;
		if (t != null) {
			t.interrupt();
		}
		timerUI.removeMessages(UPDATE_TIMER);
		super.onDestroy();
	}

	public class MyTimer implements Runnable {
		@Override
		public void run() {
			// From 120 the thread posts 119, 118 and so on down to 0, then once more with -1
			// before the condition fails.
			do {
				second--;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				timerUI.obtainMessage(UPDATE_TIMER).sendToTarget();
			} while (second >= 0 && timerThread == Thread.currentThread());
		}
	}

	private Handler timerUI = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == UPDATE_TIMER) {
				// Uses <= 0 because the last value posted is -1.
				if (second <= 0) {
					btn_resend_veri_code.setEnabled(true);
					btn_resend_veri_code.setText("重新获取验证码");
				} else {
					btn_resend_veri_code.setText(second + "秒重新获取验证码");
					btn_resend_veri_code.setEnabled(false);
				}
			}
		}
	};

	@Override
	public String onActionChanges(String... args) {
		String action = "";

		// m exists only when type is not 0, so the mobile number is set only for member flows.
		if (m != null) {// 绑定手机号码
			m.setMember_mobile(tv_label_phone_no.getText().toString());
		}

		if (args != null && args.length > 0) {
			action = args[0];
			if (args[0].equals("v_code")) {
				// For type 0 the check reply stays in jr. For other types a passed check is
				// followed by the bind call, whose reply replaces jr, so onLoaded then judges the
				// bind.
				jr = userHttp.MemberCheckCode(
						tv_label_phone_no.getText().toString(),
						et_veri_code.getText().toString());
				switch (type) {
				case 0:// 注册跳转
					break;
				default:
					if (jr.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {// 验证成功
						jr = userHttp.bindingMemberMobile(m);// 绑定手机号码
					}
					break;
				}
			} else {
				// Requests a new SMS code, passing one tag string for type 0 and another for every
				// other type.
				jr = userHttp.MemberGetCode(
						tv_label_phone_no.getText().toString(), type == 0 ? "zsy"
								: "zjx");
			}
		}
		return action;
	}

	@Override
	public void onLoaded(String... result) {
		if (result != null && result.length > 0) {
			if ((result[0]).equals("v_code")) {
				if (jr.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
					Bundle b = new Bundle();
					switch (type) {
					case 0:// 注册
						b.putString("phone", tv_label_phone_no.getText()
								.toString());
						openActivity(RegisterPasswordActivity.class, b);
						break;
					default:
						// For a non-zero type that is neither TYPE_REG nor TYPE_BIND, nothing
						// opens, but the finish below still runs.
						if (TYPE_REG == type) {
							b.putString("member_id", m.getMember_id());
							openActivity(RegisterSuccessActivity.class, b);

						} else if (TYPE_BIND == type) {
							Util.showToast("您的手机号码绑定成功");
							Intent i = new Intent();
							i.setAction("action.member_update");
							i.putExtra("m", m);
							sendBroadcast(i);
						}
						break;
					}
					finish();// 结束验证码页面
				} else {
					// A status equal to SUCCEE_CODE means the server answered, so its error
					// message is shown; otherwise the network exception message is shown.
					if (jr.getResultBase().getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {// 返回错误代码
						Util.showToast(jr.getErrorMessge());
					} else {// 返回网络异常信息
						Util.showToast(jr.getResultBase().getExceptionMsg());
					}
				}
			} else {
				if (jr.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
					Util.showToast("短信发送成功！");
					// Assigning a new thread to timerThread makes any older timer thread exit at
					// its next loop check.
					second = 60;
					timerThread = new Thread(new MyTimer());
					timerThread.start();
				} else {
					if (jr.getResultBase().getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {// 返回错误代码
						Util.showToast(jr.getErrorMessge());
					} else {// 返回网络异常信息
						Util.showToast(jr.getResultBase().getExceptionMsg());
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next_step:
			onNextStep();
			break;
		case R.id.btn_resend_veri_code:
			getCode();
			break;
		default:
			break;
		}
	}

	public void getCode() {
		new ActionTask(this, "正在验证").execute("getCode");
	}

	public void onNextStep() {
		String veri_code = et_veri_code.getText().toString();
		// An empty code keeps the user on this screen and sends no request.
		if (veri_code.length() == 0) {
			Util.showToast("请输入手机验证码");
		} else {
			new ActionTask(this, "正在验证").execute("v_code");
		}
	}

}
