/*
 * Last step of recovery. It reads member_id from the starting intent, checks the new password on
 * submit, and runs ActionTask to send memberId with the new password. On success it shows a toast
 * and opens LoginActivity.
 */
package com.miverix.lulu.ui.findpwd;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.miverix.lulu.R;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.ui.single.LoginActivity;
import com.miverix.lulu.util.Util;

/**
 * Description: 重设密码页面
 */
@SuppressLint("DefaultLocale") public class PasswordSetActivity extends BaseEditActivity implements View.OnClickListener {

    private EditText mEtPwd;
    private EditText mEtPwdConfirm;
    private Button mBtnSubmit;
    public ResponseBase response;
    /**
     * Set in onClick before the task starts, then read by onActionChanges in the background step.
     */
    private String newPassWord;
    private String passWordConfirm;
    public String memberId;
    public CheckBox cbPwd;
    public ImageView iv_checkbox_personal_password_show;

    public PasswordSetActivity() {
        super(R.layout.layout_reset_pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置密码");
        // getExtras() is null when the intent has no extras, so this screen must be started with a
        // bundle; FindPwdActivity supplies member_id.
        memberId = getIntent().getExtras().getString("member_id");
        initView();
    }

    /**
     * 初始化View
     */
    public void initView() {
        mEtPwd = (EditText) findViewById(R.id.reset_pwd_tv_pwd);
        mEtPwdConfirm = (EditText) findViewById(R.id.reset_pwd_tv_pwd_confirm);
        mBtnSubmit = (Button) findViewById(R.id.reset_pwd_commit);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public String onActionChanges(String... data) {
        // The task arguments are ignored; both values come from fields.
        response = userHttp.ForGetPwdUpDate(memberId, newPassWord);
        return null;
    }

    @Override
    public void onLoaded(String... data) {
        if (response.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
            Util.showToast("密码修改成功");
            // This activity is not finished, so it stays under the login screen.
            openActivity(LoginActivity.class, null);
        } else {
            Util.showToast(response.getErrorMessge());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_pwd_commit:
                newPassWord = mEtPwd.getText().toString();
                passWordConfirm = mEtPwdConfirm.getText().toString();
                // Checks run in order: empty, length 6 to 30 inclusive, Util.isNumOrChar, then a
                // match with the confirmation. For example, "abc12" fails the length check, while
                // "abc123" passes it.
                if (TextUtils.isEmpty(newPassWord)) {
                    Util.showToast("请输入密码");
                } else if (newPassWord.length() < 6 || newPassWord.length() > 30) {
                    Util.showToast("密码长度应为6-30位");
                } else if (!Util.isNumOrChar(newPassWord)) {
                    Util.showToast("密码由数字或是字母组成");
                } else if (!newPassWord.equals(passWordConfirm)) {
                    Util.showToast("两次输入的密码不一致！");
                } else {
                    new ActionTask(PasswordSetActivity.this, "正在提交数据").execute();
                }
                break;
            default:
                break;
        }
    }

}
