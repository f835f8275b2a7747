/*
 * Settings screen. Rows open sub-screens, and buttons check for an app update, log out or toggle
 * the floating window. The update check runs through ActionTask: onActionChanges fetches the
 * server version into responseVersionCode, and onLoaded compares it with the installed
 * versionCode. Repeated long presses on the upgrade button show the channel id. isLastVersion,
 * lastClickTimeInMillion and clickCount belong to this instance and start over when the activity
 * is recreated.
 */
package com.miverix.lulu.ui.my;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.miverix.lulu.AppManager;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.LuluUpdate;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.ui.aty.my.seting.NewMsgCallActivity;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.ui.aty.my.seting.AboutActivity;
import com.miverix.lulu.ui.single.LoginActivity;
import com.miverix.lulu.util.GlobalData;

import java.util.ArrayList;
import java.util.List;

public class PersonalSettingActivity extends BaseEditActivity {
    private Button btn_check_for_upgrade;
    private Button btn_logout;
    private CheckBox cb_floatwindow_switcher;
    private RelativeLayout layout_person_about_item, layout_person_password_setting, layout_person_recvmsg_enable_item, layout_use_floatwindow_switcher;
    private static final String GET_VERSIONCODE = "get_versionCode";
    private ResponseBase responseVersionCode;
    /**
     * Start of the current long-press window. At 0 the first long press always opens a new window.
     */
    private long lastClickTimeInMillion = 0;
    /**
     * Long presses counted inside the current window; showChannel reveals the channel once the
     * count exceeds 5.
     */
    private int clickCount = 0;
    /**
     * Set once the server reports no newer version; after that, taps on the upgrade button do
     * nothing for this instance.
     */
    private boolean isLastVersion = false;

    public PersonalSettingActivity() {
        super(R.layout.my_personal_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("个人设置");
        setBack("");

        initView();
    }

    private void initView() {
        layout_person_recvmsg_enable_item = (RelativeLayout) findViewById(R.id.layout_person_recvmsg_enable_item);
        layout_person_recvmsg_enable_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalSettingActivity.this,
                        NewMsgCallActivity.class);
                PersonalSettingActivity.this.startActivity(intent);
            }
        });

        layout_person_password_setting = (RelativeLayout) findViewById(R.id.layout_person_password_setting);
        layout_person_password_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalSettingActivity.this,
                        UpdatePwdActivity.class);
                PersonalSettingActivity.this.startActivity(intent);
            }
        });

        layout_person_about_item = (RelativeLayout) findViewById(R.id.layout_person_about_item);

        layout_person_about_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalSettingActivity.this,
                        AboutActivity.class);
                PersonalSettingActivity.this.startActivity(intent);
            }
        });

        btn_check_for_upgrade = (Button) findViewById(R.id.btn_check_for_upgrade);
        btn_check_for_upgrade.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // A long press within 5000 ms of the window start counts toward the reveal;
                // otherwise the count is cleared and a new window starts now. Counted presses do
                // not move the window start. For example, a press at 0 opens the window, and six
                // more before 5000 ms bring clickCount to 6 and show the toast.
                if (System.currentTimeMillis() - lastClickTimeInMillion < 5000) {
                    showChannel();
                } else {
                    clickCount = 0;
                    lastClickTimeInMillion = System.currentTimeMillis();
                }
                // Returning true consumes the long press, so the click listener does not also
                // start a version check.
                return true;
            }
        });
        btn_check_for_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLastVersion)
                    new ActionTask(PersonalSettingActivity.this, "正在检查版本")
                            .execute(GET_VERSIONCODE);
            }
        });

        btn_logout = (Button) findViewById(R.id.btn_logout);
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local user data is cleared and the app logged out before every activity is
                // finished; then the login screen starts and this one finishes.
                GlobalData.getInstance().clearUserData();
                LuluApplication.getInstance().logout(null);
                AppManager.getAppManager().finishAllActivity();
                PersonalSettingActivity.this.startActivity(new Intent(PersonalSettingActivity.this, LoginActivity.class));
                PersonalSettingActivity.this.finish();
            }
        });

        cb_floatwindow_switcher = (CheckBox) findViewById(R.id.cb_floatwindow_switcher);
        cb_floatwindow_switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored floating-window setting follows the checkbox whichever way it
                // changes.
                LuluApplication.getInstance().setFloatWindowVisiable(isChecked);
            }
        });

        layout_use_floatwindow_switcher = (RelativeLayout) findViewById(R.id.layout_use_floatwindow_switcher);
        layout_use_floatwindow_switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row flips the checkbox, which goes through the listener above to
                // save the setting.
                cb_floatwindow_switcher.setChecked(!cb_floatwindow_switcher.isChecked());
            }
        });

        // Runs after the listener is attached, so when the stored value is true the listener fires
        // once and writes the same value back.
        cb_floatwindow_switcher.setChecked(LuluApplication.getInstance().getFloatWindowVisiable());
    }

    @Override
    public String onActionChanges(String... args) {
        // Fetches the server version code whatever the action key; the key is only passed back.
        responseVersionCode = userHttp.getVersionCode();
        return args[0];
    }

    @Override
    public void onLoaded(String... result) {
        List<ResponseBase> rb = new ArrayList<ResponseBase>();
        rb.add(responseVersionCode);
        // IsNetValidate checks the single response; if it fails, only a network toast is shown.
        if (IsNetValidate(rb)) {
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(
                        "com.miverix.lulu", 0);
                int oldVerCode = info.versionCode;
                // The server data is parsed as an int and compared with this package's installed
                // versionCode. For example, server "12" against installed 11 starts LuluUpdate,
                // while "11" marks the app as current.
                if (Integer.parseInt(responseVersionCode.getData()) > oldVerCode) {
                    new LuluUpdate(context).Update();
                } else {
                    ShowToast("当前已经是最新版本");
                    isLastVersion = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the package is not found under that name, the error is only logged.
                e.printStackTrace();
            }
        } else {
            ShowToast("网络连接不可用，请检查网络！");
        }
    }

    private void showChannel() {
        // The count rises before the check, so the toast appears on the sixth counted long press
        // and on each one after it in the same window.
        clickCount ++;
        if (clickCount > 5) {
            ShowToast(LuluApplication.getInstance().getChannelId());
        }
    }
}
