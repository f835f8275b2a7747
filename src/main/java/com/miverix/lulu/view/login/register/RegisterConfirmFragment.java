/*
 * Collects a password and an optional invite code, checks them, and posts a register request
 * together with the stored phone number and verification code. On success the login result fills
 * the app-wide state, the IM database is opened under the new user id, and the flow moves on to
 * CompleteInfoFragment. A switch decides whether an invite code is required and sent. Tapping the
 * password field shows a password hint, and tapping the invite field hides it.
 */
package com.miverix.lulu.view.login.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.lib.tools.LoginUserSp;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.data.action.login.RegisterAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.login.base.AbsRegisterFragment;
import com.miverix.lulu.view.web.WebViewFragment;
import com.miverix.lulu.view.widget.SwitchButton;

public class RegisterConfirmFragment extends AbsRegisterFragment {

    @InjectView(R.id.register_Frg_Pwd_Et)
    protected EditText mPwdEt;

    @InjectView(R.id.register_Invite_Code_Et)
    protected EditText mInviteEt;

    @InjectView(R.id.sb_register_invite)
    protected SwitchButton nSbInvite;

    @InjectView(R.id.login_Frg_Pwd_Visible)
    protected ImageView mShowPwd;

    @InjectView(R.id.tv)
    protected TextView tv;

    @InjectView(R.id.tv_pwd_tips)
    protected TextView tvPwdTips;

    /**
     * Sent as the code argument of RegisterAction beside phoneNum. Neither field is assigned
     * anywhere in this class.
     */
    @Restore("phone_number_code")
    protected String code;

    @Restore("phone_number")
    protected String phoneNum;

    private String mPwd;

    private String mInviteCode;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_confirm;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("注册");
        // The switch starts checked, so an invite code is required unless the user turns the
        // switch off.
        nSbInvite.setChecked(true);
    }

    @Override
    protected TextView bindRetryVerifyCodeButton() {
        return tv;
    }

    @OnClick(R.id.what_is_invite)
    public void Tips() {
        // Opens the FAQ page with query type=6 in a WebViewFragment hosted by TitleBarActivity.
        Bundle b = new BundleWidth().with("targetClass", WebViewFragment.class)
                .with("title", "FAQ")
                .with("url", Config.FAQ_URL + "?type=6").get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, b);
    }

    @OnClick(R.id.register_Frg_Pwd_Et)
    public void showTips() {
        tvPwdTips.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.register_Invite_Code_Et)
    public void hideTips() {
        tvPwdTips.setVisibility(View.GONE);
    }

    @OnClick(R.id.sb_register_invite)
    public void setEnableInviteCode() {
        boolean isChecked = nSbInvite.isChecked();
        // The invite field is editable only while the switch is checked.
        mInviteEt.setEnabled(isChecked);
    }

    @OnClick(R.id.register_Frg_Start_Btn)
    public void registerListen() {
        mPwd = mPwdEt.getText().toString().trim();
        mInviteCode = mInviteEt.getText().toString().trim();

        // checkPwdAndCodeIsNull returns true when the input is rejected, after showing a toast, so
        // the request goes out only on false.
        if (!checkPwdAndCodeIsNull()) {
            boolean isChecked = nSbInvite.isChecked();
            if (!isChecked) {
                // With the switch off, any typed invite code is dropped and an empty one is sent.
                mInviteCode = "";
            }
            registerRequest(mPwd, mInviteCode);
        }
    }

    /**
     * 验证密码与邀请码是否为空
     */
    private boolean checkPwdAndCodeIsNull() {
        // flag starts true, meaning rejected, and only the path where every check passes sets it
        // to false. Checks run in order: empty or shorter than 6, then a missing invite code while
        // the switch is on, then Utils.checkPwdValid. For example, "abc12" fails the length check,
        // while "abcdef1" with the switch off reaches checkPwdValid.
        boolean flag = true;
        if (!TextUtils.isEmpty(mPwd) && mPwd.length() >= 6) {
            boolean isChecked = nSbInvite.isChecked();
            if (isChecked && TextUtils.isEmpty(mInviteCode)) {
                ToastUtils.show(mContext, "请输入您的邀请码");
            } else {
                if (!Utils.checkPwdValid(mPwd)) {
                    ToastUtils.show(mContext, "密码要6-16位字母和数字的组合哦~");
                } else {
                    flag = false;
                }
            }
        } else {
            ToastUtils.show(mContext, "密码不能为空且长度不能少于6位");
        }

        return flag;
    }

    @OnClick(R.id.reg_agreement_tv)
    public void agreementClick() {
        openWebView(Config.agreeUrl, "UU使用协议");
    }

    /**
     * 向服务器发送注册请求
     *
     * @param pwd
     * @param inviteCode
     */
    private void registerRequest(String pwd, String inviteCode) {
        // Alongside the phone, code, password and invite code, the request carries the key code
        // stored in LoginUserSp and the device id.
        RegisterAction registerAction = new RegisterAction(
                phoneNum,
                code,
                pwd,
                LoginUserSp.getInstance().getKeyCode(mContext),
                inviteCode,
                Utils.getDeviceId(mContext));
        showLoading("正在注册...");
        postAction(registerAction, new RequestCallback<BaseEntry<LoginModel>>() {
            @Override
            public void onSuccess(BaseEntry<LoginModel> loginModelBaseEntry) {
                onLoginSuccess(loginModelBaseEntry);
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    private void onLoginSuccess(BaseEntry<LoginModel> loginEntry) {
        if (loginEntry != null) {
            // Login fields are copied into the app state. The mobile number is stored through
            // setUserRealName, the visitor flag is set to 0 and CS is set off.
            DragonApp.INSTANCE.setUserId(loginEntry.getMdata().getUesrId());
            DragonApp.INSTANCE.setToken(loginEntry.getMdata().getToken());
            DragonApp.INSTANCE.setPassword(loginEntry.getMdata().getMemberPassword());
            DragonApp.INSTANCE.setAvatar(loginEntry.getMdata().getAvatar());
            DragonApp.INSTANCE.setUserNickName(loginEntry.getMdata().getUserNickName());
            DragonApp.INSTANCE.setUserRealName(loginEntry.getMdata().getUserMobile());
            DragonApp.INSTANCE.setSociatyId(loginEntry.getMdata().getSociaty_id());
            DragonApp.INSTANCE.setMemberSign(loginEntry.getMdata().getMemberSign());
            DragonApp.INSTANCE.setYesActiveNum(loginEntry.getMdata().getYes_active_num());
            DragonApp.INSTANCE.setIsVisitor(0);
            DragonApp.INSTANCE.setCSOpen(false);
            // uninit runs before DatabaseManager.initDB, which opens the IM database named by the
            // new user id as a string.
            DragonApp.INSTANCE.uninit();
            DatabaseManager.instance().initDB(mContext.getApplicationContext(), String.valueOf
                    (loginEntry.getMdata().getUesrId()));
            //跳转到完善资料的界面
            go(CompleteInfoFragment.class);
        }
        // Loading is hidden even for a null entry, and in that case the flow stays on this screen.
        hideLoading();
    }

    @OnClick(R.id.login_Frg_Pwd_Visible)
    public void ShowPwd(){
        setHideShowPwd(mPwdEt,mShowPwd);
        // After setHideShowPwd changes the field, the cursor is placed back at the end of the
        // password text.
        mPwdEt.setSelection(mPwdEt.getText().length());
    }
}
