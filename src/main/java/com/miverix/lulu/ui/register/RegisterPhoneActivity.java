/*
 * First step of one-key registration: the user enters an 11-digit phone number, requests an SMS
 * code, and then enters the 6-digit code so the server can check it. A successful check passes the
 * phone to RegisterPasswordActivity. One button drives both steps through registerState: in NONE a
 * tap requests a code, and in GETED_VERIFY a tap checks it. Network work goes through ActionTask,
 * which calls onActionChanges with an action name and then onLoaded with the returned value. The
 * shared response field carries the result between those two calls. After a code is sent, a
 * MyTimer thread counts second down and posts to timerUI, which relabels the button and can reset
 * the state.
 */
package com.miverix.lulu.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miverix.lulu.AppManager;
import com.miverix.lulu.LuluUpdate;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.ui.single.LoginActivity;
import com.miverix.lulu.util.NetWork;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.util.VerCodeUtil;

/**
 * 一键注册界面
 */
public class RegisterPhoneActivity extends BaseEditActivity implements
        View.OnClickListener, VerCodeUtil.IVerCode {

    /**
     * Action names passed into ActionTask. They come back as result[0] so onLoaded knows which
     * request finished.
     */
    private final String GET_VERIFY = "GET_VERIFY";
    private final String CHECK_VERIFY = "CHECK_VERIFY";

    /**
     * 注册按钮
     */
    private Button mBtnRegister;

    /**
     * 普通注册-字体
     */

    private LinearLayout mBtnRegisterNormal;

    /**
     * 请求返回
     */
    private ResponseBase response;

    /**
     * 手机号
     */
    private EditText mEtPhone;

    /**
     * 验证码
     */
    private EditText mEtVerify;

    /**
     * 注册状态
     */
    private RegisterState registerState = RegisterState.NONE;

    /**
     * Shows the masked number once the SMS has been sent.
     */
    private TextView mTvPhone;

    /**
     * Hidden until a code is sent successfully.
     */
    private RelativeLayout mPhoneHint;

    /**
     * Decides what a tap on the main button does. See phoneRegister.
     */
    private enum RegisterState {
        NONE, // 未获取验证码，不可以进行下一步
        GETED_VERIFY, // 已经获取了验证码
    }

    /**
     * 验证码计时
     */
    private int second = 120;

    /**
     * The msg.what value that MyTimer posts once per tick.
     */
    private final int UPDATE_TIMER = 1;

    public static final String TYPE = "type";

    public static final int BIND = 0x101;

    public static final int REG = 0x99;

    private VerCodeUtil verCodeUtil;

    /**
     * The MyTimer loop keeps running only while it is still the object held here. Replacing the
     * field or setting it to null stops an older thread after its current tick. The volatile
     * keyword makes a write from the main thread visible to the worker.
     */
    private volatile MyTimer timer;

    private Member m;

    /**
     * When type is 0, a successful check opens the password screen before this one finishes.
     */
    private int type = 0;

    /**
     * 刷新计时器
     */
    private Handler timerUI = new Handler() {
        // When the countdown has ended, the button is enabled. If the code field does not hold 6
        // characters, the button reverts to re-request mode (NONE). While counting down, the
        // button is enabled as "确定" only when a trimmed 6-character code is present. Otherwise it
        // is disabled and shows the remaining seconds, for example "95秒重新获取验证码".
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TIMER:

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
                        if (mEtVerify.getText().toString().trim().length() == 6) {
                            mBtnRegister.setText("确定");
                            mBtnRegister.setEnabled(true);
                        } else {
                            mBtnRegister.setText(second + "秒重新获取验证码");
                            mBtnRegister.setEnabled(false);
                        }
                    }
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * 构造函数
     */
    public RegisterPhoneActivity() {
        super(R.layout.layout_register_onekey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs an update check each time this screen is created.
        new LuluUpdate(this).checkUpdate();
        AppManager.getAppManager().addActivity(this);
        setTitle("一键注册");
        setBack("");

        initView();
    }

    /**
     * 查找到控件
     */
    private void initView() {
        mBtnRegister = (Button) findViewById(R.id.register_btn_register);
        mBtnRegisterNormal = (LinearLayout) findViewById(R.id.register_btn_general_register);
        mBtnRegisterNormal.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);
        mEtPhone = (EditText) findViewById(R.id.register_tv_phone_num);
        mEtVerify = (EditText) findViewById(R.id.register_tv_phone_vc);
        mTvPhone = (TextView) findViewById(R.id.register_tv_phone_hint);
        mPhoneHint = (RelativeLayout) findViewById(R.id.register_phone_hint);
    }

    /**
     * 请求服务器
     */
    @Override
    public String onActionChanges(String... args) {
        // Runs the request named by args[0] and keeps the result in response. It returns that same
        // name so onLoaded can pick the matching branch.
        String type = args[0];
        if (type.equals(GET_VERIFY)) {
            response = userHttp.MemberGetCode(mEtPhone.getText().toString(),
                    "zsy");
        } else if (type.equals(CHECK_VERIFY)) {
            response = userHttp.MemberCheckCode(mEtPhone.getText().toString(),
                    mEtVerify.getText().toString());
        }
        return args[0];
    }

    /**
     * 数据请求回来
     */
    @Override
    public void onLoaded(String... result) {
        String actionType = result[0];
        // With no response, nothing is shown and the button and state stay as they were.
        if (response == null) {
            return;
        }
        if (actionType.equals(GET_VERIFY)) {
            if ((response != null) && (response.getErrorCode() == 0)) {
                Util.showToast("短信发送成功！");
                // Resetting to 120 and assigning a new MyTimer starts a fresh countdown. Any
                // earlier timer thread stops because it is no longer the held timer.
                second = 120;
                timer = new MyTimer();
                new Thread(timer).start();
                String phone = mEtPhone.getText().toString();
                mPhoneHint.setVisibility(View.VISIBLE);

                // An 11-digit number keeps its first 3 and last 4 digits, so 13812345678 becomes
                // 138*****5678. Other lengths keep the first 3 characters and everything from
                // index 5, so 1234567 becomes 123***67.
                if (phone.length() == 11) {
                    mTvPhone.setText(phone.substring(0, 3) + "*****"
                            + phone.substring(7));
                } else {
                    mTvPhone.setText(phone.substring(0, 3) + "***"
                            + phone.substring(5));
                }
                registerState = RegisterState.GETED_VERIFY;
            } else if (response.getResultBase().getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
                Util.showToast(response.getErrorMessge());
            } else {
                Util.showToast(response.getResultBase().getExceptionMsg());
            }
        } else if (actionType.equals("CHECK_VERIFY")) {
            // A failed check after the countdown has run out sends the button back to requesting a
            // new code.
            if (response.getErrorCode() != MainHttpClient.LULU_NET_SUCCESS && second <= 0) {
                mBtnRegister.setText("重新获取验证码");
                registerState = RegisterState.NONE;
            }
            if (response.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
                Bundle bundle = new Bundle();

                if (type == 0) {

                    bundle.putString("phone", mEtPhone.getText().toString());
                    openActivity(RegisterPasswordActivity.class, bundle);
                }

                // On a successful check this screen always finishes, whatever the value of type.
                finish();
            } else if (response.getResultBase().getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
                Util.showToast(response.getErrorMessge());
            } else {
                Util.showToast(response.getResultBase().getExceptionMsg());
            }
        }
    }

    /**
     * 接受点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_btn_register:
                phoneRegister();
                break;
            case R.id.register_btn_general_register:
                generalRegister();
                break;

        }
    }

    /**
     * Dispatches the main button according to registerState.
     */
    private void phoneRegister() {
        switch (registerState) {
            case NONE:
                memberGetCode();
                break;
            case GETED_VERIFY:
                checkVerCode();
                break;

        }
    }
    /**
     * Switches to ordinary registration through RegisterUserActivity and closes this screen.
     */
    private void generalRegister() {
        Intent intent = new Intent();
	    intent.setClass(this, RegisterUserActivity.class);
	    startActivity(intent);
        finish();
    }
    /**
     * 获取验证码
     */
    private void memberGetCode() {
        String phoneNo = mEtPhone.getText().toString();
        // Only the length is checked here. The server decides whether the digits are valid.
        if (phoneNo.length() != 11) {
            Util.showToast("请输入11位手机号码");
        } else {
            new ActionTask(this, "正在提交数据").execute(GET_VERIFY);
        }
    }

    private void checkVerCode() {
        // Shorter or longer codes are ignored without a message. The timer handler normally keeps
        // the button disabled in that case anyway.
        if (mEtVerify.getText().toString().length() == 6) { // 验证码为6位时才校验
            new ActionTask(this, "正在校验验证码").execute(CHECK_VERIFY);
        }
    }

    // ----------------------验证码回调函数---------------
    @Override
    public void onSuccess() {
        // Callbacks from VerCodeUtil.IVerCode. Passing that challenge leads straight to requesting
        // the SMS code.
        memberGetCode();
    }

    @Override
    public void onFaild() {
        ShowToast("答案不正确");
    }

    @Override
    public void onOverLimit() {
        ShowToast("超过规定次数");
        // After too many failed attempts the registration screen is closed.
        finish();
    }

    /**
     * Decrements before sleeping and posts after each one-second sleep. Starting from 120, the
     * first post arrives with 119. The loop ends after posting -1, so the handler's ended branch
     * runs for both 0 and -1.
     */
    private class MyTimer implements Runnable {
        @Override
        public void run() {
            do {
                second--;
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
        // Setting timer to null ends the worker loop after its current sleep, although one more
        // message may still be posted.
        timer = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen and then opens LoginActivity.
        super.onBackPressed();
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }
}
