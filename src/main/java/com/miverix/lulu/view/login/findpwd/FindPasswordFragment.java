/*
 * First step of password recovery: the user enters a phone number, asks for an SMS code (type 0)
 * or a voice code (type 1), then submits the code for checking. A successful code request stores
 * the returned FindPwdModel in model, saves its key code through LoginUserSp and starts the
 * countdown. checkMobileCode refuses to run until model is set and sends that saved key code along
 * with the check. A passed check with no LoginModel in the reply leads, through a dialog, to
 * RegisterConfirmFragment; otherwise FindConfirmFragment opens with the count, the LoginModel and
 * the phone number. The title bar's right button calls VisitorLogin instead.
 */
package com.miverix.lulu.view.login.findpwd;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.lib.tools.LoginUserSp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.login.CheckCodeAction;
import com.miverix.lulu.data.action.login.GetFindCodeAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.FindPwdModel;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.login.base.AbsRegisterFragment;
import com.miverix.lulu.view.login.register.RegisterConfirmFragment;
import com.miverix.lulu.view.widget.DialogTitleContentOneBtn;

public class FindPasswordFragment extends AbsRegisterFragment {

    @InjectView(R.id.register_Frg_Account_Et)
    protected EditText register_Frg_Account_Et;

    @InjectView(R.id.register_Frg_Pwd_Et)
    protected EditText register_Frg_Pwd_Et;

    @InjectView(R.id.register_Frg_Get_Code_Tv)
    protected TextView mTvSendCode;

    @InjectView(R.id.findPwd_Tv_Get_Voice_Code)
    protected LinearLayout mGetVoiceTv;

    /**
     * model stays null until a code request succeeds; checkMobileCode treats that null as "no code
     * sent yet".
     */
    private FindPwdModel model;
    /**
     * phoneNum and codeNum are re-read from the inputs by the validation methods right before each
     * use.
     */
    private String phoneNum;
    private String codeNum;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("忘记密码");
        setClickableSpanForTextView();

        setRightTitle("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisitorLogin();
            }
        });
    }

    /**
     * Returns mTvSendCode as the view the base class binds for retrying the verification code.
     */
    @Override
    protected TextView bindRetryVerifyCodeButton() {
        return mTvSendCode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_and_find;
    }


    @OnClick({R.id.register_Frg_Next_Btn, R.id.register_Frg_Get_Code_Tv})
    public void OnClickListen(View view) {
        // Both buttons share this handler; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.register_Frg_Get_Code_Tv:
                getMobileCodeType(0);
                break;
            case R.id.register_Frg_Next_Btn:
                // checkPhoneAndCodeIsNull returns true when something is missing. The code is
                // checked only when it returns false, by which time phoneNum and codeNum are
                // already filled.
                if (!checkPhoneAndCodeIsNull()) {
                    checkMobileCode(phoneNum, codeNum);
                }
                break;
        }

    }

    /**
     * 设置点击事件
     */
    private void setClickableSpanForTextView() {
        // Builds the voice-code prompt in code: plain text followed by a span that covers the
        // whole second string, so only the second part reacts to taps.
        TextView mTextView = new TextView(mContext);
        String sendword = "收不到短信验证码？";
        String getWord = "点击此处尝试用语音获取>>";
        SpannableString sp = new SpannableString(getWord);
        frommListen fromListen = new frommListen();
        sp.setSpan(fromListen, 0, getWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.append(sendword);
        mTextView.append(sp);
        mTextView.setLinkTextColor(Color.BLUE);
        // LinkMovementMethod is what passes touches on the span to frommListen.onClick.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setFocusable(false);
        mTextView.setClickable(false);
        mTextView.setLongClickable(false);
        mGetVoiceTv.addView(mTextView);
    }


    /**
     * Click span for the voice-code link. It requests a type 1 code unless the base class's
     * isCountdown flag says a countdown is running, in which case it toasts instead.
     */
    class frommListen extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (!isCountdown) {
                getMobileCodeType(1);
            } else {
                ToastUtils.show(mContext, "请不要重复获取");
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Colours the link and removes the underline after super has applied the default link
            // style, so this colour replaces the blue set with setLinkTextColor.
            ds.setColor(Color.rgb(114, 157, 235));
            ds.setUnderlineText(false);
        }
    }


    /**
     * 总体上需要获取：手机号、验证码
     */
    private boolean checkPhoneAndCodeIsNull() {
        // flag starts true, meaning input is missing, and becomes false only when both the phone
        // number and the code are non-empty. Only the first missing item is toasted.
        boolean flag = true;
        phoneNum = register_Frg_Account_Et.getText().toString().trim();
        codeNum = register_Frg_Pwd_Et.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show(mContext, "手机号不能为空");
        } else if (TextUtils.isEmpty(codeNum)) {
            ToastUtils.show(mContext, "验证码不能为空");
        }else{
            flag = false;
        }
        return flag;
    }

    /**
     * 获取手机验证码
     *
     * @param type 0 短信验证码 1是语音验证码
     */
    private void getMobileCodeType(final int type) {
        // Checks run in order: empty, exactly 11 characters, then Utils.isMobileNO. For example,
        // "1380013800" has 10 digits and stops at the length toast.
        phoneNum = register_Frg_Account_Et.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show(mContext, "手机号不能为空");
        } else if (phoneNum.length() != 11) {
            ToastUtils.show(mContext, "请输入11位手机号");
        } else if (!Utils.isMobileNO(phoneNum)) {
            ToastUtils.show(mContext, "请输入有效的手机号");
        } else {
            // type is sent as a string, so 1 becomes "1".
            getMobileCode(phoneNum, type+"");
        }

    }

    private void getMobileCode(String phoneNum, String type) {
        GetFindCodeAction mAction = new GetFindCodeAction(phoneNum, type);
        showLoading("获取中...");
        postAction(mAction, new RequestCallback<BaseEntry<FindPwdModel>>() {
            @Override
            public void onSuccess(BaseEntry<FindPwdModel> stringBaseEntry) {
                // model and the key code are updated only on a successful reply, but the server
                // message is toasted for any non-null reply, success or not.
                if (null != stringBaseEntry && stringBaseEntry.isSuccess()) {
                    model = stringBaseEntry.getMdata();
                    // 先将keycode存在本地
                    LoginUserSp.getInstance().saveKeyCode(mContext, model.getKeyCode());
                    startCountDown();
                }
                if (null != stringBaseEntry) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    private void checkMobileCode(final String phoneNum, final String codeNum) {
        // model is set only by a successful code request, so this stops a check before a code has
        // been requested from this screen.
        if(model==null){
            ToastUtils.show(mContext, "请重新获取验证码~");
            return;
        }
        // The key code is read back from LoginUserSp rather than from model, so it relies on
        // getMobileCode having saved it. The last argument "1" is passed as given.
        CheckCodeAction mCAction = new CheckCodeAction(phoneNum, codeNum, LoginUserSp.getInstance().getKeyCode(mContext), "1");
        showLoading("确认验证码中...");
        postAction(mCAction, new RequestCallback<BaseEntry<LoginModel>>() {
            @Override
            public void onSuccess(BaseEntry<LoginModel> stringBaseEntry) {
                if (null != stringBaseEntry && stringBaseEntry.isSuccess()) {

                    LoginModel loginModel = stringBaseEntry.getMdata(); //返回Mdata为空，则跳转注册密码设置界面
                    if(loginModel ==null){
                        // The dialog cannot be closed by touching outside it. Its one button opens
                        // RegisterConfirmFragment with the phone number and the code that was just
                        // checked.
                        DialogTitleContentOneBtn dialog =
                                new DialogTitleContentOneBtn(mContext, null, "还没有UU账户?没关系,U小妹已经给你注册号了，快去设置密码吧~~", "设置密码", true);
                        dialog.setOneBtnListen(new DialogTitleContentOneBtn.CancelAndSubmitListen() {
                            @Override
                            public void Submit(View view) {
                                Bundle bundle = new BundleWidth()
                                        .with("targetClass", RegisterConfirmFragment.class)
                                        .with("phone_number",phoneNum)
                                        .with("phone_number_code",codeNum)
                                        .get();
                                JumpToActivity.jumpToClose(mContext, TitleBarActivity.class, bundle);
                            }
                        });
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.showDialog();
                    }else{ //否则代表用户已设置过密码，跳转重置密码界面
                        // The keys real_name, phone_number and count match the @Restore names in
                        // FindConfirmFragment. count comes from the model of the code request, not
                        // from the check reply.
                        Bundle bundle = new BundleWidth()
                                .with("targetClass", FindConfirmFragment.class)
                                .with("count",model.getCount())
                                .with("real_name",loginModel)
                                .with("phone_number",phoneNum)
                                .get();
                        JumpToActivity.jumpToClose(mContext, TitleBarActivity.class, bundle);
                    }
                } else if (null != stringBaseEntry) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                }
                // Loading is hidden whether or not the reply succeeded. A reply that is not
                // isSuccess shows the server's message.
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }



}
