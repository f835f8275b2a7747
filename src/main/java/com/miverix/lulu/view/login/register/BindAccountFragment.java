/*
 * Binds a third-party login to a phone number. The third-party identity (openid, type, avatar,
 * screen name, gender) is restored from the fragment's arguments. A text or voice code request
 * goes through getMobileCode, which saves the server's key code in LoginUserSp. nextClick then
 * sends that key code with the phone, the typed code and the identity in LoginThirdAction. On
 * success, onLoginSuccess copies the login data into DragonApp and fetches power codes. The
 * new_member flag then opens either the password setup screen or the main navigator. phoneNum is
 * re-read from the phone field by every click handler, so it always reflects the latest entry.
 */
package com.miverix.lulu.view.login.register;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.tools.LoginUserSp;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.login.GetCodeAction;
import com.miverix.lulu.data.action.login.LoginThirdAction;
import com.miverix.lulu.data.action.sociaty.PowerCodesAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.event.CloseEvent;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.login.base.AbsRegisterFragment;
import com.miverix.lulu.view.main.NavigatorActivity;
import com.miverix.lulu.view.widget.DialogTitleContentOneBtn;

/**
 * 第三方登录绑定手机界面
 */

public class BindAccountFragment extends AbsRegisterFragment {

    @InjectView(R.id.login_Frg_Phone_Et)
    protected EditText mEtPhone;

    @InjectView(R.id.register_Frg_Verify_Et)
    protected EditText mEtVerifyCode;

    @InjectView(R.id.register_Frg_Get_Code_Tv)
    protected TextView mTvVerifyCode;


    @InjectView(R.id.iv_photo)
    protected SimpleDraweeView mIvPhoto;
    @InjectView(R.id.tv_nickname)
    protected TextView mTvNickname;
    @InjectView(R.id.tv_alter_msg)
    protected TextView mTvAlterMsg;

    /**
     * Restored under the key "openid". This and the other four restored values are passed
     * unchanged to LoginThirdAction.
     */
    @Restore("openid")
    protected String openId;

    @Restore("profile_image_url")
    protected String profileImageUrl;

    @Restore("screen_name")
    protected String screenName;

    @Restore("third_type")
    protected String thirdType;

    @Restore("gender")
    protected String gender;


    //发送验证码到的手机
    protected String phoneNum;


    /**
     * Supplies the get-code TextView to AbsRegisterFragment as its retry button.
     */
    @Override
    protected TextView bindRetryVerifyCodeButton() {
        return mTvVerifyCode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_auth;
    }


    @OnClick(R.id.register_Frg_Get_Code_Tv)
    protected void getCode(View v) {

        // Appending "" turns the Editable into a String. An empty value, or one that
        // Utils.isMobileNO refuses, gets a toast, and no request is sent.
        phoneNum = mEtPhone.getText() + "";
        // getCode passes type "0" and getVoice passes "1"; both requests go through getMobileCode.
        if (!TextUtils.isEmpty(phoneNum) && Utils.isMobileNO(phoneNum)) {
            //开始获取验证码
            getMobileCode(phoneNum, "0");
        } else {
            ToastUtils.show(mContext, "请输入正确的手机号码");
        }
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("第三方账号登录");
        // screenName comes from the restored arguments. If it is absent, string concatenation
        // prints "null" in both texts.
        mTvAlterMsg.setText("亲爱的" + screenName + "，绑定手机后即可登录UU：");
        mTvNickname.setText(screenName);


        // ImageLoader.display loads the restored third-party avatar URL into the SimpleDraweeView.
        ImageLoader.display(profileImageUrl, mIvPhoto);
    }


    @OnClick(R.id.findPwd_Tv_Get_Voice_Code)
    protected void getVoice() {
        // While isCountdown is true from an earlier request, a new request is refused with a
        // toast. Here only emptiness of the phone field is checked before sending.
        if (isCountdown == false) {
            phoneNum = mEtPhone.getText() + "";
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.show(mContext, "电话号码不能为空");
            } else {

                getMobileCode(phoneNum, "1");
            }
        } else {
            //重复获取
            ToastUtils.show(mContext, "请不要重复获取");
        }
    }

    @OnClick(R.id.register_Frg_Next_Btn)
    protected void nextClick(View v) {

        // The phone is read again at submit time, so the number sent is whatever is typed now,
        // which may differ from the one the code was sent to.
        phoneNum = mEtPhone.getText() + "";
        String codeNum = mEtVerifyCode.getText().toString();

        // The checks run phone first, then code, so at most one toast appears per click.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show(mContext, "电话号码不能为空");
        } else if (TextUtils.isEmpty(codeNum)) {
            ToastUtils.show(mContext, "验证码不能为空");
        } else {
            checkMobileCode(phoneNum, codeNum);

        }


    }

    /**
     * Shows a loading indicator and posts GetCodeAction. The key code in the reply is saved before
     * the success flag is checked, and the countdown starts only on a successful reply.
     */
    private void getMobileCode(String phoneNum, String type) {

        GetCodeAction mAction = new GetCodeAction(phoneNum, type);
        showLoading("获取中...");
        postAction(mAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {

                // checkMobileCode reads this value back from LoginUserSp and sends it with the
                // bind request.
                LoginUserSp.getInstance().saveKeyCode(mContext, stringBaseEntry.getMdata());


                hideLoading();
                if (stringBaseEntry.isSuccess()) {
                    startCountDown();
                }

            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * Hides any loading indicator still showing when the fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
    }

    private void checkMobileCode(String phoneNum, String codeNum) {

        // Sends the five restored identity values, the phone, the typed code, the key code saved
        // by getMobileCode and the app's version code.
        LoginThirdAction loginThirdAction = new LoginThirdAction(openId, thirdType, profileImageUrl,
                screenName, gender, phoneNum, codeNum, LoginUserSp.getInstance().getKeyCode(mContext), Utils.getVersionCode(mContext));

        showLoading("努力加载中...");
        postAction(loginThirdAction, new RequestCallback<BaseEntry<LoginModel>>() {
            @Override
            public void onSuccess(BaseEntry<LoginModel> o) {
                final LoginModel model = o.getMdata();

                // Session data is stored in DragonApp before either dialog opens, so the following
                // screen already sees the logged-in user.
                onLoginSuccess(o);//获取登录信息
                // When new_member is 1, the user goes to BindPwdFragment with this LoginModel
                // under MEMBER_INFO, which that fragment restores to get the user id. Any other
                // value shows a short confirmation and then goes to the navigator.
                if (model.getNew_member() == 1) {//首次登陆,设置登录密码
                    final DialogTitleContentOneBtn dialog = new DialogTitleContentOneBtn(mContext, "绑定成功！", "设置属于你的UU密码，手机一键登录更快捷哦~", "确定", false);
                    dialog.setOneBtnListen(new DialogTitleContentOneBtn.CancelAndSubmitListen() {
                        @Override
                        public void Submit(View view) {

                            Bundle bundle;
                            //跳转到设置登录密码界面
                            bundle = new BundleWidth()
                                    .with("targetClass", BindPwdFragment.class)
                                    .with("MEMBER_INFO", model)
                                    .get();
                            // The bundle names BindPwdFragment as targetClass for
                            // TitleBarActivity. Finishing the current activity keeps the back
                            // button from returning to the bind form.
                            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                            getActivity().finish();
                        }
                    });

                    // A tap outside does not close this dialog, so the user must press 确定 to
                    // continue.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.showDialog();

                } else {//绑定成功
                    final DialogTitleContentOneBtn dialog = new DialogTitleContentOneBtn(mContext, "绑定成功！");
                    dialog.showDialog();

                    //延时2秒消失
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Dismissing after 2000 ms fires the dismiss listener below, which
                            // performs the navigation.
                            dialog.dismiss();
                        }
                    }, 2000);


                    // The listener is attached right after postDelayed is scheduled but well
                    // before the delay ends, so the timed dismiss still reaches it.
                    dialog.setOnDismissListener(
                            new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    // CloseEvent is posted before opening NavigatorActivity, so
                                    // subscribers such as the earlier login screens can close.
                                    EventBus.getDefault().post(new CloseEvent());
                                    JumpToActivity.jumpToClose(mContext, NavigatorActivity.class);

                                }
                            }
                    );
                }

                hideLoading();

            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });


    }

    /**
     * 服务端返回数据成功后设置返回数据到全局变量
     *
     * @param o
     */
    private void onLoginSuccess(BaseEntry<LoginModel> o) {

        // Copies the token, ids, password, avatar, nickname, sign and active count from the reply
        // into DragonApp. The visitor flag is set to 0 and CS to false.
        String token = o.getMdata().getToken();

        long id = o.getMdata().getUesrId();
        DragonApp.INSTANCE.setSociatyId(o.getMdata().getSociaty_id());
        DragonApp.INSTANCE.setUserId(id);
        DragonApp.INSTANCE.setToken(token);
        DragonApp.INSTANCE.setPassword(o.getMdata().getMemberPassword());
        DragonApp.INSTANCE.setAvatar(o.getMdata().getAvatar());
        DragonApp.INSTANCE.setUserNickName(o.getMdata().getUserNickName());
        DragonApp.INSTANCE.setUserRealName(o.getMdata().getUserMobile());
        DragonApp.INSTANCE.setIsVisitor(0);
        DragonApp.INSTANCE.setMemberSign(o.getMdata().getMemberSign());
        DragonApp.INSTANCE.setYesActiveNum(o.getMdata().getYes_active_num());
        DragonApp.INSTANCE.setCSOpen(false);

        // Called last because PowerCodesAction reads the sociaty id that was just stored above.
        getPowerCodes();
    }

    private void getPowerCodes() {

        PowerCodesAction action = new PowerCodesAction(DragonApp.INSTANCE.getUserId_2(), DragonApp.INSTANCE.getSociatyId());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> o) {
                // A null or unsuccessful reply stores an empty string. A request failure leaves
                // the earlier power codes unchanged.
                if (o != null && o.isSuccess()) {
                    DragonApp.INSTANCE.setPowerCodes(o.getMdata());
                } else {
                    DragonApp.INSTANCE.setPowerCodes("");
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
            }
        });
    }

}
