/*
 * Lets a newly bound member set a login password. updatePwd refuses an empty entry. setPwdReq
 * sends the password, encrypted by EncryptUtil.aesEncrypt, together with the user id from the
 * restored LoginModel. When the request succeeds, the dialog built in afterCreate tells the user
 * that registration worked. Closing that dialog posts CloseEvent, opens NavigatorActivity and
 * finishes this activity.
 */
package com.miverix.lulu.view.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.login.SetPwdAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.event.CloseEvent;
import com.miverix.lulu.tools.EncryptUtil;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.NavigatorActivity;
import com.miverix.lulu.view.widget.DialogSingleChoose;

/**
 * 设置密码界面
 */

public class BindPwdFragment extends AbsThemeFragment {


    @InjectView(R.id.login_Frg_Pwd_Visible)
    protected ImageView ivPwdVisible;
    @InjectView(R.id.et_ConfirmPwd_Newpwd)
    protected EditText etNewPwd;

    @Restore("MEMBER_INFO")
    protected LoginModel loginModel;

    private DialogSingleChoose mDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_find;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        setTitle("设置密码");

        // The dialog is built once here and shown only from setPwdReq's success callback, so
        // afterCreate has to run before any confirm click.
        mDialog = new DialogSingleChoose(mContext, "您已经成功注册UU，登录使用手机号更加便捷哦~", "知道了");
        mDialog.setSingleChooseListen(new DialogSingleChoose.SingleChooseListen() {
            @Override
            public void CloseDialog(View view) {

                EventBus.getDefault().post(new CloseEvent());
                startActivity(new Intent(mContext, NavigatorActivity.class));
                getActivity().finish();
            }
        });


    }

    @OnClick(R.id.login_Frg_Pwd_Visible)
    public void ivPwdClick() {
        // Passes the field and its icon to the base class's setHideShowPwd.
        setHideShowPwd(etNewPwd, ivPwdVisible);
    }

    private void setPwdReq(String pwd) {

        // The user id comes from the LoginModel that BindAccountFragment put under MEMBER_INFO.
        // The password is encrypted before it goes into SetPwdAction.
        SetPwdAction setPwdAction = new SetPwdAction(loginModel.getUesrId(), EncryptUtil.aesEncrypt(pwd, "AES_KEY_16_BYTES"));

        showLoading();
        postAction(setPwdAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {

                hideLoading();

                mDialog.showDialog();
            }

            @Override
            public void onFail(ErrorType errorType) {
                // On failure the server's message is shown as a toast, and the entered password
                // stays so the user can retry.
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });

    }

    @OnClick(R.id.btn_ConfirmPwd_Change)
    public void updatePwd(View view) {

        String pwd = etNewPwd.getText().toString();


        // Only an empty entry is refused here; any other text is sent exactly as typed.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(mContext, "密码不能为空");
        } else {

            setPwdReq(pwd);
        }

    }


}
