/*
 * Second step of password recovery: the user types a new password twice, and a ForgetPwdAction is
 * posted with the restored real name, phone number and new password. It is posted only when both
 * entries match and pass the length and rule checks. Views come from the injector, and the
 * @Restore keys match the bundle keys that FindPasswordFragment sends, so afterCreate and
 * updatePwd rely on both being filled. A reply through onSuccess moves on to LoginFragment, while
 * onFail hides the loading dialog and shows the error message.
 */
package com.miverix.lulu.view.login.findpwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.login.ForgetPwdAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.login.LoginFragment;

/**
 * description:忘记密码 确认密码
 */
public class FindConfirmFragment extends AbsThemeFragment{

    @InjectView(R.id.et_ConfirmPwd_Newpwd)
    protected EditText etNewPwd;

    @InjectView(R.id.btn_ConfirmPwd_Change)
    protected Button btnConfirmPwdChange;

    @InjectView(R.id.new_pwd_ll)
    protected LinearLayout newPwdLl;

    @InjectView(R.id.et_New_ConfirmPwd_Newpwd)
    protected EditText newPwdEt;

    //提示账号密码组合规则
    @InjectView(R.id.tv_pwd_tips)
    protected TextView tvPwdTips;

    @InjectView(R.id.login_Frg_Pwd_Visible)
    protected ImageView login_Frg_Pwd_Visible;

    @InjectView(R.id.login_New_Frg_Pwd_Visible)
    protected ImageView login_New_Frg_Pwd_Visible;

    //密码和昵称
    @Restore("real_name")
    protected LoginModel mLoginModel;
    @Restore("phone_number")
    protected String phoneNum;
    @Restore("count")
    protected String mCount;
    /**
     * mNewPwd and mNewNewPwd hold the trimmed text of the first and second password fields from
     * the latest updatePwd call.
     */
    private String mNewPwd;
    private String mNewNewPwd;

    private ForgetPwdAction forgetPwdAction;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_find;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("重置密码");

        // Shows the second-entry row and relabels the hint and the button, so the shared layout
        // reads as a reset form.
        newPwdLl.setVisibility(View.VISIBLE);
        etNewPwd.setHint("请输入新密码");
        btnConfirmPwdChange.setText("重置密码");
    }

    @OnClick(R.id.et_ConfirmPwd_Newpwd)
    public void showTips(){
       //显示密码组合规则
        tvPwdTips.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.login_Frg_Pwd_Visible)
    public void ShowPwd() {
        setHideShowPwd(etNewPwd, login_Frg_Pwd_Visible);
        //流程获取后光标停留在最后
        etNewPwd.setSelection(etNewPwd.getText().length());
    }

    @OnClick(R.id.login_New_Frg_Pwd_Visible)
    public void ShowPwdNew() {
        setHideShowPwd(newPwdEt, login_New_Frg_Pwd_Visible);
        //流程获取后光标停留在最后
        newPwdEt.setSelection(newPwdEt.getText().length());
    }

    @OnClick(R.id.btn_ConfirmPwd_Change)
    public void updatePwd(){
        // Both entries are trimmed before they are compared, so "abc123 " and "abc123" count as
        // the same password.
        mNewPwd = etNewPwd.getText().toString().trim();
        mNewNewPwd = newPwdEt.getText().toString().trim();

        //先判断是否符合密码规则，不符合即显示错误信息
        if (!mNewPwd.equals(mNewNewPwd)) {
            ToastUtils.show(mContext,"两次输入的密码不一致!");
        } else if (!TextUtils.isEmpty(mNewPwd)&&mNewPwd.length()>=6&&Utils.checkPwdValid(mNewPwd)) {
            // Reached only when both entries match, are non-empty, are at least 6 characters long
            // and pass Utils.checkPwdValid. For example, "abc12" typed twice fails the length test
            // and falls through to the last branch.
            forgetPwdAction = new ForgetPwdAction(mLoginModel.getUserRealName(),phoneNum,mNewPwd);
            showLoading("提交中...");

            // Each outcome of the request hides the loading dialog shown just above, on the
            // success path only after the jump has been started.
            postAction(forgetPwdAction, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                    DragonApp.INSTANCE.setUserRealName(mLoginModel.getUserMobile());
                    JumpToActivity.jumpToTitleClose(FindConfirmFragment.this, LoginFragment.class);
                    hideLoading();
                }

                @Override
                public void onFail(ErrorType errorType) {
                    hideLoading();
                    ToastUtils.show(mContext, errorType.getMessage());
                }
            });
        } else {
            // Also shown for an empty or too-short password, not only for a bad mix of letters and
            // digits.
            ToastUtils.show(mContext,"密码要6-16位字母和数字的组合哦~");
        }
    }


}
