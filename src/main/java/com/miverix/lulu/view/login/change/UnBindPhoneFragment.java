/*
 * Screen for a user whose mobile is tied to one or more accounts. It shows that mobile masked,
 * lists the restored user and its linked accounts as radio buttons, and binds the chosen account
 * once a six-digit code has been entered. afterCreate sets the title, the skip dialog and
 * initInfo, and code requests go through the inherited getMobileCode with the restored user's
 * mobile. BindPhone sends UnBindAction and, on success, calls SaveUserInfo with the chosen account
 * after a delay. The skip dialog either continues as a visitor or opens UnBundingFragment, handing
 * over the masked number and the restored user under the keys that fragment reads.
 */
package com.miverix.lulu.view.login.change;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.tools.LoginUserSp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.login.UnBindAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.login.base.AbsRegisterFragment;
import com.miverix.lulu.view.widget.DialogTwoChoose;

/**
 * 解绑旧账号
 */
public class UnBindPhoneFragment extends AbsRegisterFragment {


    @InjectView(R.id.register_Frg_Get_Code_Tv)
    protected TextView mGetCodeTv;

    /**
     * Read under the key NO_PHONE_USER, the same key the skip dialog passes on; it supplies the
     * mobile for code requests and the first account choice.
     */
    @Restore("NO_PHONE_USER")
    protected LoginModel mLoginModel;

    @InjectView(R.id.tv_show_account)
    protected TextView mShowAccount;

    @InjectView(R.id.tips_tv)
    protected TextView mTipsShow;

    @InjectView(R.id.tv_phone)
    protected TextView tv_phone;

    @InjectView(R.id.register_Frg_Verify_Et)
    protected EditText mCodeEt;
    @InjectView(R.id.success_tips)
    protected LinearLayout successTips;
    @InjectView(R.id.tv_nickname)
    protected TextView tvNickname;
    // 切换账号
    @InjectView(R.id.rg_accounts)
    protected RadioGroup rgAccounts;

    // 提示选框
    private DialogTwoChoose mTowDialog;
    /**
     * Used only to run SaveUserInfo 1500 ms after a successful bind.
     */
    private Handler mHandle = new Handler();
    /**
     * Masked copy of the mobile built by initInfo; it stays empty when the user has no mobile, and
     * it is what the skip dialog forwards as phone_number.
     */
    private StringBuffer sbPhone;

    @Override
    protected TextView bindRetryVerifyCodeButton() {
        return mGetCodeTv;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_from_platform;
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);
        setTitle("绑定");
        // The skip action only opens the dialog. mTowDialog is assigned a few lines below, which
        // is in time because this listener runs only on a later click.
        setRightTitle("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTowDialog.showDialog();
            }
        });
        initInfo();
        mTowDialog = new DialogTwoChoose(mContext, "不想绑定到这个不用的手机? 那就换成其他手机绑定吧!", "No,我先看看", "Oh~马上去");
        mTowDialog.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {
            // Declining calls the inherited VisitorLogin with false, then closes the dialog.
            @Override
            public void Cancel(View view) {
                // 游客登入
                VisitorLogin(false);
                mTowDialog.dismiss();
            }

            @Override
            public void Submit(View view) {
                // Opens UnBundingFragment inside TitleBarActivity, passing the masked number under
                // phone_number and the restored user under NO_PHONE_USER, the keys that fragment
                // reads back.
                Bundle bd = new BundleWidth().with("targetClass", UnBundingFragment.class).with("phone_number", sbPhone.toString()).with("NO_PHONE_USER", mLoginModel).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bd);
                mTowDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.register_Frg_Get_Code_Tv)
    public void getTextCode() {
        // The text path passes type 0 and does not check isCountdown itself; the voice path passes
        // 1.
        getMobileCodeType(0);
    }

    @OnClick(R.id.findPwd_Tv_Get_Voice_Code)
    public void getVoiceCode() {
        // Voice codes are requested only while no countdown is running; otherwise the user is told
        // not to request again.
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
     * 绑定手机
     */
    @OnClick(R.id.register_Frg_Next_Btn)
    public void BindPhone() {
        final String code = mCodeEt.getText().toString().trim();

        // The code must be exactly six characters after trimming; for example, " 12345 " trims to
        // five characters and is rejected.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtils.show(mContext, "请输入6位验证码");
            return;
        }


        // With nothing checked, getCheckedRadioButtonId returns -1 and no view is found, so model
        // ends up null and the user is asked to choose an account.
        View checkedRadioButton = rgAccounts.findViewById(rgAccounts.getCheckedRadioButtonId());
        final LoginModel model = checkedRadioButton == null ? null : (LoginModel) checkedRadioButton.getTag();
        if (model == null) {
            Toast.makeText(getActivity(), "您没有选择账号", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("csl:", "(" + mLoginModel.getUesrId() + "," + mLoginModel.getUserNickName() + ")" + "(" + model.getUesrId() + "," + model.getUserNickName() + ")");

        // The request carries the chosen account's id, not necessarily the restored user's, plus
        // the stored key code and the typed code.
        UnBindAction action = new UnBindAction(model.getUesrId(), LoginUserSp.getInstance().getKeyCode(mContext), code);
        showLoading("绑定中...");
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // A null entry counts as failure. On success the tips view is shown, and
                // SaveUserInfo runs with the chosen model 1500 ms later.
                if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                    successTips.setVisibility(View.VISIBLE);
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SaveUserInfo(model);
                        }
                    }, 1500);
                } else {
                    ToastUtils.show(mContext, "绑定失败");
                }
                // hideLoading runs in both branches, before the delayed save fires.
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Clears any loading indicator still showing when the fragment returns to the foreground,
        // for example after coming back from the activity the skip dialog opened.
        hideLoading();

    }


    /**
     * 初始化数据
     */
    private void initInfo() {
        tvNickname.setText(mLoginModel.getUserNickName());
        sbPhone = new StringBuffer();
        if (mLoginModel != null && !TextUtils.isEmpty(mLoginModel.getUserMobile())) {
            for (int i = 0; i < mLoginModel.getUserMobile().length(); i++) {
                // Indices 3 to 7 become asterisks, so an 11-digit number such as 12345678901 shows
                // as 123*****901. A number of three digits or fewer is left unmasked.
                if (i >= 3 && i <= 7) {
                    sbPhone.append("*");
                } else {
                    sbPhone.append(mLoginModel.getUserMobile().charAt(i));
                }
            }
            String account = "";
            if (mLoginModel.getAccounts() != null) {
                for (LoginModel model : mLoginModel.getAccounts()) {
                    account += model.getUserNickName() + "、";
                }
            }


            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // The first button stands for the restored user itself. It is labelled with the user's
            // nickname and checked by default, so BindPhone has a choice even if the user touches
            // nothing.
            RadioButton tempButton = (RadioButton) inflater.inflate(
                    R.layout.item_accounts, null);
            tempButton.setText("账号" + mLoginModel.getUserNickName());
            rgAccounts.addView(tempButton, LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // 默认选中量第一个
            tempButton.setChecked(true);
            // 把账号信息保存到tag中
            tempButton.setTag(mLoginModel);
            if (mLoginModel.getAccounts() != null) {
                // Each linked account gets its own unchecked button, labelled with its real name
                // rather than its nickname and tagged with its LoginModel.
                for (LoginModel i : mLoginModel.getAccounts()) {
                    tempButton = (RadioButton) inflater.inflate(R.layout.item_accounts, null);
                    tempButton.setText("账号" + i.getUserRealName());
                    rgAccounts.addView(tempButton, LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    tempButton.setTag(i);
                }
            }
            // The buttons and this label are filled only when the user has a mobile. Otherwise the
            // group stays empty, and BindPhone reports that no account is chosen.
            tv_phone.setText("当前绑定手机号码:" + sbPhone.toString());
        }

    }
}
