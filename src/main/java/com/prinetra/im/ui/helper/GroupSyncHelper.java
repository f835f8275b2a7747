package com.prinetra.im.ui.helper;

import android.widget.CompoundButton;

import com.yl.imsdk.client.dbs.sp.ConfigurationSp;
import com.yl.imsdk.client.manager.IMLoginManager;

/**
 * Ties a switch to one of the logged-in IM user's message settings: it shows the setting and
 * writes each change back.
 */
public class GroupSyncHelper {

    public void bindSwitch(CompoundButton button, final String key, final ConfigurationSp.CfgDimension dimension) {
        final ConfigurationSp config = ConfigurationSp.instance(button.getContext(),
                (int) IMLoginManager.getInstance().getUid());
        button.setChecked(config.getCfg(key, dimension));
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.setCfg(key, dimension, isChecked);
            }
        });
    }
}
