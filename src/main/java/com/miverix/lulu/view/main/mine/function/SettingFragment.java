/*
 * afterCreate titles the screen and builds the log-out confirmation dialog once, with this
 * fragment as its cancel and submit listener. The three setting rows share openSetting, which
 * branches on the clicked view's id to open a sub-screen. The log-out row only shows the dialog.
 * The actual log-out runs in Submit, and only when the user confirms.
 */
package com.miverix.lulu.view.main.mine.function;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.login.LoginFragment;
import com.miverix.lulu.view.main.mine.function.setting.AccountSafetyFragment;
import com.miverix.lulu.view.main.mine.function.setting.PrivateSettingFragment;
import com.miverix.lulu.view.main.mine.function.setting.SoundBallSettingFragment;
import com.miverix.lulu.view.start.FinishActivity;
import com.miverix.lulu.view.widget.DialogTwoChoose;

import ly.floatwindow.FloatView;

/**
 * 设置: opens account safety (password, phone, third-party accounts), privacy and the voice-ball
 * setting, and logs the user out after a confirmation.
 */
public class SettingFragment extends AbsThemeFragment implements DialogTwoChoose.CancelAndSubmitListen {

    /**
     * Built once in afterCreate and reused for every log-out attempt, so logout and the dialog
     * callbacks need afterCreate to have run first.
     */
    private DialogTwoChoose mLogoutDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("设置");
        mLogoutDialog = new DialogTwoChoose(mContext, "确定退出当前帐号?", "取消", "确定");
        mLogoutDialog.setCancelAndSubmitListen(this);
    }

    @OnClick({R.id.lv_setting_account_safety, R.id.lv_setting_private, R.id.lv_setting_sound_ball})
    public void openSetting(View view) {
        // An id that is not listed here does nothing.
        switch (view.getId()) {
            case R.id.lv_setting_account_safety:
                go(AccountSafetyFragment.class);
                break;
            case R.id.lv_setting_private:
                go(PrivateSettingFragment.class);
                break;
            case R.id.lv_setting_sound_ball:
                go(SoundBallSettingFragment.class);
                break;
        }
    }

    @OnClick(R.id.tv_setting_logout)
    public void logout() {
        mLogoutDialog.showDialog();
    }

    @Override
    public void Cancel(View view) {
        // Only hides the dialog; session state is left untouched.
        mLogoutDialog.dismiss();
    }

    /**
     * The same steps as the forced-offline exit: close the app's screens, clear the session, leave
     * IM, open login and stop the voice ball.
     */
    @Override
    public void Submit(View view) {
        mLogoutDialog.dismiss();
        FinishActivity.exitApp(mContext);
        DragonApp.INSTANCE.setSociatyId(0L);
        DragonApp.INSTANCE.setUserId(0L);
        DragonApp.INSTANCE.setCSOpen(false);
        DragonApp.INSTANCE.setPowerCodes("");
        DragonApp.INSTANCE.uninit();
        JumpToActivity.jumpToTitle(this, LoginFragment.class);
        // Ends the floating voice-ball service through the hosting activity, so this fragment must
        // still be attached when this line runs.
        getActivity().stopService(new Intent(getActivity(), FloatView.class));
    }
}
