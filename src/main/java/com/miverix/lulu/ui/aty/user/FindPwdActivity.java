/*
 * Password recovery screen, driven by onClickFind through three buttons. The get-code button
 * checks the phone number, then requestVerifyCode sends a check request that TypeThreeHandler
 * handles. When another screen returns RESULT_CANCELED with "isChecked" set, sendSmsCode asks for
 * an SMS and starts the countdown on the getCode view. The submit button checks phone, code and
 * new password, loads keyCode from preferences and sends findPassword, and SmsCallback(false)
 * handles the reply. The fields phoneNum and newPassword carry values from the click handler to
 * the later calls.
 */
package com.miverix.lulu.ui.aty.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.SharedPrefs;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;
import com.miverix.lulu.utils.UserManager;

/**
 * 找回密码界面
 * 
 */
public class FindPwdActivity extends BaseActivity {
    @InjectView(R.id.mineMiddle_view)
    protected LinearLayout mineMiddleView;
    @InjectView(R.id.findpwd_getyzm)
    protected TextView getCode;
    @InjectView(R.id.findpwd_usernum)
    protected EditText userNum;
    @InjectView(R.id.findpwd_new_psd)
    protected EditText new_psd;
    @InjectView(R.id.findpwd_search_psd)
    public ImageView search_psd;
    @InjectView(R.id.findpwd_usercode)
    protected EditText userCode;

    /**
     * Only the submit branch reads keyCode, and that branch first reloads it from preferences.
     */
    private String keyCode = "1";
    private String newPassword;
    private String verifyCode;
    /**
     * Set by either the get-code or the submit branch; onActivityResult later sends the SMS to
     * whichever number was read last.
     */
    String phoneNum;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        TitleBarManager.getInstance().setTitle(mineMiddleView, "找回密码");
        // The field starts as visible text with the eye unselected, so in the toggle below
        // unselected means visible.
        search_psd.setSelected(false);
        new_psd.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());

        initCountDown();
    }

    private void initCountDown() {
        // Clickable is set before the timer is made; the timer is given getCode, so it can update
        // that view while counting down.
        getCode.setClickable(true);
        // Created here but started only in sendSmsCode; onDestroy cancels it.
        countDownTimer = UserManager.getInstance().createCountDownTimer(getCode);
    }

    @OnClick({R.id.findpwd_getyzm, R.id.findpwd_regist_btn, R.id.findpwd_search_psd})
    public void onClickFind(View v) {
        switch (v.getId()){
        case R.id.findpwd_search_psd:
            // Worked case: the eye starts unselected, so the first tap applies
            // PasswordTransformationMethod and marks it selected, and the next tap shows the text
            // again.
            if (search_psd.isSelected()){
                new_psd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                new_psd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            search_psd.setSelected(!search_psd.isSelected());
            break;
        case R.id.findpwd_regist_btn:
            phoneNum = userNum.getText().toString().trim();
            verifyCode = userCode.getText().toString().trim();
            newPassword = new_psd.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
               ToastUtils.show(mContext, "手机号不能为空");
                return;
            }
            if (TextUtils.isEmpty(verifyCode)) {
               ToastUtils.show(mContext, "验证码不能为空");
                return;
            }
            // Accepts 6 to 30 characters after trimming; for example, 5 or 31 characters show the
            // register_new_psd message.
            if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6 || newPassword.length() > 30) {
                ToastUtils.show(mContext, getString(R.string.register_new_psd));
                return;
            }
            // Falls back to "-1" when nothing is stored under "findPwd" / "keyCode".
            keyCode = SharedPrefs.getString(mContext, "findPwd", "keyCode", "-1");
            // The alias is the account saved by UserManager, not the phone number typed here.
            String alias = UserManager.getInstance().getAccount(mContext);
            ApiRequest request = RequestBuilder2.findPassword(phoneNum, verifyCode, keyCode, alias);
            vhttp.request(mContext, request.url, request.params, R.string.modify_dialog_msg, new SmsCallback(this, false));
            break;
        case R.id.findpwd_getyzm:
            phoneNum = userNum.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
               ToastUtils.show(mContext, "请输入手机号");
                return;
            }
            // 手机号格式错误
            if (!UserManager.isPhoneNumber(phoneNum)) {
                showMsgAsToast(getString(R.string.register_number_error));
                return;
            }
            // A valid number does not send the SMS here; the check request goes first, and the SMS
            // goes only after the result handled in onActivityResult.
            requestVerifyCode();
            break;
        }
    }

    /**
     * 获取验证码步骤
     */
    public void requestVerifyCode() {
        // The request is built from SociatyRequests.getKey(), and TypeThreeHandler handles the
        // reply.
        ApiRequest getNutListRequest = RequestBuilder2.checkVerifyCode(SociatyRequests.getKey());
        vhttp.request(this, getNutListRequest.url, getNutListRequest.params, R.string.find_dialog_msg, new TypeThreeHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests only resultCode; requestCode is not examined.
        switch (resultCode) {
        case RESULT_CANCELED:
            // A null Intent or a missing or false "isChecked" extra sends no SMS.
            if (data != null && data.getBooleanExtra("isChecked", false)) {
                // 获取验证码
                sendSmsCode(phoneNum);
            }
            break;
        default:
            break;
        }
    }

    public void sendSmsCode(String phoneNum) {
        ApiRequest smsCodeRequest = RequestBuilder2.sendSmsCode(phoneNum, "0");
        // SmsCallback(true) marks this as the code-sending call, unlike the submit's
        // SmsCallback(false); the countdown starts right after the request is queued, without
        // waiting for the reply.
        vhttp.request(mContext, smsCodeRequest.url, smsCodeRequest.params, 0, new SmsCallback(this, true));
        countDownTimer.start();
    }

    /**
     * Reads phoneNum and newPassword from fields, so it relies on a submit tap having filled both;
     * TypeOneHandler handles the reply.
     */
    final void resetPassword() {
        ApiRequest request = RequestBuilder.resetPassword(phoneNum, newPassword);
        vhttp.request(mContext, request.url, request.params, R.string.modify_dialog_msg, new TypeOneHandler(this));
    }

    @Override
    protected void onDestroy() {
        // onFinish clears the lock that onTick set.
        countDownTimer.cancel();
        // CountDownTimer.cancel does not call onFinish itself, so it is called directly after
        // cancel.
        countDownTimer.onFinish();
        super.onDestroy();
    }
}
