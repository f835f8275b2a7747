/*
 * Screen where a user with a known loginId sets a new password. onCreate inflates the layout and
 * initView sets the title bar and reads the "loginId" String extra, so the injected views must
 * already be bound by then. The confirm click runs onChangePwdListen, which checks the typed
 * password and sends a change-password request whose reply goes to ChangePwdCallback.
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
import com.miverix.lulu.ui.utils.RequestBuilder2;

/**
 * Description 修改密码
 * 
 */
public class ChangePwdActivity extends BaseActivity {
    @InjectView(R.id.cg_middle_title)
    protected LinearLayout cgMiddleTitle;
    @InjectView(R.id.change_pwd)
    protected EditText changePwd;

    private String newPassword;
    /**
     * Null when the launching Intent has no "loginId" extra; onChangePwdListen then sends nothing.
     */
    private String loginId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initView();

    }

    private void initView() {
        TitleBarManager.getInstance().setTitle(cgMiddleTitle, "修改密码");
        loginId = getIntent().getStringExtra("loginId");
    }

    @OnClick(R.id.change_pwd_sure)
    public void onChangePwdListen(){
        newPassword = changePwd.getText().toString().trim();
        // Length is measured after trim, so "  abc12  " counts as 5 characters and is rejected; no
        // upper limit is checked here.
        if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6){
            ToastUtils.show(mContext, "新密码不能为空且长度不能少于六位");
            return;
        }

        // With an empty or missing loginId the click ends silently, with no toast.
        if (!TextUtils.isEmpty(loginId)){
            // The same text fills both password arguments, since this screen has one input field.
            ApiRequest request = RequestBuilder2.changePassword(loginId, newPassword, newPassword);
            vhttp.request(this, request.url, request.params, R.string.modify_dialog_msg, new ChangePwdCallback(this));
        }
    }
}
