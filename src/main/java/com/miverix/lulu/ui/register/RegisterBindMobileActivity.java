/*
 * Binds a mobile number to the current member in three network steps: request an SMS code, check
 * the code, then save the number. One button drives the flow, and registerState decides whether a
 * click requests a code or checks one. Each step runs as an ActionTask named by a string:
 * onActionChanges makes the call and stores it in response, then returns the action name, which
 * onLoaded uses to pick the branch for the result. After a code is sent, a MyTimer thread counts
 * down from 120 and posts ticks to timerUI, which updates the button text, enabled state and
 * registerState.
 */
package com.miverix.lulu.ui.register;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.Constants;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.NetWork;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.util.VerCodeUtil;

/**
 * Suppresses the lint warning for timerUI, an anonymous Handler subclass holding a reference to
 * this activity.
 */
@SuppressLint("HandlerLeak")
public class RegisterBindMobileActivity extends BaseEditActivity implements
        View.OnClickListener, VerCodeUtil.IVerCode {

    private Button mBtnRegister;

    private EditText mEtPhone, mEtVerify;
    private TextView mTvPhone;
    private RelativeLayout mPhoneHint;

    /**
     * Carries the result of the last network call from onActionChanges to onLoaded.
     */
    private ResponseBase response;

    /**
     * Countdown in seconds. It is reset to 120 on each successful code request, decremented by
     * MyTimer, and read by timerUI and the CHECK_VERIFY failure branch.
     */
    private int second = 120;

    /**
     * Both values are hex: REG is 153 and BIND is 257.
     */
    public static final int REG = 0x99;
    public static final int BIND = 0x101;
    public static final String TYPE = "type";

    private final String GET_VERIFY = "GET_VERIFY";
    private final String CHECK_VERIFY = "CHECK_VERIFY";
    private final String UPDATE_PHONE = "UPDATE_PHONE";

    /**
     * NONE means the next button click requests a code, and GETED_VERIFY means it checks the
     * entered code.
     */
    private RegisterState registerState = RegisterState.NONE;

    private enum RegisterState {
        NONE, GETED_VERIFY
    }

    /**
     * When 0, a successful code check continues to UPDATE_PHONE. Any other value just closes the
     * screen after the check.
     */
    private int type = 0;

    /**
     * Volatile so the MyTimer thread sees a replaced or cleared reference. A loop keeps running
     * only while it is still the current timer.
     */
    private volatile MyTimer timer;

    public RegisterBindMobileActivity() {
        super(R.layout.activity_bind_mobile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setTitle("绑定手机");
        setBack("");
        initView();
    }

    private void initView() {
        mBtnRegister = (Button) findViewById(R.id.register_btn_register);
        mBtnRegister.setOnClickListener(this);
        mEtPhone = (EditText) findViewById(R.id.register_tv_phone_num);
        mEtVerify = (EditText) findViewById(R.id.register_tv_phone_vc);
        mTvPhone = (TextView) findViewById(R.id.register_tv_phone_hint);
        mPhoneHint = (RelativeLayout) findViewById(R.id.register_phone_hint);
    }

    @Override
    public String onActionChanges(String... args) {
        // This local type is the action name and hides the int field of the same name.
        String type = args[0];

        // 发送验证码
        if (type.equals(GET_VERIFY)) {
            response = userHttp.MemberGetCode(mEtPhone.getText().toString(),
                    "zjx");
        }

        // 校正验证码
        else if (type.equals(CHECK_VERIFY)) {
            response = userHttp.MemberCheckCode(mEtPhone.getText().toString(),
                    mEtVerify.getText().toString());
        }

        // 绑定手机号码
        else if (type.equals(UPDATE_PHONE)) {
            // Updates the global Member object in place with the member id and the typed number,
            // then sends it to the binding call.
            Member m = GlobalData.getInstance().getMember();
            m.setMember_id(GlobalData.getInstance().getMemberId());
            m.setMember_mobile(mEtPhone.getText() + "");
            response = userHttp.bindingMemberMobile(m);
        }

        // Returns the action name so onLoaded can tell which call produced the stored response.
        return args[0];
    }

    @Override
    public void onLoaded(String... result) {
        String actionType = result[0];
        if (actionType.equals(GET_VERIFY)) {
            if (response != null
                    && response.getErrorCode() == 0) {
                Util.showToast("短信发送成功！");
                // Starting a new MyTimer replaces timer, so any older countdown thread stops at
                // its next loop check.
                second = 120;
                timer = new MyTimer();
                new Thread(timer).start();
                String phone = mEtPhone.getText().toString();
                mPhoneHint.setVisibility(View.VISIBLE);
                // Masks the number for display. For an 11-digit "12345678901" it keeps the first 3
                // and the last 4 digits: "123*****8901".
                if (phone.length() == 11) {
                    mTvPhone.setText(phone.substring(0, 3) + "*****"
                            + phone.substring(7));
                } else {
                    mTvPhone.setText(phone.substring(0, 3) + "***"
                            + phone.substring(5));
                }
                registerState = RegisterState.GETED_VERIFY;
            } else {
                // A status equal to SUCCEE_CODE shows the server's own error message. Any other
                // status shows the exception message from the result base.
                if (response.getResultBase().getStatusCode() ==
                        NetWork.NetWorkStatus.SUCCEE_CODE) {
                    Util.showToast(response.getErrorMessge());
                } else {
                    Util.showToast(response.getResultBase()
                            .getExceptionMsg());
                }
            }
        }

        else if (actionType.equals(CHECK_VERIFY)) {
            if (response.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
                if (type == 0) {
                    new ActionTask(RegisterBindMobileActivity.this, "正在提交数据")
                            .execute(UPDATE_PHONE);
                } else {
                    finish();
                }
            } else {
                // A failed check after the countdown has ended sends the next click back to
                // requesting a new code.
                if (second <= 0) {
                    mBtnRegister.setText("重新获取验证码");
                    registerState = RegisterState.NONE;
                }
                if (response.getResultBase().getStatusCode() ==
                        NetWork.NetWorkStatus.SUCCEE_CODE) {
                    Util.showToast(response.getErrorMessge());
                } else {
                    Util.showToast(response.getResultBase()
                            .getExceptionMsg());
                }
            }
        }

        else if (actionType.equals(UPDATE_PHONE)) {
            if (response.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
                String phone = mEtPhone.getText().toString();
                // Saves the bound number locally under Constants.MOBILE before leaving the screen.
                GlobalData.getInstance().SaveUserData(Constants.MOBILE, phone);
                Util.showToast("手机绑定成功");
                onBackPressed();
            } else {
                if (response.getResultBase().getStatusCode() ==
                        NetWork.NetWorkStatus.SUCCEE_CODE) {
                    Util.showToast(response.getErrorMessge());
                } else {
                    Util.showToast(response.getResultBase()
                            .getExceptionMsg());
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_btn_register:
                phoneRegister();
                break;
            case R.id.register_btn_general_register:
                generalRegister();
                break;
            default:
                break;
        }
    }

    private void phoneRegister() {
        // The same button requests a code or checks it, depending on the current registerState.
        switch (registerState) {
            case NONE:
                memberGetCode();
                break;
            case GETED_VERIFY:
                checkVerCode();
                break;
            default:
                break;
        }
    }

    private void generalRegister() {
        Intent intent = new Intent();
        intent.setClass(this, RegisterUserActivity.class);
        startActivity(intent);
    }

    // 发送验证码
    private void memberGetCode() {
        String phoneNo = mEtPhone.getText().toString();
        // Only exactly 11 characters are sent, and no digit check is made here.
        if (phoneNo.length() != 11) {
            Util.showToast("请输入11位手机号码");
        } else {
            new ActionTask(this, "正在提交数据").execute(GET_VERIFY);
        }
    }

    // 验证验证码
    private void checkVerCode() {
        // A code shorter or longer than 6 characters is silently ignored.
        if (mEtVerify.getText().toString().length() == 6) {
            new ActionTask(this, "正在校验验证码").execute(CHECK_VERIFY);
        }
    }

    private class MyTimer implements Runnable {

        @Override
        public void run() {
            // Each pass decrements first, then sleeps a second, then posts a tick. Starting from
            // 120 it posts for 119 down to -1 (121 ticks) before second >= 0 fails. It also stops
            // early once timer no longer refers to this runnable.
            do {
                second = second - 1;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                timerUI.obtainMessage(UPDATE_TIMER).sendToTarget();
            } while (second >= 0 && this == timer);
        }

    }

    @Override
    protected void onDestroy() {
        // Clearing timer ends the countdown loop after its current tick.
        timer = null;
        super.onDestroy();
    }

    private Handler timerUI = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_TIMER) {
                // When the countdown ends the button is re-enabled. A 6-character code already in
                // the field keeps the check step; otherwise the next click requests a fresh code.
                if (second <= 0) {
                    mBtnRegister.setEnabled(true);
                    if (mEtVerify.getText().toString().length() != 6) {
                        mBtnRegister.setText("重新获取验证码");
                        registerState = RegisterState.NONE;
                    } else {
                        mBtnRegister.setText("确定");
                        registerState = RegisterState.GETED_VERIFY;
                    }
                } else {
                    // During the countdown the button is enabled only when a 6-character code
                    // (trimmed) is entered. Otherwise it shows the remaining seconds and stays
                    // disabled.
                    if (mEtVerify.getText().toString().trim().length() == 6) {
                        mBtnRegister.setText("确定");
                        mBtnRegister.setEnabled(true);
                    } else {
                        mBtnRegister.setText(second + "秒重新获取验证码");
                        mBtnRegister.setEnabled(false);
                    }

                }
            }
        }
    };

    /**
     * A final field with a constant initializer is a compile-time constant, so timerUI above
     * already sees 1 despite being declared earlier.
     */
    private final int UPDATE_TIMER = 1;

    @Override
    public void onSuccess() {
        // A successful VerCodeUtil challenge runs the same length check and code request as the
        // button.
        memberGetCode();
    }

    @Override
    public void onFaild() {
        ShowToast("答案不正确");
    }

    @Override
    public void onOverLimit() {
        ShowToast("超过规定次数");
        // Exceeding the allowed attempts closes the screen after the toast.
        finish();
    }
}
