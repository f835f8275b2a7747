/*
 * Screen for binding a phone number to the user whose LoginModel is restored under NO_PHONE_USER.
 * The user requests a text or voice code, enters it and submits. The model supplies the id and
 * password for the change request. On success, the model's mobile number is updated and a dialog
 * is shown. Closing that dialog passes the model to SaveUserInfo, which opens the main screen.
 */
package com.miverix.lulu.view.login.change;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.login.base.AbsRegisterFragment;
import com.miverix.lulu.view.widget.DialogSingleChoose;

public class BindPhoneFragment extends AbsRegisterFragment {

    @InjectView(R.id.register_Frg_Get_Code_Tv)
    protected TextView          mCodeTv;
    @InjectView(R.id.login_Frg_Phone_Et)
    protected EditText          mPhoneEt;
    @InjectView(R.id.register_Frg_Verify_Et)
    protected EditText          mCodeEt;

    @Restore("NO_PHONE_USER")
    protected LoginModel        mLoginModel;
    protected DialogSingleChoose singleChoose;

    @Override
    protected TextView bindRetryVerifyCodeButton() {
        // The text-code view doubles as the countdown button, so the base class disables it while
        // the countdown runs.
        return mCodeTv;
    }

    @OnClick(R.id.register_Frg_Get_Code_Tv)
    public void getTextCode() {
        // This button sends type 0 and the voice button sends type 1. Both go through the
        // two-argument getMobileCode, so isReg is 1.
        getMobileCodeType(0);
    }

    @OnClick(R.id.findPwd_Tv_Get_Voice_Code)
    public void getVoiceCode() {
        // The voice request is refused during the countdown, because its view is not the one the
        // base class disables.
        if (!isCountdown) {
            getMobileCodeType(1);
        } else {
            ToastUtils.show(mContext, "请不要重复获取");
        }
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("绑定手机");

        // The dialog is built once here and reused. Closing it is this screen's only route to
        // SaveUserInfo.
        singleChoose = new DialogSingleChoose(mContext, "你已经绑定了新的手机号码，下次登录请使用新的手机号码登录哦~",
                "Oh,好嘞~");
        singleChoose.setSingleChooseListen(new DialogSingleChoose.SingleChooseListen() {
            @Override
            public void CloseDialog(View v) {
                SaveUserInfo(mLoginModel);
                singleChoose.dismiss();
            }
        });
    }

    private String phoneNum, mCode;

    @OnClick(R.id.register_Frg_Next_Btn)
    public void BindPhone() {
        phoneNum = mPhoneEt.getText().toString().trim();
        mCode = mCodeEt.getText().toString().trim();

        // The checks run in order, so a bad phone number is reported before the code. The code
        // must be exactly six characters, for example "12345" is refused.
        if (!Utils.isMobileNO(phoneNum)) {
            ToastUtils.show(mContext, "请输入有效的手机号");
        } else if (TextUtils.isEmpty(mCode) || mCode.length() != 6) {
            ToastUtils.show(mContext, "请输入6位验证码");
        } else {
            showLoading("绑定中...");
            changePhoneReq(mLoginModel.getUesrId(), mLoginModel.getMemberPassword(), phoneNum, mCode,
                    new OnBindListen() {
                        @Override
                        public void BindSuccess(BaseEntry<String> stringBaseEntry) {
                            // BindSuccess runs for every reply that reaches onSuccess, so the
                            // toast shows whatever message the server sent.
                            ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                            // The new number is written into the model before the dialog appears,
                            // so SaveUserInfo stores the bound number.
                            mLoginModel.setUserMobile(phoneNum);
                            singleChoose.showDialog();
                            hideLoading();
                        }

                        @Override
                        public void BindFaild(RequestCallback.ErrorType errorType) {
                            ToastUtils.show(mContext, errorType.getMessage());
                            hideLoading();
                        }
                    });
        }
    }

    private void getMobileCodeType(int type) {
        phoneNum = mPhoneEt.getText().toString().trim();
        if (!Utils.isMobileNO(phoneNum)) {
            ToastUtils.show(mContext, "请输入有效的手机号");
        } else {
            getMobileCode(phoneNum, type);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_bing_phone;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any loading view still showing when the screen returns to the foreground.
        hideLoading();
    }
}
