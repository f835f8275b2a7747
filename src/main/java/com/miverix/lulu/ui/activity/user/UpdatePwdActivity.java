package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.ui.base.BActivity;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends BActivity implements View.OnClickListener {

    protected LinearLayout middleContainer;
    protected EditText oldPwdEdit;
    protected EditText newPwdEdit;
    protected EditText confirmPwdEdit;
    protected SwitchButton showPwdSwitch;

    private Button submitButton;

    private String oldPwd;
    private String newPwd;
    private String confirmPwd;
    LoadingDialog loadingDialog;

    /**
     * Read by the switch click to pick the message code. Because it starts true, the first tap
     * sends 0.
     */
    boolean pwdVisible = true;

    /**
     * Created when the field is initialised, so it exists before any click can post to it.
     */
    private Handler pwdToggleHandler = new PwdToggleHandler(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_change_pwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setLeftTextAction(getString(R.string.updata_pwd));

        initViews();
        bindListeners();

        // Built after the views are found. With setCanceledOnTouchOutside(false), a tap outside
        // the dialog does not close it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void bindListeners() {
        showPwdSwitch.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void initViews() {
        middleContainer = (LinearLayout) findViewById(R.id.change_pwd_middle_container);
        oldPwdEdit = (EditText) findViewById(R.id.change_pwd_old_pwd_cet);
        newPwdEdit = (EditText) findViewById(R.id.change_pwd_new_pwd_cet);
        confirmPwdEdit = (EditText) findViewById(R.id.change_pwd_new_pwd_re_cet);
        showPwdSwitch = (SwitchButton) findViewById(R.id.change_pwd_showing_btn);
        submitButton = (Button) findViewById(R.id.change_pwd_submit_btn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 显示密码／隐藏密码的开关
            case R.id.change_pwd_showing_btn:
                // A pwdVisible value of true sends what 0 and false sends what 1. The handler
                // decides what each code does to the fields.
                if (pwdVisible) {
                    sendMessage(pwdToggleHandler, 0);
                } else {
                    sendMessage(pwdToggleHandler, 1);
                }
                break;

            // 修改密码的提交按钮
            case R.id.change_pwd_submit_btn:
                // All three values are trimmed, so leading or trailing spaces are neither compared
                // nor sent.
                oldPwd = oldPwdEdit.getText().toString().trim();
                newPwd = newPwdEdit.getText().toString().trim();
                confirmPwd = confirmPwdEdit.getText().toString().trim();

                // The checks are exclusive and run in order, so only the first failure is
                // reported. An empty old password together with mismatched new ones shows only the
                // old-password toast.
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.show(context, "旧密码不能为空");
                } else if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.show(context, "新密码不能为空");
                } else if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.show(context, "两次输入的密码不匹配");
                } else {
                    // The numeric user id from the session is turned into a string. The
                    // confirmation value is only used for the local check and is not sent.
                    ApiRequest apiRequest = HttpApi.AccountApi.getInstance()
                            .updatePassword(String.valueOf(UserSession.getInstance().getUserId()), oldPwd, newPwd);
                    // An empty string is passed as the loading message, and the callback receives
                    // this activity so it can act on the result.
                    utils.request(context, getPageDelegate(), apiRequest.url, apiRequest.params, "", new SubmitPwdCallback(this));
                }

                break;
        }
    }

    /**
     * obtainMessage takes a Message bound to the handler. sendMessage queues it on the handler's
     * looper, so it is handled later rather than during this call.
     */
    private void sendMessage(Handler handler, int what) {
        Message message = handler.obtainMessage();
        message.what = what;
        handler.sendMessage(message);
    }
}
