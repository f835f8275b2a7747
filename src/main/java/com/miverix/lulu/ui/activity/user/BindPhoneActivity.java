/*
 * Binds a phone number to the signed-in account. The user asks for a verification code by SMS or
 * voice call, then submits the phone, the code and the token to the bind API. A static counting
 * flag on CountDownTimer2 blocks repeated code requests. checkPhoneBound and updateMemberInfo are
 * package-visible, and the callback objects are built with this activity. A FinishEvent on the
 * EventBus closes the screen.
 */
package com.miverix.lulu.ui.activity.user;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.LocationUtil;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.account.AccountApi;
import com.miverix.lulu.http.model.Member;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.event.FinishEvent;
import com.miverix.lulu.ui.util.CountDownTimer2;
import com.miverix.lulu.ui.utils.StringUtils2;
import com.miverix.lulu.utils.ClipboardUtils;

import de.greenrobot.event.EventBus;

public class BindPhoneActivity extends BActivity implements View.OnClickListener {
    /**
     * Passed to the verify-code API as the code delivery type.
     */
    public static final int TYPE_MSG_CODE = 0;
    public static final int TYPE_VOICE_CODE = 1;
    protected LinearLayout middleContainer;
    protected TextView showPhoneView;
    protected EditText phoneEdit;
    protected EditText codeEdit;
    protected LinearLayout showMsgLayout;
    protected TextView getMsgCodeView;
    CountDownTimer2 countDownTimer;
    private TextView voiceCodeView;
    String phone;
    private String code;
    private Button submitButton;
    private Member member;
    /**
     * Sent as-is with the bind request.
     */
    String token;
    ApiRequest checkRequest;
    private LinearLayout tipsLayout;
    @SuppressLint("HandlerLeak")
    Handler handler = new BindPhoneHandler(this);
    @Override
    protected int getLayoutResId() {
        return R.layout.aty_my_bind;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Pairs with the unregister in onDestroy; both are needed for onEventMainThread to get
        // FinishEvent.
        EventBus.getDefault().register(this);
        findViews();
        bindClickListeners();
        countDownTimer = new CountDownTimer2(getMsgCodeView);
    }

    private void bindClickListeners() {
        getMsgCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        voiceCodeView.setOnClickListener(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onFinish runs after cancel to put the code button back in its idle state before the
        // timer is dropped.
        if(null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        // Clearing the shared static flag lets a later screen request a code right away.
        CountDownTimer2.isCounting = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_reg_Tv_Get_Msg_Code:
                requestVerifyCode(TYPE_MSG_CODE);
                break;
            case R.id.bind_phone_submit:
                submitBind();
                break;
            case R.id.bind__Tv_Get_Voice_Code:
				requestVerifyCode(TYPE_VOICE_CODE);
                break;
        }
    }

    public void onEventMainThread(FinishEvent event) {
        finish();
    }

    private void findViews() {
        middleContainer = (LinearLayout) findViewById(R.id.middle_contain);
        tipsLayout = (LinearLayout) findViewById(R.id.bind_Ll_Tips_For_Temp);
        boolean isTemp = UserSession.getInstance().isTempUser();
        // The temporary-user tips appear only for temporary sessions.
        tipsLayout.setVisibility(isTemp ? View.VISIBLE : View.GONE);

        voiceCodeView = (TextView) findViewById(R.id.bind__Tv_Get_Voice_Code);
        // ORs in the underline flag, so the paint's existing flags are kept.
        voiceCodeView.getPaint().setFlags(voiceCodeView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        showPhoneView = (TextView) findViewById(R.id.bind_show_phone);
        phoneEdit = (EditText) findViewById(R.id.bind_user_phone);
        codeEdit = (EditText) findViewById(R.id.bind_phone_code);
        showMsgLayout = (LinearLayout) findViewById(R.id.bind_show_msg);
        getMsgCodeView = (TextView) findViewById(R.id.bind_reg_Tv_Get_Msg_Code);
        submitButton = (Button) findViewById(R.id.bind_phone_submit);
        setLeftIcon(0);
        // Supplies the profile fields that updateMemberInfo sends back with the new phone.
        member = ClipboardUtils.readMember(context);
    }

    private void requestVerifyCode(int typeVoice) {
        phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "手机号不能为空");
        } else if(CountDownTimer2.isCounting) {
            ToastUtils.show(context, typeVoice == TYPE_MSG_CODE ?
					"验证码短信已经在来的路上" : "1分钟之内只能发送一次，请勿反复尝试");
        } else {
            // The last argument is 1 for temporary users and 0 otherwise.
            ApiRequest request = AccountApi.getInstance().getVerifyCode(phone, typeVoice,
                    UserSession.getInstance().isTempUser() ? 1 : 0);
            utils.request(context, getPageDelegate(),
                    request.url, request.params, "加载中", new VerifyCodeCallback(this));
        }
    }

    private void submitBind() {
        code = codeEdit.getText().toString().trim();
        phone = phoneEdit.getText().toString().trim();
        // The phone is checked before the code, so with both empty only the phone message shows.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "手机号不能为空");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, "验证码不能为空");
        } else {
            String userId = UserSession.getInstance().getAccount();
            ApiRequest request = AccountApi.getInstance().bindPhone(userId, phone, code, token, 0);
            utils.requestCached(this, getPageDelegate(), request.url, request.params,
                    StringUtils2.getString(R.string.Is_submiting), "", new BindPhoneCallback(this));
        }
    }

    public void updateMemberInfo() {
        // Resends the stored profile with phone set to the number entered here and the current
        // city.
        ApiRequest apiRequet = AccountApi.getInstance().updateMemberInfo(
                UserSession.getInstance().getMemberId(), member.getMember_photo(), member.getMember_nick_name(),
                String.valueOf(member.getMember_sex()), String.valueOf(member.getMember_birthday()),
                member.getMember_sign(), phone, "" + LocationUtil.getInstance().getCity());
        utils.request(context, getPageDelegate(),
                apiRequet.url, apiRequet.params, StringUtils2.getString(R.string.Is_submiting),
                new UpdateMemberCallback(this));
    }

    final void checkPhoneBound() {
        // Kept in a field, so the check's URL stays available after this method returns.
        checkRequest = AccountApi.getInstance().checkPhone(phone);
        utils.request(context, getPageDelegate(),
            checkRequest.url, checkRequest.params, StringUtils2.getString(R.string.Is_submiting),
            new CheckPhoneCallback(this));
    }

    //验证码倒数计时功能
    class CodeCountDownTimer extends CountDownTimer {
        private TextView button;
        public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView button) {
            super(millisInFuture, countDownInterval);
            //第一个参数表示总时间，第二个countDownInterval表示间隔时间
            this.button = button;
        }
        @Override
        public void onTick(long millisUntilFinished) {
            button.setClickable(false);
            button.setBackgroundResource(R.anim.btn_time_start_ani);
            // Integer division truncates, so 59500 ms left shows "59s".
            button.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            button.setClickable(true);
            button.setBackgroundResource(R.anim.btn_sex_circular_pressed);
            button.setText("获取验证码");
        }
    }
}
