/*
 * Lets a signed-in user move their account to a new phone number. afterCreate shows the current
 * number masked and prepares a two-choice dialog. getCodeReq asks the server for a verification
 * code for the new number and stores the returned key code through LoginUserSp. SubmitReq checks
 * the form, encrypts the password and calls changePhoneReq, which sends that stored key code with
 * the typed code. A successful change updates the cached phone in DragonApp and opens the dialog,
 * whose buttons either close the screen or sign the user out and open the login screen.
 */
package com.miverix.lulu.view.main.mine.function.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.lib.tools.LoginUserSp;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.login.GetCodeAction;
import com.miverix.lulu.data.action.user.ChangeMobileAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.tools.EncryptUtil;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.login.LoginFragment;
import com.miverix.lulu.view.login.base.AbsRegisterFragment;
import com.miverix.lulu.view.widget.DialogTwoChoose;

import ly.floatwindow.FloatView;

public class UpdatePhoneFragment extends AbsRegisterFragment {

    /**
     * 验证码
     **/
    @InjectView(R.id.aty_Update_Phone_Code_Et)
    protected EditText mCodeEt;
    /**
     * 密码
     **/
    @InjectView(R.id.aty_Update_Phone_Pwd_Et)
    protected EditText mPwdEt;
    /**
     * 原始绑定手机
     **/
    @InjectView(R.id.aty_old_phone)
    protected EditText mOldPhoneEt;
    /**
     * 新手机号码
     **/
    @InjectView(R.id.aty_Update_New_Phone_Et)
    protected EditText mNewPhoneEt;

    /**
     * 获取验证码按钮
     **/
    @InjectView(R.id.aty_Update_Phone_Get_Code_Tv)
    protected TextView mGetCodeTv;
    /**
     * 可见bt
     **/
    @InjectView(R.id.aty_Update_Phone_New_Iv)
    protected ImageView mEyesIv;
    //旧账号绑定手机
    @InjectView(R.id.tv_old_phone)
    protected TextView mOldTv;

    /**
     * Built once in afterCreate and shown only from the success callback of changePhoneReq.
     */
    private DialogTwoChoose twoChoose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    /**
     * Supplies the get-code text view as the retry-code button that AbsRegisterFragment asks for;
     * startCountDown is called only after a successful code request.
     */
    @Override
    protected TextView bindRetryVerifyCodeButton() {
        return mGetCodeTv;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        setTitle("帐号安全");

        twoChoose = new DialogTwoChoose(mContext, "绑定了新手机以后要换成新手机的帐号登录哦~", "我知道了", "去登录");
        twoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {

            @Override
            public void Cancel(View view) {
                // Closes the hosting activity without clearing any of the cached account values
                // that Submit resets.
                getActivity().finish();
                twoChoose.dismiss();
            }

            @Override
            public void Submit(View view) {
                //退出im链接
                IMLoginManager.getInstance().logout();
                // Resets the cached society and user ids, the CS flag and the power codes and
                // calls uninit before the login screen opens.
                DragonApp.INSTANCE.setSociatyId(0L);
                DragonApp.INSTANCE.setUserId(0L);
                DragonApp.INSTANCE.setCSOpen(false);
                DragonApp.INSTANCE.uninit();
                DragonApp.INSTANCE.setPowerCodes("");
                // Stops the FloatView service before navigating to the login fragment.
                Intent floatService = new Intent(getActivity(), FloatView.class);
                getActivity().stopService(floatService);
                go(LoginFragment.class);
                twoChoose.dismiss();
            }
        });

        // Masks the stored number by keeping its first three characters and everything from index
        // 7 on; for 12345678901 the label shows 123****8901. The number needs at least 7
        // characters or substring throws.
        String phone = DragonApp.INSTANCE.getMemberPhone();
        String str = phone.substring(0, 3);
        String str_2 = phone.substring(7, phone.length());
        mOldTv.setText(str + "****" + str_2);
    }

    @OnClick(R.id.aty_Update_Phone_Submit_Btn)
    public void SubmitReq() {
        // Checks run in order and only the first failure is toasted: old phone present, old phone
        // equal to DragonApp's stored number, password at least 6 characters after trimming, new
        // phone passing Utils.isMobileNO, then code present.
        String pwd = mPwdEt.getText().toString().trim();
        String oldPhone = mOldPhoneEt.getText().toString().trim();
        String phone = mNewPhoneEt.getText().toString().trim();
        String code = mCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(oldPhone)) {
            ToastUtils.show(mContext, "请输入当前绑定的手机号码");
        } else if (!DragonApp.INSTANCE.getMemberPhone().equals(oldPhone)) {
            ToastUtils.show(mContext, "原始绑定手机号码不正确！");
        } else if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            ToastUtils.show(mContext, "密码不能为空且长度最少为6位");
        } else if (TextUtils.isEmpty(phone) || !Utils.isMobileNO(phone)) {
            ToastUtils.show(mContext, "手机格式不正确");
        } else {
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(mContext, "验证码不能为空");
            } else {
                // The trimmed password is read again and AES-encrypted, so changePhoneReq receives
                // only the encrypted form.
                pwd = EncryptUtil.aesEncrypt(mPwdEt.getText().toString().trim(), "AES_KEY_16_BYTES");
                changePhoneReq(pwd, phone, code);
            }
        }
    }

    @OnClick(R.id.aty_Update_Phone_Get_Code_Tv)
    public void getCodeReq() {
        // Only the new number is checked here, because the code is sent to the number the user is
        // switching to.
        String phone = mNewPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !Utils.isMobileNO(phone)) {
            ToastUtils.show(mContext, "手机格式不正确");
        } else {
            GetCodeAction mAction = new GetCodeAction(phone, "0");
            showLoading("获取中...");
            postAction(mAction, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    // The countdown starts only when the server reports success, but the key code
                    // from getMdata is stored and the server message toasted in either case;
                    // changePhoneReq later reads that stored key code.
                    if (stringBaseEntry.isSuccess()) {
                        startCountDown();
                    }
                    final String key_code = stringBaseEntry.getMdata();
                    LoginUserSp.getInstance().saveKeyCode(mContext, key_code);
                    hideLoading();
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                }

                @Override
                public void onFail(ErrorType errorType) {
                    hideLoading();
                    ToastUtils.show(mContext, errorType.getMessage());
                }
            });
        }
    }

    @OnClick(R.id.aty_Update_Phone_New_Iv)
    public void showPwd() {
        setHideShowPwd(mPwdEt, mEyesIv);
    }

    /**
     * 更改手机号码
     */
    private void changePhoneReq(final String member_pwd, final String new_phone, String code) {
        // The request pairs the key code saved by the last getCodeReq with the typed code, so a
        // code must be requested before submitting; member_pwd arrives already encrypted by
        // SubmitReq.
        ChangeMobileAction mAction = new ChangeMobileAction(DragonApp.INSTANCE.getUserId_2(), member_pwd, new_phone,
                LoginUserSp.getInstance().getKeyCode(mContext), code);

        postAction(mAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                //更新本地的手机缓存
                DragonApp.INSTANCE.setMemberPhone(new_phone);
                // The cached number is replaced before the dialog opens, so a later SubmitReq on
                // this screen compares the old-phone entry against the new number.
                twoChoose.showDialog();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

}
