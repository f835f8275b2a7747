/*
 * Runs a two-step password reset. On the first layout, getVerifyCode and sendSms request an SMS or
 * voice code and start the countdown. verifyPhoneAndCode then checks the phone and code with the
 * server and stores hasMoreAccounts and userId before showStepTwo swaps in the second layout.
 * There, submitNewPwd picks the account, checks the new password and sends the reset. A dialog
 * then either closes the screen or logs in as the user parsed from the reply. The countdown's
 * static isCounting flag is shared with other screens and is cleared in onDestroy.
 */
package com.miverix.lulu.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.im.db.entity.IMUser;
import com.prinetra.lib.data.DeviceInfo;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.net.HttpResponseHandler;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.account.AccountApi;
import com.miverix.lulu.ui.util.CountDownTimer2;
import com.miverix.lulu.ui.util.PhoneValidator;
import com.miverix.lulu.ui.base.BActivity;
import com.belvaro.lulu.widget.dialog.LoadingDialog;

public class FindPwdActivity extends BActivity implements View.OnClickListener{

    /**
     * Views of the first layout; the fields keep their references after showStepTwo replaces the
     * content view.
     */
    private EditText phoneEt;
    private EditText codeEt;
    private TextView msgCodeTv;
    private TextView voiceCodeTv;
    private Button btnNextStep;

    /**
     * Views of the second layout, null until showStepTwo inflates it; the eye toggle and
     * submitNewPwd depend on them being set.
     */
    private EditText moreAccountEt;
    private LinearLayout moreAccountLayout;
    private TextView managerTv;

    /**
     * phone is written when a code is requested and again by verifyPhoneAndCode; submitNewPwd
     * sends this stored value, because the phone field is no longer on screen by then.
     */
    private String phone, code, newPwd;
    private String deviceId;

    /**
     * Both are filled from the code-check reply; userId stays at the int default 0 until then,
     * which is what submitNewPwd tests before doing anything.
     */
    boolean hasMoreAccounts;
    int userId;
    CountDownTimer2 countDownTimer;
    private String account;
    private EditText newPwdEt;
    private ImageView eyeImg;
    private Button submitBtn;
    private LoadingDialog loadingDialog;
    /**
     * Created on the first successful reset and reused afterwards; resetUser is read by the
     * dialog's handler when its message arrives, not when the handler is built.
     */
    private Dialog dialog;
    private IMUser resetUser;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftTextAction("忘记密码");
        initViews();
    }

    private void initViews() {
        phoneEt = (EditText) findViewById(R.id.find_phone_et);
        codeEt = (EditText) findViewById(R.id.find_code_et);
        msgCodeTv = (TextView) findViewById(R.id.find_pwd_reg_Tv_Get_Msg_Code);
        voiceCodeTv = (TextView) findViewById(R.id.findPwd_Tv_Get_Voice_Code);
        // ORs the underline bit into the existing paint flags, so the other flags already set on
        // the paint are kept.
        voiceCodeTv.getPaint().setFlags(voiceCodeTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btnNextStep = (Button) findViewById(R.id.findPwd_Btn_Go_Next_Step);

        // Bound to the SMS-code TextView; it is started only after a code request succeeds.
        countDownTimer = new CountDownTimer2(msgCodeTv);

        voiceCodeTv.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
        msgCodeTv.setOnClickListener(this);

        loadingDialog=new LoadingDialog(context);
    }

    /**
     * Inflates the second layout and makes it the whole content view. The extra-account row is
     * shown only when hasMoreAccounts is true, and submitNewPwd later reads that visibility to
     * decide where the account name comes from.
     */
    public void showStepTwo() {
        View view = View.inflate(context, R.layout.activity_find_pwd_step_two, null);

        moreAccountEt = (EditText) view.findViewById(R.id.findPwd_For_More_Account);
        moreAccountLayout = (LinearLayout) view.findViewById(R.id.findPwd_For_More_Account_Ll);
        moreAccountLayout.setVisibility(hasMoreAccounts ? View.VISIBLE : View.GONE);

        newPwdEt = (EditText) view.findViewById(R.id.find_new_pwd_et);
        eyeImg = (ImageView) view.findViewById(R.id.search_psd_img);
        eyeImg.setOnClickListener(this);
        submitBtn = (Button) view.findViewById(R.id.findPwd_Btn_Submit);
        managerTv = (TextView) view.findViewById(R.id.call_manager_tv);
        managerTv.getPaint().setFlags(managerTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        submitBtn.setOnClickListener(this);

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // The SMS-code link passes send type 0 and the voice-code link passes 1. The eye and
        // submit cases only occur after showStepTwo has set their views.
        switch (v.getId()) {
            case R.id.find_pwd_reg_Tv_Get_Msg_Code:
                getVerifyCode(0);
                break;
            case R.id.findPwd_Btn_Go_Next_Step:
                verifyPhoneAndCode();
                break;

            case R.id.findPwd_Tv_Get_Voice_Code:
                getVerifyCode(1);
                break;

            case R.id.search_psd_img:

                // Selected means the password is currently shown, so it is masked again. Otherwise
                // plain text is shown. Then the state flips: starting unselected, a tap shows the
                // text and leaves the image selected.
                if (eyeImg.isSelected()) {
                    newPwdEt.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                } else {
                    newPwdEt.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                }
                eyeImg.setSelected(!eyeImg.isSelected());
                break;

            case R.id.findPwd_Btn_Submit:
                submitNewPwd();
                break;
        }
    }

    /**
     * 第一个界面的操作
     */
    public void verifyPhoneAndCode() {

        // Nothing is validated locally here; the server check decides. The session account and
        // check type 0 are sent alongside the phone, code and device id.
        phone = "" + phoneEt.getText();
        code = "" + codeEt.getText();
        deviceId = DeviceInfo.getInstance().getDeviceId();

        ApiRequest request= AccountApi.getInstance().checkVerifyCode(""+ UserSession.getInstance().getAccount(), phone, code, deviceId, 0);
        utils.request(context, getPageDelegate(), request.url, request.params, "验证中....", new HttpResponseHandler() {

            @Override
            protected void onSuccess(String jsonData) {
                // Runs only on success, so a rejected code leaves the user on the first layout.
                hasMoreAccounts = hasMoreAccountFromResponse(jsonData);
                userId = getIdFromReponse(jsonData);
                showStepTwo();
            }
        });

    }

    /**
     * 获取验证码
     *
     * @param sendType
     */
    public void getVerifyCode(int sendType) {
        // The field must be set before checkPhone, which reads phone rather than the EditText.
        phone = "" + phoneEt.getText().toString();
        if (checkPhone())
            sendSms(phone, sendType);

    }

    /**
     * 验证码发送
     *
     * @param sendType
     */
    private void sendSms(String phone, final int sendType) {


        // isCounting is static, so a countdown started on any screen blocks a new request here.
        // The toast wording depends on whether an SMS (0) or a voice code was asked for.
        if (CountDownTimer2.isCounting)
            ToastUtils.show(context,sendType == 0 ? "验证码短信已经在来的路上"
                    : "1分钟之内只能发送一次，请勿反复尝试");
        else {
            ApiRequest request= AccountApi.getInstance().getFindPwdCode(phone, sendType);
            utils.request(context, getPageDelegate(), request.url, request.params, "验证码获取中", new HttpResponseHandler() {

                @Override
                protected void onSuccess(String jsonData) {
                    ToastUtils.show(
                            context,
                            sendType == 0 ? getResources().getString(
                                    R.string.code_msg_tip) : getResources()
                                    .getString(R.string.code_voice_tip));
                    // The timer starts only on success, so a failed request can be retried at
                    // once.
                    countDownTimer.start();
                }
            });

        }
    }

    /**
     * Checks emptiness before format, so an empty field gets the "enter phone number" toast rather
     * than the invalid-number one.
     */
    private boolean checkPhone() {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "请输入手机号");
            return false;
        } else if (!PhoneValidator.isPhoneNumber(phone)) {
            ToastUtils.show(context, "手机号码不正确");
            return false;
        } else
            return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops the ticks and onFinish restores the code label. Nulling the field prevents
        // any later use of the stopped timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish(); // reset btn
            countDownTimer = null;
        }
        // The static flag is cleared even if the timer was already null, so other screens are not
        // blocked by a countdown from this destroyed one.
        CountDownTimer2.isCounting = false;
    }

    /**
     * Uses the tapped TextView's text as the number and opens the dialer with it pre-filled.
     * ACTION_DIAL does not place the call. A view that is not a TextView would fail the cast.
     */
    public void callMananger(View v){
        TextView tv=(TextView)v;
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tv.getText().toString()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    private void submitNewPwd(){
        // Only proceeds after a successful code check has set a positive userId; otherwise the tap
        // does nothing.
        if(userId>0){
            // With the extra-account row visible, the typed account is required. Otherwise the
            // phone from step one is used as the account.
            if(moreAccountLayout.getVisibility()==View.VISIBLE){
                account=moreAccountEt.getText().toString().toString();
                if(TextUtils.isEmpty(account)){
                    ToastUtils.show(context,"帐号不能为空");
                    return;
                }
            }else{
                account=phone;
            }
            // The length test counts characters after trimming, so "12345 " becomes "12345" and is
            // rejected because it is shorter than 6.
            newPwd=newPwdEt.getText().toString().trim();

            if(TextUtils.isEmpty(newPwd)){
                ToastUtils.show(context,"密码不能为空");
                return;
            }else if(newPwd.length()<6){
                ToastUtils.show(context,"密码长度必须大于6位");
                return;
            }

            // Each value is prefixed with an empty string to make it a String, so a userId of 42
            // is sent as "42".
            ApiRequest request= AccountApi.getInstance().resetPassword(""+userId,""+phone,""+account,""+newPwd);
            utils.request(context,getPageDelegate(), request.url, request.params, "提交中...", new HttpResponseHandler() {

                IMUser u;
                @Override
                protected void onSuccess(String jsonData) {
            // The handler decides at message time: with no resetUser the screen is closed,
            // otherwise that user is logged in.
            if(dialog==null){
                dialog=createDialog(context,new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        if(resetUser==null){
                            FindPwdActivity.this.finish();
                        }else{
                           login(resetUser);
                        }
                    }
                });
            }

                    // When handlerSuccSuperJson returns null, only the dialog title changes and u
                    // stays null, so the handler will finish the activity. Otherwise u is parsed
                    // from the reply and the handler will log in with it.
                    if(handlerSuccSuperJson(jsonData)==null){
                        ((TextView)dialog.findViewById(R.id.txt_title)).setText("您即将以新密码登陆");

                    }else{
                        u=getIMUser(jsonData);
                    }

                    // Assigned before show, so the handler sees the outcome of this request.
                    resetUser=u;
                    dialog.show();

                }
            });
        }
    }
}
