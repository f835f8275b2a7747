/*
 * Main settings menu whose rows open sub-screens (voice, user detail, message reminders, privacy,
 * chat settings), request a version check, open the about page in a web view, or ask to confirm
 * logout. The installed version name is shown in a text view. User info is requested every time
 * the screen resumes. Logout closes open activities, ends the session, stops the IM connection and
 * opens the login screen.
 */
package com.miverix.lulu.ui.activity.user;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.im.imservice.manager.IMServiceManager;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.ui.activity.login.LoginActivity;
import com.miverix.lulu.ui.activity.single.WebViewActivity;
import com.miverix.lulu.ui.aty.my.seting.NewMsgCallActivity;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;
import com.miverix.lulu.utils.LoginChecker;
import com.miverix.lulu.view.start.FinishActivity;

/**
 *  全局设置页面
 */
public class SettingActivity extends BActivity implements View.OnClickListener {
    protected LinearLayout mainContainer;
    private LinearLayout        userLayout,
                                exitLayout,
                                newMessageLayout,
                                secrectSaftyLayout,
                                chatSettingLayout,
                                appUpdateLayout,
                                aboutUsLayout,
                                voiceSettingLayout;
    /**
     * Created in initVersion on the thread running initViews, so posted runnables run on that
     * thread's looper.
     */
    private Handler handler;
    protected TextView versionText;
    /**
     * Stays null if reading the package info throws, and the version text is then set to null.
     */
    String currentVersion;
    ConfirmDialog exitDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_seting;
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // findViews must come before bindClickListeners and initVersion, because both use the
        // views it assigns.
        findViews();
        bindClickListeners();
        initVersion();
        setLeftTextButton("设置");
    }

    private void findViews(){
        mainContainer = (LinearLayout) findView(R.id.main_container);
        userLayout = (LinearLayout) findView(R.id.setting_user);
        exitLayout = (LinearLayout) findView(R.id.seting_page_exit_tv);
        newMessageLayout = (LinearLayout) findView(R.id.seting_new_message_call);
        secrectSaftyLayout = (LinearLayout) findView(R.id.seting_secrect_and_safety);
        chatSettingLayout = (LinearLayout) findView(R.id.seting_lay_chat_seting);
        appUpdateLayout = (LinearLayout) findView(R.id.seting_lay_app_update);
        aboutUsLayout = (LinearLayout) findView(R.id.seting_lay_about_us);
        voiceSettingLayout = (LinearLayout) findView(R.id.seting_lay_voice_seting);

        versionText = (TextView) findView(R.id.seting_lay_now_version);
    }

    private void bindClickListeners(){
        userLayout.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        newMessageLayout.setOnClickListener(this);
        secrectSaftyLayout.setOnClickListener(this);
        chatSettingLayout.setOnClickListener(this);
        appUpdateLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        voiceSettingLayout.setOnClickListener(this);
    }

    private void initVersion(){
        handler = new Handler();

        try {
            currentVersion = getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts the text update with a delay of 1 ms instead of setting it directly.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                versionText.setText(currentVersion);
            }
        }, 1);
    }

    @Override
    public void onClick(View v) {
        if (!LoginChecker.getInstance().isLogin(context)) {
            switch (v.getId()) {
                case R.id.seting_lay_voice_seting:
                    ActivityLauncher.start(context, VoiceBallSetting.class);
                    break;
                case R.id.setting_user:
                    ActivityLauncher.start(this, MyDetailActivity.class);
                    break;
                case R.id.seting_new_message_call:
                    // Launches the NewMsgCallActivity imported from the ui.aty.my.seting package,
                    // not the one in this package.
                    ActivityLauncher.start(context, NewMsgCallActivity.class);
                    break;
                case R.id.seting_secrect_and_safety:
                    ActivityLauncher.start(context, SecrectSaftyActivity.class);
                    break;
                case R.id.seting_lay_chat_seting:
                    ActivityLauncher.start(context, ChatingSetActivity.class);
                    break;
                case R.id.seting_lay_app_update:
                    update();
                    break;
                case R.id.seting_lay_about_us:
                    //关于我主页
                    Bundle bundle = new Bundle();
                    // WebViewActivity reads the page address and title from the "url" and "title"
                    // bundle keys.
                    bundle.putString("url", "http://m.voiceapp.example/");
                    bundle.putString("title", "关于撸撸");
                    ActivityLauncher.start(context, WebViewActivity.class, bundle);
                    break;
                case R.id.seting_page_exit_tv:
                    showExitDialog();
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Sends the version check with the R.string.loading text as the request message. None of the
     * callbacks act on the result.
     */
    private void update() {
        ApiRequest request = HttpApi.AccountApi.getInstance().checkVersion();

        utils.request(context, getPageDelegate(), request.url, request.params, getString(R.string.loading), new ResponseListener() {
            @Override
            public void onStart(DbQuery dbQuery) {

            }

            @Override
            public void onSuccess(DbQuery dbQuery) {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, DbQuery dbQuery) {

            }
        });

    }

     /**
      * getPackageInfo throws NameNotFoundException for an unknown package. initVersion catches any
      * exception from this method.
      */
     public String getVersionName() throws Exception {

        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        return packageInfo.versionName;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after initViews.
        loadUserInfo();
    }

    private void loadUserInfo() {
        ApiRequest request = HttpApi.UserApi.getInstance().requestUserInfo(UserSession.getInstance().getUserId());
        utils.request(context, getPageDelegate(), request.url, request.params, "", new ResponseListener() {
            @Override
            public void onStart(DbQuery dbQuery) {
            }

            @Override
            public void onSuccess(DbQuery dbQuery) {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, DbQuery dbQuery) {

            }
        });
    }

    private void showExitDialog() {
        // Logout runs only from the confirm button. Cancelling just closes the dialog.
        exitDialog = new ConfirmDialog(context, "确定退出账号？", "取消", "确定");
        exitDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                logout();
            }
        });
        exitDialog.show();
    }

    /**
     * Steps run in a fixed order: open activities are closed, the user session is logged out, IM
     * login is disabled, the IM connection is disconnected, and the login screen is started from
     * this activity.
     */
    final void logout() {

        // 关闭当前所有打开的activity
        FinishActivity.exitApp(this);

        UserSession.getInstance().logout(this);

        IMServiceManager.getInstance().setLoginEnabled(false);
        IMServiceManager.getInstance().disconnect();

        ActivityLauncher.start(this, LoginActivity.class);
    }

}
