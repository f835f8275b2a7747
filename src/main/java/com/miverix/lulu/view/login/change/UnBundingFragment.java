/*
 * Second step of changing the bound phone. It shows the masked number handed over by
 * UnBindPhoneFragment and requests a text or voice code for the restored user's mobile. It then
 * sends UnBindMobileAction with the typed code. On success, a one-button dialog appears whose
 * button opens BindPhoneFragment with the same restored user.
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
import com.yl.lib.tools.LoginUserSp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.login.UnBindMobileAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.login.base.AbsRegisterFragment;
import com.miverix.lulu.view.widget.DialogSingleChoose;

/**
 * 解绑当前手机号
 */
public class UnBundingFragment extends AbsRegisterFragment {


    @InjectView(R.id.register_Frg_Get_Code_Tv)
    protected TextView mGetCode;
    /**
     * Both fields are read back from the keys UnBindPhoneFragment put into its bundle; hidePhone
     * holds the already masked number, not the full one.
     */
    @Restore("NO_PHONE_USER")
    protected LoginModel mLoginModel;
    @Restore("phone_number")
    protected String hidePhone;
    @InjectView(R.id.register_Frg_Verify_Et)
    protected EditText mCodeEt;

    @InjectView(R.id.tv_phone)
    protected TextView tv_phone;
    // 显示成功提示框
    private DialogSingleChoose singleChoose;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_change_phone;
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);
        setTitle("更换手机号码绑定");
        // The label shows the masked text as received; the full mobile is read from mLoginModel
        // only when a code is requested.
        tv_phone.setText(hidePhone);
        singleChoose = new DialogSingleChoose(mContext, "解绑成功！\n 快去绑定新的手机就可以畅玩UU拉~", "绑定");
        singleChoose.setSingleChooseListen(new DialogSingleChoose.SingleChooseListen() {
            @Override
            public void CloseDialog(View view) {
                // Passes the restored user on under NO_PHONE_USER, so the bind screen starts from
                // the same account.
                Bundle bd = new BundleWidth().with("targetClass", BindPhoneFragment.class).with("NO_PHONE_USER", mLoginModel).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bd);
                singleChoose.dismiss();
            }
        });
    }

    @Override
    protected TextView bindRetryVerifyCodeButton() {
        return mGetCode;
    }

    @OnClick(R.id.register_Frg_Get_Code_Tv)
    public void getTextCode() {
        getMobileCodeType(0);
    }

    @OnClick(R.id.findPwd_Tv_Get_Voice_Code)
    public void getVoiceCode() {
        // As on UnBindPhoneFragment, only voice requests are blocked while the inherited countdown
        // runs.
        if (!isCountdown) {
            getMobileCodeType(1);
        } else {
            ToastUtils.show(mContext, "请不要重复获取");
        }

    }

    /**
     * 获取验证码
     */
    private void getMobileCodeType(int type) {
        // 请求验证码
        getMobileCode(mLoginModel.getUserMobile(), type, 0);
    }


    /**
     * 解绑手机
     */
    @OnClick(R.id.register_Frg_Next_Btn)
    public void BindPhone() {
        String code = mCodeEt.getText().toString().trim();

        // The trimmed code must be exactly six characters before any request is sent.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtils.show(mContext, "请输入6位验证码");
            return;
        }

        // Unlike UnBindPhoneFragment, the request uses the restored user's own id, together with
        // the stored key code and the typed code.
        UnBindMobileAction action = new UnBindMobileAction(mLoginModel.getUesrId(), LoginUserSp.getInstance().getKeyCode(mContext), code);
        showLoading("解绑中..");
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // A null or unsuccessful entry only hides the loading indicator, with no message;
                // the dialog appears only on success.
                if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                    singleChoose.showDialog();
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }
}
