/*
 * Screen that sets a new password after recovery. It reuses the activity_change_pwd layout and
 * reads an int "loginId" extra from the launching Intent. On confirm it checks the entered text
 * and sends a reset request built by RequestBuilder; ForgetChangeCallback handles the reply.
 */
package com.miverix.lulu.ui.aty.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;

/**
 * 忘记密码后修改密码
 * 
 */
public class ForgetToChangePwdActivity extends BaseActivity {
    @InjectView(R.id.cg_middle_title)
    protected LinearLayout cgMiddleTitle;
    @InjectView(R.id.change_pwd)
    protected EditText changePwd;

    private String newPassword;
    /**
     * An int read with a default of -1, unlike the String loginId of ChangePwdActivity.
     */
    private int loginId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initView();
    }

    private void initView() {
        TitleBarManager.getInstance().setTitle(cgMiddleTitle, "修改密码");
        loginId = getIntent().getIntExtra("loginId", -1);// 获取loginId
    }

    @OnClick(R.id.change_pwd_sure)
    public void onChangePwdListen() {
        newPassword = changePwd.getText().toString().trim();
        // Six characters minimum after trimming, with no upper limit; for example, "12345" is
        // rejected and "123456" passes.
        if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6) {
            ToastUtils.show(mContext, "新密码不能为空且长度不能少于六位");
            return;
        }

        // The id goes out as text, so an Intent without the extra sends "-1", since nothing here
        // checks for it.
        ApiRequest request = RequestBuilder.resetPassword(String.valueOf(loginId), newPassword);
        vhttp.request(mContext, request.url, request.params, R.string.modify_dialog_msg, new ForgetChangeCallback(this));
    }
}
