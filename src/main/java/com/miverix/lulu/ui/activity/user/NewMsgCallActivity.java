/*
 * Settings screen with three switches for global new-message notification, sound and vibration.
 * Each switch is bound through GroupSyncHelper to a ConfigurationSp dimension under the "Global"
 * scope. The switches are found and bound only inside the listener's onGroupsUpdate, and that
 * listener is registered in initViews and unregistered in onDestroy.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;

import com.yl.imsdk.client.dbs.sp.ConfigurationSp;
import com.prinetra.im.imservice.support.GroupUpdateListener;
import com.prinetra.im.ui.helper.GroupSyncHelper;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BActivity;

/**
 * 新消息提醒
 */
public class NewMsgCallActivity extends BActivity {
    private SwitchButton newMessageSwitch;
    private SwitchButton voiceSwitch;
    private SwitchButton shockSwitch;

    GroupSyncHelper configManager = new GroupSyncHelper();

    /**
     * The switches are bound only in this callback, so nothing is bound until the first group
     * update arrives. Each later update looks up the views and binds them again.
     */
    GroupUpdateListener imServiceListener = new GroupUpdateListener() {
        @Override
        protected void onGroupsUpdate() {
            initSwitches();
        }
    };

    final void initSwitches() {
        newMessageSwitch = (SwitchButton) findViewById(R.id.message_new_message_seting_btn);
        voiceSwitch = (SwitchButton) findViewById(R.id.message_voice_seting_btn);
        shockSwitch = (SwitchButton) findViewById(R.id.message_shock_seting_btn);

        // All three switches use the same "Global" scope and differ only in the dimension.
        configManager.bindSwitch(newMessageSwitch, "Global", ConfigurationSp.CfgDimension.NOTIFICATION);
        configManager.bindSwitch(voiceSwitch, "Global", ConfigurationSp.CfgDimension.SOUND);
        configManager.bindSwitch(shockSwitch, "Global", ConfigurationSp.CfgDimension.VIBRATION);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_seting_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        imServiceListener.register(this);
        setLeftTextAction("新消息提醒");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the listener stops calling initSwitches
        // once the screen is gone.
        imServiceListener.unregister(this);
    }


}
