/*
 * Shows a short toast when the map SDK broadcasts a "permission check error" or a "network error";
 * other actions are ignored. Message texts come from resources, and BaiduMapActivity.instance is
 * the toast context.
 */
package com.miverix.lulu.ui.aty.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

//构造广播监听类，监听 SDK key 验证以及网络异常广播
public class BaiduSDKReceiver extends BroadcastReceiver {

    /**
     * Held only so that string resources can be loaded through it.
     */
    private final BaiduMapActivity activity;

    public BaiduSDKReceiver(BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String s = intent.getAction();
        // Loaded on every broadcast but used only for the network-error toast.
        String status = activity.getResources().getString(2131427591);
        if (s.equals("permission check error")) {
            String number = activity.getResources().getString(2131427593);
            Toast.makeText(BaiduMapActivity.instance, number, Toast.LENGTH_SHORT).show();
        } else if (s.equals("network error")) {
            Toast.makeText(BaiduMapActivity.instance, status, Toast.LENGTH_SHORT).show();
        }
    }

}
