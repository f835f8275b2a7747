/*
 * Registers an account in two steps. The first layout requests an SMS or voice code through
 * getVerifyCode and sendSms, which start the shared countdown; verifyPhone then checks the code
 * with the server before showStepTwo swaps in the password layout. register validates the phone
 * and password, sends them encrypted with the step-one code and invite key, and opens
 * BasicInfoActivity before logging in as the returned user. onDestroy stops the timer and clears
 * the static isCounting flag that other screens also read.
 */
package com.miverix.lulu.ui.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.im.db.entity.IMUser;
import com.prinetra.im.utils.Logger;
import com.prinetra.lib.data.DeviceInfo;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.net.HttpResponseHandler;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.util.BitmapUtils;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.account.AccountApi;
import com.miverix.lulu.ui.activity.single.WebViewActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.util.CountDownTimer2;
import com.miverix.lulu.ui.util.PhoneValidator;
import com.miverix.lulu.ui.base.BActivity;

public class RegisterActivity extends BActivity implements View.OnClickListener{

    private TextView regCodeTv;
    private EditText phoneEt, codeEt;
    private Button nextBtn;

    /**
     * Views of the second layout, null until showStepTwo inflates it.
     */
    private EditText pwdEt;// 第二个界面
    private EditText inviteKeyEt;

    /**
     * phone and code are kept from the first step; the second layout has no phone or code field,
     * so register relies on these stored values.
     */
    private String phone, code;
    private Button registerBtn;
    private ImageView eyeImg;
    private String deviceId;
    private String password;
    private String inviteKey;
    private TextView voiceCodeTv;

    CountDownTimer2 countDownTimer;

    /**
     * Holds the code-check request built by verifyPhone.
     */
    private ApiRequest response;

    private Logger logger= Logger.getLogger(RegisterActivity.class);
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftTextButton("用户注册");
        initViews();
    }

    private void initViews(){
            phoneEt = (EditText) findViewById(R.id.reg_phone_et);
            codeEt = (EditText) findViewById(R.id.reg_code_et);
            regCodeTv = (TextView) findViewById(R.id.reg_get_code);
            nextBtn = (Button) findViewById(R.id.register_Btn_Go_Next_Step);
        voiceCodeTv = (TextView) findViewById(R.id.register_Tv_Get_Voice_Code);
        // Bound to the code TextView; it is started only after a successful code request.
        countDownTimer = new CountDownTimer2(regCodeTv);
        voiceCodeTv.getPaint().setFlags(voiceCodeTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        nextBtn.setOnClickListener(this);
        regCodeTv.setOnClickListener(this);
        voiceCodeTv.setOnClickListener(this);

    }

    /**
     * Inflates the password layout and makes it the whole content view, which is why the
     * first-step views are not re-read afterwards.
     */
    final void showStepTwo() {
         View view = View.inflate(context, R.layout.activity_register_step_two, null);
         pwdEt=(EditText)view.findViewById(R.id.reg_pwd_et);
         inviteKeyEt = (EditText) view.findViewById(R.id.reg_invite_key);
         eyeImg = (ImageView) view.findViewById(R.id.reg_img);
         registerBtn = (Button) view.findViewById(R.id.reg_Register_And_Login);
         registerBtn.setOnClickListener(this);
         eyeImg.setOnClickListener(this);
         setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The SMS-code link sends type 0 and the voice-code link sends 1. The eye and register
            // cases only occur after showStepTwo.
            case R.id.reg_get_code: getVerifyCode(0);
                break;
            case R.id.register_Btn_Go_Next_Step: verifyPhone();
                break;
            case R.id.register_Tv_Get_Voice_Code: getVerifyCode(1);
                break;
            case R.id.reg_img:
                // Selected means the password is visible, so the tap masks it; otherwise it is
                // revealed. The state then flips.
                if (eyeImg.isSelected()) {
                    pwdEt.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                } else {
                    pwdEt.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                }
                eyeImg.setSelected(eyeImg.isSelected()?false:true);
                // Puts the cursor back at the end of the text after the transformation method has
                // changed.
                pwdEt.setSelection(pwdEt.getText().length()); // 设置光标
                break;
            case R.id.reg_Register_And_Login:  register();  break;
        }
    }

    /**
     * 验证手机号和验证码
     */
    private void verifyPhone(){

        // Both values are trimmed and only checked for emptiness here. The phone format is not
        // validated until register calls checkPhone.
        phone=phoneEt.getText().toString().trim();
        code=codeEt.getText().toString().trim();

        if(TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "手机号不能为空");
        } else {
            if(TextUtils.isEmpty(code)) {
                ToastUtils.show(context, "验证码不能为空");
            } else {

                // Sends an empty account and check type 1, whereas the password-reset screen sends
                // the session account and type 0.
                response= AccountApi.getInstance().checkVerifyCode("", phone, code,
                        DeviceInfo.getInstance().getDeviceId(), 1);
                utils.request(context,getPageDelegate(),response.url, response.params, "验证中...", new HttpResponseHandler() {
                    @Override protected void onSuccess(String jsonData) {

                        // Runs only on success, so a rejected code leaves the first layout in
                        // place.
                        showStepTwo();
                    }
                });
            }
        }
    }

    /**
     * 获取验证码
     * @param sendtype
     */
    private void getVerifyCode(int sendtype){
        // Not trimmed here, unlike verifyPhone. checkPhone reads the phone field, so it must be
        // set first.
        phone = this.phoneEt.getText().toString();
        //校验手机号
        if(checkPhone())
            sendSms(sendtype);
    }

    /**
     * 发送验证码
     * @param sendtype
     */
    private void sendSms(final int sendtype){

        // isCounting is static, so a countdown running on any screen blocks a new request. The
        // toast wording depends on the send type.
        if (CountDownTimer2.isCounting)
            ToastUtils.show(context,sendtype == 0 ? "验证码短信已经在来的路上"
                    : "1分钟之内只能发送一次，请勿反复尝试");
        else {
            //获取验证码
            ApiRequest request = AccountApi.getInstance().getRegisterCode(phone, "1", sendtype);
            utils.request(context, getPageDelegate(),request.url, request.params, "验证码获取中", new HttpResponseHandler() {

                @Override
                protected void onSuccess(String jsonData) {
                    ToastUtils.show(
                            context,
                            sendtype == 0 ? getResources().getString(
                                    R.string.code_msg_tip) : getResources()
                                    .getString(R.string.code_voice_tip));
                    // The timer starts only on success, so a failed request can be retried
                    // immediately.
                    countDownTimer.start();
                }
            });
        }
    }

    /**
     * Cancels the timer and calls onFinish so the code label is restored, then shows the server
     * message with its error code.
     */
    private void showErrorAndStopTimer(int code,String msg) {
        countDownTimer.cancel();
        countDownTimer.onFinish(); // reset btn
        ToastUtils.showError(context, msg ,code);
    }

    /**
     * Opens the user agreement page in WebViewActivity, passing the page address and title in the
     * bundle.
     */
    public void UURules(View v){
        Bundle bundle=new Bundle();
        bundle.putString("url","http://www.app-site.example/Index/agree.html");
        bundle.putString("title","用户协议");
        ActivityLauncher.start(context,WebViewActivity.class,bundle);
    }
    /*
    注册并登陆
     */
    private void register(){

        // Both inputs are trimmed, so the length check counts characters after trimming: "abcde "
        // becomes five characters and is rejected.
        deviceId=DeviceInfo.getInstance().getDeviceId();
        password=""+pwdEt.getText().toString().trim();
        inviteKey=""+inviteKeyEt.getText().toString().trim();

        // checkPhone validates the phone stored during step one, since the phone field is no
        // longer shown.
        if(checkPhone()){
            if(TextUtils.isEmpty(password)) {
                ToastUtils.show(context, "密码不能为空");
            } else if (password.length() < 6){
                ToastUtils.show(context, "密码长度必须大于6位");
            } else {
                final String secPwd = BitmapUtils.encrypt(password,
                        "ENCRYPTION_KEY_PLACEHOLDER");
                // The code sent here is the one stored by verifyPhone in step one.
                ApiRequest request= AccountApi.getInstance().register(phone, code,
                        secPwd, deviceId, inviteKey);
                utils.request(context, getPageDelegate(),request.url,request.params,"数据提交中",new HttpResponseHandler() {

                    IMUser u;

                    @Override
                    protected void onSuccess(String jsonData) {
                        u=getIMUser(jsonData);
                        // With a parsed user, BasicInfoActivity is opened with that user in the
                        // bundle. With no user, nothing is launched.
                        if(u!=null){
                            Bundle bundle=new Bundle();
                            bundle.putParcelable(BasicInfoActivity.IMUSER_KEY,u);
                            ActivityLauncher.start(context,
                                    BasicInfoActivity.class,
                                    bundle);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // u is null unless onSuccess parsed a user, so the encrypted password is
                        // stored and login runs only after a successful registration reply.
                        if(u!=null){
                            UserSession.getInstance().setPassword(secPwd);
                            login(u);
                        }
                    }
                });
            }
        }
    }
    /**
     * Checks emptiness before format, so an empty phone gets the "enter phone number" toast rather
     * than the invalid-number one.
     */
    private boolean checkPhone(){
        if(TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "请输入手机号");
            return false;
        }else{
            if(!PhoneValidator.isPhoneNumber(phone)){
                ToastUtils.show(context, "手机号码不正确");
                return false;
            }else{
                return true;
            }
        }
    }

    /**
     * Dials the tapped TextView's text, pre-filled in the dialer but not called. A view that is
     * not a TextView would fail the cast.
     */
    public void callMananger(View v){
        TextView tv=(TextView)v;
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tv.getText().toString()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        // Stops the timer and restores its label before super.onDestroy. The static flag below is
        // cleared even when the timer is already null, so other screens are not blocked.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        CountDownTimer2.isCounting = false;

        super.onDestroy();
    }
}
