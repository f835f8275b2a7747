/*
 * Runs the login screen, with two ways in: account and password sent through LoginAction, or a QQ,
 * WeChat or Weibo sign-in through WebSharedUtils followed by a ThirdISAction check of the returned
 * openId. Both paths end in onLoginSuccess when the server returns data. That method routes by
 * linked accounts and mobile number to an unbind screen, to the main NavigatorActivity with
 * session values stored in DragonApp, or to a bind-phone dialog. If the server has no data for a
 * third-party account, the platform profile plus the openId kept in a field are bundled for
 * BindAccountFragment. A loading indicator spans each request, and the callbacks hide it.
 */
package com.miverix.lulu.view.login;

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
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;
import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.lib.tools.Logger;
import com.yl.share.util.WebSharedUtils;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.login.LoginAction;
import com.miverix.lulu.data.action.login.ThirdISAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.event.CloseEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.login.change.BindPhoneFragment;
import com.miverix.lulu.view.login.change.UnBindPhoneFragment;
import com.miverix.lulu.view.login.findpwd.FindPasswordFragment;
import com.miverix.lulu.view.login.register.BindAccountFragment;
import com.miverix.lulu.view.login.register.RegisterFragment;
import com.miverix.lulu.view.main.NavigatorActivity;
import com.miverix.lulu.view.widget.DialogTwoChoose;

import java.util.Map;

/**
 * 登录
 */
public class LoginFragment extends AbsThemeFragment {
    Logger logger = Logger.getLogger(LoginFragment .class);

    /**
     * These fields are non-private so the generated injector can assign them, and reset sets them
     * back to null.
     */
    @InjectView(R.id.login_Frg_Account_Et) protected EditText mAccountEt;
    @InjectView(R.id.login_Frg_Pwd_Et) protected EditText mPwdEt;
    @InjectView(R.id.login_Frg_Pwd_Visible) protected ImageView mPwdVisible;
    @InjectView(R.id.clear_account_iv) protected ImageView clearAccount;
    @InjectView(R.id.clear_pwd_iv) protected ImageView clearPwd;

    /**
     * Restored under the key "NEED_BACK". It shows or hides the back button and, when false,
     * allows the account field to be prefilled.
     */
    @Restore("NEED_BACK") protected boolean needBack;

    private WebSharedUtils webSharedUtils;

    /**
     * This layout must contain every id the injector requires, or injection fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }


    @Override
    protected void afterCreate(Bundle state) {
        super.afterCreate(state);
        setVisibleBack(needBack);
        setTitle(R.string.login);
        // The right-hand "跳过" action goes straight to NavigatorActivity. It posts a sticky
        // CloseEvent so subscribers that register later still receive it, then finishes this
        // activity.
        setRightTitle("跳过",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, NavigatorActivity.class));
                EventBus.getDefault().postSticky(new CloseEvent());
                LoginFragment.this.getActivity().finish();
            }
        });

        // Prefill only when no back button is shown and the stored real name lacks "temp". The
        // stored phone is used unless it is empty or "0", so a stored "0" gives an empty field.
        if (!needBack && !DragonApp.INSTANCE.getUserRealName().contains("temp")){
            mAccountEt.setText(!TextUtils.isEmpty(DragonApp.INSTANCE.getMemberPhone())&&!DragonApp.INSTANCE.getMemberPhone().equals("0")?
                    DragonApp.INSTANCE.getMemberPhone():"");
            // Puts the cursor after the prefilled text.
            mAccountEt.setSelection(mAccountEt.getText().length());
        }
        webSharedUtils = new WebSharedUtils(mContext, R.mipmap.ic_launcher);
        setClearShow(mAccountEt,clearAccount);
        setClearShow(mPwdEt, clearPwd);
        // The account text was set before setClearShow ran, so the clear icon is shown here
        // directly for a prefilled account.
        if (!TextUtils.isEmpty(mAccountEt.getText()))
            clearAccount.setVisibility(View.VISIBLE);
    }

    /**一键删除账号*/
    @OnClick(R.id.clear_account_iv)
    public void clearAccount() {
        // The one-argument clearAccount overload empties the given field. clearPwd reuses it for
        // the password field.
        clearAccount(mAccountEt);
    }

    /**一键删除密码*/
    @OnClick(R.id.clear_pwd_iv)
    public void clearPwd() {
        clearAccount(mPwdEt);
    }
    /**
     * Both inputs are trimmed before the empty check. An account of "   " trims to "" and shows
     * the toast instead of sending a request.
     */
    @OnClick(value = { R.id.login_Frg_Login_Btn, R.id.login_Frg_Register_Tv, R.id.login_Frg_Fogot_Pwd_Tv })
    public void OnClickListen(View view) {
        switch (view.getId()) {
            case R.id.login_Frg_Login_Btn:
                String account = mAccountEt.getText().toString().trim();
                String pwd = mPwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
                    ToastUtils.show(mContext, R.string.phone_and_pw_is_illegal);
                } else {
                    loginRemote(account, pwd);
                }
                break;
            case R.id.login_Frg_Register_Tv:
                go(RegisterFragment.class);
                break;
            case R.id.login_Frg_Fogot_Pwd_Tv:
                go(FindPasswordFragment.class);
                break;
        }
    }
    @OnClick(R.id.login_Frg_QQ_Login_Iv)
    public void tvQQClick(View v) {
        // The thirdType string is sent to ThirdISAction and also compared against "WeiXin" when
        // the profile arrives.
        getThirdLogin(SHARE_MEDIA.QQ, "QQ");
    }

    @OnClick(R.id.login_Frg_Weixin_Login_Iv)
    public void tvWeixinClick(View v) {
        getThirdLogin(SHARE_MEDIA.WEIXIN, "WeiXin");
    }

    @OnClick(R.id.login_Frg_Weibo_Login_Iv)
    public void tvWeiboClick(View v) {
        getThirdLogin(SHARE_MEDIA.SINA, "Weibo");
    }
    @OnClick(R.id.login_Frg_Pwd_Visible)
    public void ivPwdClick(View v) {
        setHideShowPwd(mPwdEt,mPwdVisible);
    }


    /**
     * Set by onLoginComplete and read later by onGettingInfoSuccess, so the profile bundle carries
     * the id from the most recent sign-in.
     */
    private String openId = "";

    /**
     * 第三方登录
     */
    public void getThirdLogin(SHARE_MEDIA share_media, final String thirdType) {
        // Starts the platform sign-in for share_media. The listener below receives the sign-in and
        // profile callbacks.
        webSharedUtils.SoftWareLogin(share_media);
        webSharedUtils.setSoftwareLoginListen(new WebSharedUtils.SoftwareLoginListen() {
            @Override
            public void onLoginStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onLoginError(SocializeException e, SHARE_MEDIA share_media) {
                ToastUtils.show(mContext, "第三方登录出现错误");
                hideLoading();
            }

            @Override
            public void onLoginComplete(Bundle value, SHARE_MEDIA share_media, String openId) {
                // The loading indicator is shown only for a non-empty openId, but checkThirdInfo
                // runs either way.
                LoginFragment.this.openId = openId;
                if (!TextUtils.isEmpty(openId))
                    showLoading("获取中....");
                checkThirdInfo(share_media, openId, thirdType);

            }

            @Override
            public void onLoginCancel(SHARE_MEDIA share_media) {
                ToastUtils.show(mContext, "取消第三方登录");
                hideLoading();
            }

            @Override
            public void onGettingInfoStart() {

            }

            @Override
            public void onGettingInfoSuccess(final int statusCode, final Map<String, Object> info) {
                // Concatenating with "" turns a missing key into the text "null". For example, an
                // absent gender becomes "null" rather than a null reference.
                String profile_image_url = "" + info.get("profile_image_url");
                String screen_name = "" + info.get("screen_name");
                String gender = "" + info.get("gender");
                // WeChat profiles use the keys headimgurl, nickname and sex, so the generic values
                // are replaced.
                if (thirdType.equals("WeiXin")) {
                    profile_image_url = "" + info.get("headimgurl");
                    screen_name = "" + info.get("nickname");
                    gender = "" + info.get("sex");
                }
                // This bundle carries the profile, openid and third_type into BindAccountFragment,
                // which opens through JumpToActivity.jumpToTitle.
                Bundle selectCitytoBind = new BundleWidth()
                        .with("profile_image_url", profile_image_url)
                        .with("screen_name", screen_name)
                        .with("openid", openId)
                        .with("third_type", thirdType)
                        .with("gender", gender).get();
                JumpToActivity.jumpToTitle(LoginFragment.this, BindAccountFragment.class, selectCitytoBind);
            }
        });
    }

    /**
     * 检查第三方账号是否已有登录信息，没有则获取第三方用户信息去绑定账号，有则登录成功
     */
    private void checkThirdInfo(final SHARE_MEDIA share_media, String openid, final String type) {
        // Three outcomes follow. Success with no data requests the platform profile for account
        // binding, success with data logs in, and a failed entry shows the server's message.
        ThirdISAction thirdISAction = new ThirdISAction(openid, type);
        postAction(thirdISAction, new RequestCallback<BaseEntry<LoginModel>>() {
            @Override
            public void onSuccess(BaseEntry<LoginModel> loginModelBaseEntry) {
                // A null entry only hides the loading dialog.
                if (null != loginModelBaseEntry) {
                    if (loginModelBaseEntry.isSuccess()) {
                        LoginModel mdata = loginModelBaseEntry.getMdata();
                        if (mdata == null) {
                            webSharedUtils.onGettingUserInfo(share_media);
                        } else {
                            onLoginSuccess(loginModelBaseEntry);
                        }
                    } else {
                        ToastUtils.show(getActivity(), loginModelBaseEntry.getErrorMessge());
                    }
                }
                // Runs after every non-null outcome, so it also hides the loading left by
                // onLoginSuccess's bind-phone dialog branch.
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    /**登录远程*/
    private void loginRemote(String realName, String passWord) {
        LoginAction loginAction = new LoginAction(realName, passWord);
        // Loading is shown before the request. On a successful entry it stays up until
        // onLoginSuccess hides it or leaves the screen.
        showLoading("正在登录...");
        postAction(loginAction, new RequestCallback<BaseEntry<LoginModel>>() {
            @Override
            public void onSuccess(BaseEntry<LoginModel> o) {
                // A null entry and an unsuccessful one both give the same generic "登录失败" toast.
                if (null != o && o.isSuccess()) {
                    onLoginSuccess(o);

                } else {
                    ToastUtils.show(getActivity(), "登录失败");
                    hideLoading();
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }
    //登录成功
    private void onLoginSuccess(BaseEntry<LoginModel> o) {
        // getMdata() is read without a null check, so callers must pass an entry that carries
        // data.
        String userMobile = o.getMdata().getUserMobile();
        // The branch order matters. Linked accounts are handled first, then a complete mobile
        // number, then an empty number or "0". Any other mobile value hides loading and reports a
        // failure.
        if (o.getMdata().getAccounts()!=null&& o.getMdata().getAccounts().size()!=0){
            // Shows the UnBindPhoneFragment in TitleBarActivity, passing the whole model under
            // "NO_PHONE_USER".
            hideLoading();
            Bundle targetFragment = new BundleWidth()
                    .with("targetClass", UnBindPhoneFragment.class)
                    .with("NO_PHONE_USER", o.getMdata()).get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class,targetFragment);
        }else if (userMobile!=null&&userMobile.length()==11){
            // The server's session values are copied into the DragonApp singleton. The mobile is
            // stored as both real name and member phone, which the prefill in afterCreate later
            // reads.
            DragonApp.INSTANCE.setSociatyId(o.getMdata().getSociaty_id());
            DragonApp.INSTANCE.setUserId(o.getMdata().getUesrId());
            DragonApp.INSTANCE.setToken(o.getMdata().getToken());
            DragonApp.INSTANCE.setPassword(o.getMdata().getMemberPassword());
            DragonApp.INSTANCE.setAvatar(o.getMdata().getAvatar());
            DragonApp.INSTANCE.setUserNickName(o.getMdata().getUserNickName());
            DragonApp.INSTANCE.setUserRealName(o.getMdata().getUserMobile());
            DragonApp.INSTANCE.setMemberSign(o.getMdata().getMemberSign());
            DragonApp.INSTANCE.setYesActiveNum(o.getMdata().getYes_active_num());
            DragonApp.INSTANCE.setIsVisitor(0);
            DragonApp.INSTANCE.setCSOpen(false);
            DragonApp.INSTANCE.setMemberPhone(o.getMdata().getUserMobile());
            // uninit runs after the new values are stored and before the database is opened with
            // the user id as a string.
            DragonApp.INSTANCE.uninit();
            DatabaseManager.instance().initDB(mContext.getApplicationContext(),o.getMdata().getUesrId()+"");
            // Unlike the skip action, this CloseEvent is not sticky, so only subscribers
            // registered at this moment receive it.
            EventBus.getDefault().post(new CloseEvent());
            startActivity(new Intent(mContext, NavigatorActivity.class));
            getActivity().finish();
        }else if (TextUtils.isEmpty(o.getMdata().getUserMobile())||o.getMdata().getUserMobile().equals("0")){
            // "No,我先看看" calls VisitorLogin(false), and "Oh~马上去" opens BindPhoneFragment with the
            // model. Both then dismiss the dialog.
            final DialogTwoChoose twoChoose = new DialogTwoChoose(mContext,"绑定手机后才能进入UU喔~~","No,我先看看","Oh~马上去");
            twoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {
                @Override
                public void Cancel(View v) {
                    VisitorLogin(false);
                    twoChoose.dismiss();
                }

                @Override
                public void Submit(View v) {
                    Bundle targetFragment = new BundleWidth()
                            .with("targetClass", BindPhoneFragment.class)
                            .with("NO_PHONE_USER",o.getMdata()).get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class,targetFragment);
                    twoChoose.dismiss();
                }
            });
            twoChoose.showDialog();
        }else {
            // Reached when the mobile is non-empty, not "0", and not 11 characters long, for
            // example "12345".
            hideLoading();
            ToastUtils.show(getActivity(), "登录失败");
        }

    }


}
