/*
 * Login screen. onCreate resets the stored user id, prepares a loading dialog and fills the
 * account, password, avatar and checkboxes from saved data, then starts an update check through
 * NotificationHelper. onClickLogin acts on the clicked view's id: it toggles password visibility,
 * ticks save-password when auto-login is ticked, opens the register or find-password screen, or
 * calls login. login checks both fields, shows the loading dialog and sends the login request with
 * the application's channel, and LoginCallback handles the reply.
 */
package com.miverix.lulu.ui.aty.user;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.SharedPrefs;
import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.ClearEditText;
import com.belvaro.lulu.widget.RoundImageView;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.update.NotificationHelper;
import com.miverix.lulu.utils.UserManager;

/**
 * 
 * Description登录界面
 */
public class LoginActivity extends BaseActivity {
    @InjectView(R.id.login_userAccount)
    protected ClearEditText userAccount;
    @InjectView(R.id.main_middle)
    protected RelativeLayout mainMiddle;
    @InjectView(R.id.login_psdimg)
    public ImageView login_psdimg;
    @InjectView(R.id.login_userPwd)
    protected ClearEditText userPwd;
    @InjectView(R.id.login_save_pwd)
    protected CheckBox savePwd;
    @InjectView(R.id.login_imgcode)
    public ImageView login_img;
    @InjectView(R.id.userhead_view)
    protected RoundImageView userImg;
    @InjectView(R.id.login_auto)
    protected CheckBox autoLogin;

    protected LoadingDialog loadingDialog;
    // 更新接口需要类的支持
    private NotificationHelper updateManager;
    /**
     * These two handlers are not assigned anywhere in this class, so both are null when they reach
     * NotificationHelper.
     */
    private Handler updateHandler;
    private Handler checkHandler;
    /**
     * Loaded from saved values in initData and overwritten with the typed text in login.
     */
    String account;
    String password;
    String userImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Sets the stored user id to -1 each time this screen is created, before any saved data is
        // read.
        UserManager.getInstance().setUserId(mContext, -1);
        loadingDialog = new LoadingDialog(this);
        // Touches outside the dialog do not close it.
        loadingDialog.setCanceledOnTouchOutside(false);
        // Selected here means the first eye tap in onClickLogin switches the password to plain
        // text; initData sets the same state again.
        login_psdimg.setSelected(true);
        initData();

        // The update check runs after initData, so the saved values are already shown.
        updateManager = new NotificationHelper(this, (NotificationManager) getSystemService(NOTIFICATION_SERVICE), updateHandler, checkHandler);
        updateManager.checkUpdate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initData() {
        account = UserManager.getInstance().getAccount(mContext);
        password = UserManager.getInstance().getPassword(mContext);
        // The avatar path comes from the "userinfo" preferences, and 56 is passed to ImageLoader
        // with it.
        userImagePath = SharedPrefs.getValue(mContext, "userinfo", "userimg");
        ImageLoader.loadImage(mContext, userImagePath, userImg, 56);
        // The watcher is added before setText, so restoring the saved account also reaches it.
        userAccount.addTextChangedListener(new UserAccountWatcher(this));
        // An empty saved account or password leaves that field as the layout set it.
        if (!TextUtils.isEmpty(account)) {
            userAccount.setText(account);
        }
        if (!TextUtils.isEmpty(password)) {
            userPwd.setText(password);
        }
        // Both checkboxes show the saved preferences; whether they are stored again on login is up
        // to code outside this class.
        savePwd.setChecked(UserManager.getInstance().isSavePassword(this));
        autoLogin.setChecked(UserManager.getInstance().isAutoLogin(this));
        login_psdimg.setSelected(true);
    }

    /**
     * login_imgcode is listed here but has no case in the switch, so a tap on it does nothing.
     */
    @OnClick({R.id.login_btn, R.id.login_psdimg, R.id.login_regist_btn, R.id.login_find_psd, R.id.login_imgcode, R.id.login_auto})
    public void onClickLogin(View view) {
        switch (view.getId()){
        case R.id.login_psdimg:
            if (login_psdimg.isSelected()){
                userPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                userPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            login_psdimg.setSelected(!login_psdimg.isSelected());
            break;
        case R.id.login_auto:
            // Ticking auto-login also ticks save-password; unticking auto-login leaves
            // save-password unchanged.
            if (autoLogin.isChecked()) {
                savePwd.setChecked(true);
            }
            break;
        case R.id.login_btn:
            login();
            break;
        case R.id.login_regist_btn:
            ActivityLauncher.start(mContext, RegisterPhoneActivity.class);
            break;
        case R.id.login_find_psd:
            ActivityLauncher.start(mContext, FindPwdActivity.class);
            break;
        }
    }

    final void login() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        account = userAccount.getText().toString().trim();
        password = userPwd.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mContext, "帐号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(mContext, "密码不能为空");
            return;
        }
        MyApplication app = (MyApplication) getApplication();
        
        // The dialog opens only after both checks pass, so empty input never shows it.
        loadingDialog.show();
        // The channel comes from the MyApplication instance, so getApplication() must return that
        // type or the cast fails.
        ApiRequest loginRequest = RequestBuilder2.login(account, password, app.channel);
        // LoginCallback receives the activity, so it can reach this screen's state when the reply
        // arrives.
        vhttp.request(loginRequest.url, loginRequest.params, 0, new LoginCallback(this));
    }
}
