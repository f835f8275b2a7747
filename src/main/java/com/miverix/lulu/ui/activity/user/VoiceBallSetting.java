/*
 * Settings page for the floating voice window. The switch starts from the enabled flag stored in
 * UserSession. Tapping it saves the switch state, then reads the flag back to start or stop
 * FloatWindowService. The help row opens the system app-details settings for this package on one
 * manufacturer's devices. On other devices, or when no activity handles that action, it opens a
 * web help page instead.
 */
package com.miverix.lulu.ui.activity.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.prinetra.lib.session.UserSession;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.services.FloatWindowService;
import com.miverix.lulu.ui.activity.single.WebViewActivity;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * 悬浮窗口设置页面
 */
public class VoiceBallSetting extends BActivity implements View.OnClickListener {

    private LinearLayout helperLayout;
    protected LinearLayout middleLayout;
    protected SwitchButton voiceBallSwitch;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_voice_ball_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setLeftTextAction(getString(R.string.voice_ball_set));

        initViews();
        bindListeners();
        initVoiceBallState();
    }

    private void initVoiceBallState() {
        // Reading the stored flag keeps the switch in line with the saved setting each time the
        // page opens.
        voiceBallSwitch.setChecked(UserSession.getInstance().isFloatWindowEnabled(context));
    }

    private void bindListeners() {
        voiceBallSwitch.setOnClickListener(this);
        helperLayout.setOnClickListener(this);
    }

    private void initViews() {
        middleLayout = (LinearLayout) findViewById(R.id.middle_contain);
        voiceBallSwitch = (SwitchButton) findViewById(R.id.switch_voice_ball);
        helperLayout= (LinearLayout) findViewById(R.id. voice_Ball_Setting_Helper_Ll);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 浮窗的设置
            case R.id.switch_voice_ball:
                // Stores whatever isChecked reports when the click is handled.
                UserSession.getInstance().setFloatWindowEnabled(context, voiceBallSwitch.isChecked());

                // The flag is read back from the session rather than from the switch, so the
                // service follows the stored value.
                if (UserSession.getInstance().isFloatWindowEnabled(context)) {
                    startService(new Intent(this, FloatWindowService.class));
                } else {
                    stopService(new Intent(this, FloatWindowService.class));
                }
                break;

            case R.id.voice_Ball_Setting_Helper_Ll:
                // An exact, case-sensitive comparison with one manufacturer string. Every other
                // value goes straight to the web help page.
                if (Build.MANUFACTURER.equals("Xiaomi")) {
                    try {
                        // This action opens the system's details page for the app named by the
                        // "package:" URI built below.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getApplicationInfo().packageName, null));
                        context.startActivity(intent);
                        // Returning here skips the web help fallback after the settings page
                        // starts.
                        return;
                    } catch (ActivityNotFoundException e) {

                    }
                }

                // WebViewActivity receives the help page address under "url" and its heading under
                // "title".
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://static.app.example/app/xuanfu/index.html");
                bundle.putString("title", "悬浮窗设置帮助");
                ActivityLauncher.start(context, WebViewActivity.class, bundle);
                break;
        }
    }
}
