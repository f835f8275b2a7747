/*
 * Refreshes the locally stored data on installed apps for every broadcast received, by calling
 * updateAppData on the LocalAppInfoManager obtained for the context.
 */
package com.miverix.lulu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miverix.lulu.control.LocalAppInfoManager;

/**
 * 用来检测安装应用的具体信息
 */
public class CheckAppReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {       
        LocalAppInfoManager.getLocalAppMgrInstance(context).updateAppData();
    }

}
