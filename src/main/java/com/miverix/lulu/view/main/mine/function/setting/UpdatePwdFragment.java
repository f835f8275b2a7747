/*
 * Changes the signed-in user's login password after confirming a code sent to the phone already
 * bound to the account. getCodeListen reads that phone from DragonApp and, when it is valid,
 * getMobileCode requests a code and saves the returned key code. updateReqListen validates the old
 * and new passwords and the code, encrypts both passwords and passes them to updatePwd, which
 * sends them with the saved key code. After an accepted change the user is sent to the login
 * screen and the current activity is closed.
 */
package com.miverix.lulu.view.main.mine.function.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.lib.tools.LoginUserSp;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.login.GetCodeAction;
import com.miverix.lulu.data.action.user.UpdatePwdAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.tools.EncryptUtil;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.login.LoginFragment;
import com.miverix.lulu.view.login.base.AbsRegisterFragment;

public class UpdatePwdFragment extends AbsRegisterFragment {

    /**
     * 验证码
     **/
    @InjectView(R.id.aty_Update_Pwd_Code_Et)
    protected EditText mCodeEt;
    /**
     * 旧密码
     **/
    @InjectView(R.id.aty_Update_Old_Pwd_Et)
    protected EditText mOldEt;
    /**
     * 新密码
     **/
    @InjectView(R.id.aty_Update_New_Pwd_Et)
    protected EditText mNewEt;

    /**
     * 获取验证码按钮
     **/
    @InjectView(R.id.aty_Update_Pwd_Get_Code_Tv)
    protected TextView mGetCodeEt;

    /**
     * 可见旧密码按钮
     **/
    @InjectView(R.id.aty_Update_See_Old_Pwd_Iv)
    protected ImageView mOldPwdIv;
    /**
     * 可见新密码按钮
     **/
    @InjectView(R.id.aty_Update_See_New_Pwd_Iv)
    protected ImageView mNewPwdIv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    /**
     * Returns the get-code view as the retry-code button that AbsRegisterFragment asks for.
     */
    @Override
    protected TextView bindRetryVerifyCodeButton() {
        return mGetCodeEt;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        setTitle("修改登录密码");
    }

    @OnClick(R.id.aty_Update_See_Old_Pwd_Iv)
    public void showOldPwd() {
        setHideShowPwd(mOldEt, mOldPwdIv);
        // Puts the cursor after the last character once visibility is toggled, for example at
        // position 8 for an 8-character password.
        mOldEt.setSelection(mOldEt.getText().length());
    }

    @OnClick(R.id.aty_Update_See_New_Pwd_Iv)
    public void showNewPwd() {
        setHideShowPwd(mNewEt, mNewPwdIv);
        mNewEt.setSelection(mNewEt.getText().length());
    }

    @OnClick(R.id.aty_Update_Pwd_Get_Code_Tv)
    public void getCodeListen() {
        // No phone is typed on this screen: the code always goes to the number cached in
        // DragonApp, and an account without a valid one cannot request a code.
        String phone = DragonApp.INSTANCE.getMemberPhone();
        if (TextUtils.isEmpty(phone) || !Utils.isMobileNO(phone)) {
            ToastUtils.show(mContext, "请先绑定手机才能修改密码");
        } else {
            getMobileCode(phone, "0");
        }
    }

    private void getMobileCode(String phoneNum, String type) {

        GetCodeAction mAction = new GetCodeAction(phoneNum, type);
        showLoading("获取中...");
        postAction(mAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // The response may be null; the key code is saved and the countdown started only
                // on success, while the server message is toasted whenever a response exists.
                if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                    // 保存获取验证码成功的 key_code
                    LoginUserSp.getInstance().saveKeyCode(mContext, stringBaseEntry.getMdata());
                    startCountDown();
                }
                if (stringBaseEntry != null) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                }
                // hideLoading runs on both the success and failure paths, so the spinner from
                // showLoading is dismissed either way.
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    @OnClick(R.id.aty_Update_Pwd_Submit_Btn)
    public void updateReqListen() {
        // Validation stops at the first failure: old password present, new password at least 6
        // characters, new password different from the old one, code at least 6 characters, then
        // Utils.checkPwdValid on the new password.
        String oldPwd = mOldEt.getText().toString().trim();
        String newPwd = mNewEt.getText().toString().trim();
        String code = mCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.show(mContext, "旧密码不能为空");
        } else if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6) {
            ToastUtils.show(mContext, "新密码不能为空且长度必须大于6位");
        } else if (oldPwd.equals(newPwd)) {
            ToastUtils.show(mContext, "新密码不能与原密码相同哦~");
        } else if (TextUtils.isEmpty(code) || code.length() < 6) {
            ToastUtils.show(mContext, "验证码不能为空且长度必须是6位");
        } else if (oldPwd.equals(newPwd)) {
            ToastUtils.show(mContext, "新密码不能和旧密码相同");
        } else if (!Utils.checkPwdValid(newPwd)) {
            ToastUtils.show(mContext, "密码要6-16位字母和数字的组合哦~");
        } else {
            // Both passwords are read again, trimmed and AES-encrypted with the same key, so
            // updatePwd receives only the encrypted forms.
            oldPwd = EncryptUtil.aesEncrypt(mOldEt.getText().toString().trim(), "AES_KEY_16_BYTES");
            newPwd = EncryptUtil.aesEncrypt(mNewEt.getText().toString().trim(), "AES_KEY_16_BYTES");

            updatePwd(oldPwd, newPwd, code);
        }

    }

    private void updatePwd(String old_pwd, String new_pwd, String code) {
        // The key code saved by the last successful getMobileCode is sent with the typed code, so
        // a code has to be requested first.
        UpdatePwdAction mAction = new UpdatePwdAction(DragonApp.INSTANCE.getUserId_2(), old_pwd, new_pwd,
                LoginUserSp.getInstance().getKeyCode(mContext), code);
        postAction(mAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                if (stringBaseEntry != null) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                }
                // Only a response that reports success opens LoginFragment and finishes the
                // current activity; a rejected change shows the server message and keeps the form.
                if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                    go(LoginFragment.class);
                    getActivity().finish();
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }
}
