/*
 * Settings screen for the floating window. onCreate sets the title and sets the switch from the
 * flag stored in UserManager. Tapping the switch saves its state, reads the stored value back into
 * it, and starts FloatWindowService. The help anchor opens this app's system details page on one
 * manufacturer's devices, matched by exact string. It falls back to an in-app help web page when
 * no activity can handle that intent, and uses the same page on all other devices.
 */
package com.miverix.lulu.ui.aty.my.seting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.services.FloatWindowService;
import com.miverix.lulu.ui.aty.single.WebBrowserActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.utils.UserManager;

public class VoiceBallSetting extends BaseActivity {

    @InjectView(R.id.voice_collect_contain)
    protected LinearLayout middle_contain;

    @InjectView(R.id.voice_collect_button)
    protected SwitchButton mButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voiceball_setting);
        TitleBarManager.getInstance().setTitle(middle_contain, "悬浮窗设置");
        mButton.setChecked(UserManager.getInstance().isFloatWindowOpen(mContext));
    }

    @OnClick({R.id.voice_collect_button, R.id.voice_collect_anchor})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_collect_button:
                UserManager.getInstance().setFloatWindowOpen(mContext, mButton.isChecked());
                // Reading the flag back makes the switch show what was actually stored, not just
                // the state the tap left it in.
                mButton.setChecked(UserManager.getInstance().isFloatWindowOpen(mContext));
                // The service is started whether the switch was turned on or off, and the intent
                // carries no extras.
                startService(new Intent(mContext,FloatWindowService.class));

                break;

            case R.id.voice_collect_anchor:
                // String.equals is case-sensitive, so only an exact match of the manufacturer
                // string takes this branch.
                if (Build.MANUFACTURER.equals("Xiaomi")){
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI points the details screen at this application.
                        intent.setData(Uri.fromParts("package", getApplicationInfo().packageName, null));
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://static.app.example/app/xuanfu/index.html");
                        bundle.putString("title", "悬浮窗设置帮助");
                        ActivityLauncher.start(mContext, WebBrowserActivity.class, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://static.app.example/app/xuanfu/index.html");
                    bundle.putString("title", "悬浮窗设置帮助");
                    ActivityLauncher.start(mContext, WebBrowserActivity.class, bundle);
                }
                break;
        }
    }
}
