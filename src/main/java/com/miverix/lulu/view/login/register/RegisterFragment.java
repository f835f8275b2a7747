/*
 * Drives the registration step of login: the user types a phone number and a verification code,
 * asks for the code by SMS or by voice, then has the code checked on the server. A valid code
 * opens RegisterConfirmFragment carrying both values. The title bar offers a skip that opens
 * NavigatorActivity, and, when the NEED_BACK argument is true, a login entry. The phoneNum and
 * codeNum fields are refilled from the inputs by each validator before use, and the voice link
 * reads the inherited isCountdown to refuse repeated requests.
 */
package com.miverix.lulu.view.login.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.tools.LoginUserSp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.login.CheckCodeAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.event.CloseEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.login.LoginFragment;
import com.miverix.lulu.view.login.base.AbsRegisterFragment;
import com.miverix.lulu.view.login.findpwd.FindPasswordFragment;
import com.miverix.lulu.view.main.NavigatorActivity;
import com.miverix.lulu.view.widget.DialogTwoChoose;

public class RegisterFragment extends AbsRegisterFragment {

    @InjectView(R.id.register_Frg_Account_Et)
    protected EditText register_Frg_Account_Et;
    @InjectView(R.id.register_Frg_Pwd_Et)
    protected EditText register_Frg_Pwd_Et;
    @InjectView(R.id.register_Frg_Get_Code_Tv)
    protected TextView mTvSendCode;
    @InjectView(R.id.findPwd_Tv_Get_Voice_Code)
    protected LinearLayout mGetVoiceTv;

    /**
     * Filled from the argument key "NEED_BACK"; when true, afterCreate adds the login entry.
     */
    @Restore("NEED_BACK")
    protected boolean needLogin;

    /**
     * Overwritten by every validation pass, so they always hold the last trimmed input.
     */
    private String phoneNum, codeNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_and_find;
    }

    /**
     * Gives the base class the send-code view as the retry button.
     */
    @Override
    protected TextView bindRetryVerifyCodeButton() {
        return mTvSendCode;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // 设置该fragment中的标题
        setTitle("注册");
        setRightTitle("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳过,执行跳过操作
                startActivity(new Intent(mContext, NavigatorActivity.class));
                // Posted sticky just before this activity finishes, after the navigator activity
                // is started.
                EventBus.getDefault().postSticky(new CloseEvent());
                getActivity().finish();
            }
        });
        // setRightTitle is called a second time here, after the skip entry, with the login label
        // and listener.
        if (needLogin) {
            setRightTitle("登录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳到登录界面
                    Bundle bundle = new BundleWidth()
                            .with("targetClass", LoginFragment.class)
                            .with("NEED_BACK", true)
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                    getActivity().finish();
                }
            });
        }
        //设置语音发送验证码
        setClickableSpanForTextView();
    }

    /**
     * Both ids are wired by the injector, so the switch on the view id selects the action.
     */
    @OnClick({R.id.register_Frg_Get_Code_Tv, R.id.register_Frg_Next_Btn})
    public void onClickListen(View v) {
        switch (v.getId()) {
            case R.id.register_Frg_Get_Code_Tv:
                //默认是发送短信
                getMobileCodeType(0);
                break;
            case R.id.register_Frg_Next_Btn:
                //如果手机号和验证码不是空，就可以进行下一步的校验
                if (!checkPhoneAndCodeIsNull()) {
                    checkMobileCode(phoneNum, codeNum);
                }
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops; for example "1380013800"
     * (10 digits) is not empty but fails the 11-length check, so "请输入11位手机号" shows and no request
     * is sent. Only a number that also passes Utils.isMobileNO reaches getMobileCode.
     */
    private void getMobileCodeType(int type) {
        phoneNum = register_Frg_Account_Et.getText().toString().trim();
        codeNum = register_Frg_Pwd_Et.getText().toString().trim();
        // 对电话号码进行验证
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show(mContext, "手机号不能为空");
        } else if (phoneNum.length() != 11) {
            ToastUtils.show(mContext, "请输入11位手机号");
        } else if (!Utils.isMobileNO(phoneNum)) {
            ToastUtils.show(mContext, "请输入有效的手机号");
        } else {
            getMobileCode(phoneNum, type);
        }
    }

    /**
     * Returns true when the input is unusable, so the caller negates it. Only emptiness is tested
     * here, not length or format: "13800138000" with an empty code shows the code toast and
     * returns true.
     */
    private boolean checkPhoneAndCodeIsNull() {
        phoneNum = register_Frg_Account_Et.getText().toString().trim();
        codeNum = register_Frg_Pwd_Et.getText().toString().trim();
        // 对电话号码进行验证
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show(mContext, "手机号不能为空");
            return true;
        } else if (TextUtils.isEmpty(codeNum)) {
            ToastUtils.show(mContext, "验证码不能为空");
            return true;
        }
        return false;
    }

    /**
     * The parameters shadow the fields of the same name, so the callbacks capture the values
     * passed in.
     */
    private void checkMobileCode(final String phoneNum, final String codeNum) {
        // 获取查询验证码接口
        CheckCodeAction mCAction = new CheckCodeAction(phoneNum, codeNum,
                LoginUserSp.getInstance().getKeyCode(mContext), "1");
        // Loading is shown before posting; each callback path below hides it.
        showLoading("确认验证码中...");
        postAction(mCAction, new RequestCallback<BaseEntry<LoginModel>>() {
            @Override
            public void onSuccess(BaseEntry<LoginModel> stringBaseEntry) {
                // A non-null entry that reports failure only hides the loading, with no message.
                if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                    Bundle bundle = new BundleWidth()
                            .with("targetClass", RegisterConfirmFragment.class)
                            .with("phone_number", phoneNum)
                            .with("phone_number_code", codeNum)
                            .get();
                    // The phone and code travel to the confirm fragment under "phone_number" and
                    // "phone_number_code".
                    JumpToActivity.jumpToClose(mContext, TitleBarActivity.class, bundle);
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                // Only an exact match of this server message opens the two-choice dialog; any
                // other failure message is shown as a toast.
                if (errorType.getMessage().equals("该手机已经被绑定了")) {
                    DialogTwoChoose dialog = new DialogTwoChoose(mContext, "你已经是UU用户了，不用注册啦",
                            "忘记密码", "进入UU");
                    dialog.setCancelAndSubmitListen(new DialogListener(mContext));
                    dialog.showDialog();
                } else {
                    ToastUtils.show(mContext, errorType.getMessage());
                }
            }
        });
    }

    /**
     * Static, so it keeps only the Context passed in, not the fragment. Cancel opens
     * FindPasswordFragment and Submit opens LoginFragment, both inside TitleBarActivity, and
     * neither finishes the current activity.
     */
    static class DialogListener implements DialogTwoChoose.CancelAndSubmitListen {
        private Context mContext;

        public DialogListener(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void Cancel(View v) {
            Bundle bundle = new BundleWidth()
                    .with("targetClass", FindPasswordFragment.class).get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }

        @Override
        public void Submit(View v) {
            Bundle bundle = new BundleWidth()
                    .with("targetClass", LoginFragment.class).get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }


    /**
     * Inner class, so it reads the inherited isCountdown; while that is true a tap only warns
     * instead of requesting a voice code.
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
            // super applies the paint's link color first, so the rgb color set next replaces it.
            super.updateDrawState(ds);
            // 链接颜色，去掉下划线
            ds.setColor(Color.rgb(114, 157, 235));
            ds.setUnderlineText(false);
        }
    }

    /**
     * The hint text is built in code: a plain prompt followed by a span that covers the whole link
     * text.
     */
    private void setClickableSpanForTextView() {
        TextView textView = new TextView(mContext);
        String startStr = "收不到短信验证码？";
        String endStr = "点击此处尝试用语音获取>>";
        SpannableString sp = new SpannableString(endStr);
        // The span runs from 0 to endStr.length(), so any tap on the second part triggers
        // frommListen.
        sp.setSpan(new frommListen(), 0, endStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(startStr);
        textView.append(sp);
        textView.setLinkTextColor(Color.BLUE);
        // LinkMovementMethod delivers taps to the ClickableSpan; the three flags after it are set
        // only once this call has already run.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setFocusable(false);
        textView.setClickable(false);
        textView.setLongClickable(false);
        //将获取语音验证码等按钮添加到布局中
        mGetVoiceTv.addView(textView);
    }
}
