/*
 * Lets a member enter a phone number, request an SMS code for it, and submit the phone and code to
 * bind them. getCode stores the trimmed number in phone and sends the SMS request, which
 * TypeOneHandler handles. startBind reads the code, checks both values and sends the bind request
 * through requestWithDialog, which BindPhoneCallback handles. updateMemberInfo sends the profile
 * of the Member from the intent together with phone, and UpdateMemberCallback handles the reply.
 * phone is shared state, and only getCode writes it.
 */
package com.miverix.lulu.ui.aty.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

public class BindPhoneActivity extends BaseActivity {

    @InjectView(R.id.show_msg)
    protected LinearLayout showMsg;
    @InjectView(R.id.get_code)
    protected TextView getCode;
    @InjectView(R.id.user_phone)
    protected EditText userPhone;
    @InjectView(R.id.show_phone)
    protected TextView showPhone;
    @InjectView(R.id.user_code)
    protected EditText userCode;
    @InjectView(R.id.middleContain)
    protected LinearLayout middleContain;
    /**
     * Returned by UserManager.startCountDown for the getCode view in onCreate.
     */
    CountDownTimer countDownTimer;
    /**
     * Set only in getCode, so startBind uses the number from the last code request and not the
     * current text of userPhone.
     */
    String phone;
    String referrer;
    private Member member;
    private String code;
    LoadingDialog loadingDialog;

    @SuppressLint("HandlerLeak")
    Handler handler = new TypeThreeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903137);
        // The starting intent must carry extras holding a Member under ARGS_USER_BEAN. If there
        // are no extras, getExtras() returns null and this line throws.
        member = (Member) getIntent().getExtras().getSerializable("ARGS_USER_BEAN");
        TitleBarManager.getInstance().setTitle(middleContain, "绑定手机号");
        countDownTimer = UserManager.getInstance().startCountDown(getCode);
    }

    @OnClick(R.id.get_code)
    public void getCode() {
        // The value is trimmed so that input of only spaces counts as empty. Example: "  " becomes
        // "", so the toast shows and no request is sent.
        phone = userPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "手机号不能为空");
        } else {
            ApiRequest apiRequest = RequestBuilder2.buildSmsCode(phone);
            vhttp.request(mContext, apiRequest.url, apiRequest.params, 2131427764, new TypeOneHandler(this));
        }
    }

    @OnClick(R.id.start_bind)
    public void startBind() {
        code = userCode.getText().toString().trim();
        // phone is checked before code. If getCode was never called, phone is null and the
        // empty-phone toast shows even when userPhone has text.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "手机号不能为空");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "验证码不能为空");
        } else {
            // The device id goes into the bind request together with phone, code and referrer.
            String deviceIMEI = UserManager.getInstance().getDeviceId(mContext);
            ApiRequest apiRequest = RequestBuilder2.buildBindPhone(phone, code, referrer, deviceIMEI);
            // requestWithDialog returns a LoadingDialog, which is kept in the field.
            loadingDialog= vhttp.requestWithDialog(this,apiRequest.method, apiRequest.params, 2131427723, "",false, new BindPhoneCallback(this));
        }
    }

    /**
     * Sends all of member's profile fields as they are, with phone added, so the update carries
     * the full profile and not just the number. String.valueOf turns sex and birthday into text;
     * for example, 1 becomes "1".
     */
    public void updateMemberInfo() {
        ApiRequest apiRequest = RequestBuilder2.buildUpdateMember(
                String.valueOf(userId),
                member.getMember_photo(),
                member.getMember_nick_name(),
                String.valueOf(member.getMember_sex()),
                String.valueOf(member.getMember_birthday()),
                member.getMember_sign(),
                phone);
        vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new UpdateMemberCallback(this));
    }

}
