/*
 * Lets the user change the account password. onCreate sets the layout and title and prepares a
 * loading dialog, and onClickListen serves two buttons. The visibility toggle sends IS_SHOW_PWD or
 * NO_SHOW_PWD to a PasswordHandler, chosen by isPwdVisible. The save button reads and trims the
 * three fields and checks them in order. Only when every check passes does it send the update
 * request, whose reply goes to a PasswordUpdateCallback built around this activity.
 */
package com.miverix.lulu.ui.aty.my.seting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;

/**
 * 修改密码页面
 */
@SuppressLint("HandlerLeak")
public class UpdatePwdActivity extends BaseActivity {

    /**
     * Message codes carried in Message.what by sendWhat; IS_SHOW_PWD is sent while isPwdVisible is
     * true, NO_SHOW_PWD otherwise.
     */
    private static final int IS_SHOW_PWD = 0;

    private static final int NO_SHOW_PWD = 1;


    @InjectView(R.id.updatepwd_middle_container)
    protected LinearLayout middleContainer;

    LoadingDialog loadingDialog;

    @InjectView(R.id.old_pwd_edt)
    protected EditText oldPwd;

    @InjectView(R.id.is_show_updatePwd)
    protected SwitchButton isShowingPwd;

    @InjectView(R.id.new_pwd_edt)
    protected EditText newPwd;

    @InjectView(R.id.new_pwd_edt_re)
    protected EditText newPwdRe;

    /**
     * Starts true, so the first tap on the toggle sends IS_SHOW_PWD.
     */
    boolean isPwdVisible = true;

    private String oldPassword;

    private String newPassword;

    private String newPasswordRepeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepwd);
        TitleBarManager.getInstance().setTitle(middleContainer, "修改密码");
        loadingDialog = new LoadingDialog(this);
        // The dialog cannot be dismissed by tapping outside it.
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.save_updatePwd, R.id.is_show_updatePwd})
    public void onClickListen(View view) {
        switch (view.getId()) {
            //密码明文密文显示切换
            case R.id.is_show_updatePwd:
                if (isPwdVisible) {
                    sendWhat(handler, IS_SHOW_PWD);
                } else {
                    sendWhat(handler, NO_SHOW_PWD);
                }
                break;
            //提交保存修改后的密码。
            case R.id.save_updatePwd:
                // Trimming makes a field of only spaces count as empty, and drops leading and
                // trailing spaces from the passwords that are sent.
                oldPassword = oldPwd.getText().toString().trim();
                newPassword = newPwd.getText().toString().trim();
                newPasswordRepeat = newPwdRe.getText().toString().trim();

                // Checks run in order and stop at the first failure: an empty old password, then
                // an empty new or repeat field, then a mismatch such as "abc" against "abd".
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtils.show(mContext, "旧密码不能为空");
                } else if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPasswordRepeat)) {
                    ToastUtils.show(mContext, "新密码不能为空");
                } else if (!newPassword.equals(newPasswordRepeat)) {
                    ToastUtils.show(mContext, "两次输入的密码不匹配");
                } else {
                    // userId is an inherited field and is turned into a string for the request.
                    ApiRequest apiRequest = RequestBuilder.updatePassword(String.valueOf(userId),oldPassword, newPassword);
                    vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new PasswordUpdateCallback(this));
                }
                break;
        }
    }

    /**
     * 通过handler切换密码的显示方式
     */
    private Handler handler = new PasswordHandler(this);

    /**
     * Takes a Message from the handler's pool, tags it with the flag, and queues it; the handler
     * handles it later on its own looper, not during this call.
     */
    private void sendWhat(Handler tHandler, int flag) {
        Message message = tHandler.obtainMessage();
        message.what = flag;
        tHandler.sendMessage(message);
    }
}
