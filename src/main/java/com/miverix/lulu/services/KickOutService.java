/*
 * Watches IM forced-offline, socket and account-status events on the main thread. While the user
 * is still logged in, it opens a kick-out dialog activity and posts a sticky KickOutEvent carrying
 * the chosen message. onStartCommand connects the listener, which is created with this service,
 * and onDestroy disconnects it and unregisters this service from EventBus.
 */
package com.miverix.lulu.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.prinetra.im.imservice.event.AccountStatusEvent;
import com.prinetra.im.imservice.event.ForceOfflineEvent;
import com.prinetra.im.imservice.event.SocketEvent;
import com.yl.imsdk.service.IMService;
import com.prinetra.im.imservice.support.GroupUpdateListener;
import com.miverix.lulu.ui.event.KickOutEvent;
import com.miverix.lulu.ui.widget.dialog.DialogKickOutActivity;

import de.greenrobot.event.EventBus;

public class KickOutService extends Service {

    public KickOutService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so the service can only be used by starting it.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    IMService imService;
    GroupUpdateListener imListener = new KickOutListener(this);

    /**
     * Message for a login from another place; socket failures and a disabled account also use it.
     */
    private String kickedElsewhereMsg = "您的账号在另一处登陆，请重登";
    private String forcedOfflineMsg = "您被管理员强制下线";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, so repeated starts call connect again.
        imListener.connect(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects the same listener instance that onStartCommand connected.
        imListener.disconnect(this);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ForceOfflineEvent event) {
        showKickOutDialog(forcedOfflineMsg);
    }

    public void onEventMainThread(SocketEvent event) {
        // All three handled socket values lead to the same message; any other value is ignored.
        switch (event) {
            case MSG_SERVER_DISCONNECTED:
                showKickOutDialog(kickedElsewhereMsg);
                break;
            case CONNECT_MSG_SERVER_FAILED:
            case REQ_MSG_SERVER_ADDRS_FAILED:
                showKickOutDialog(kickedElsewhereMsg);
                break;
        }
    }

    public void onEventMainThread(AccountStatusEvent event) {
        // Only DISABLE triggers the dialog; other account states do nothing.
        switch (event) {
            case DISABLE:
                showKickOutDialog(kickedElsewhereMsg);
                break;
        }
    }

    // 以新任务启动提示对话框，并发送粘性事件通知其他页面
    private void showKickOutDialog(String msg) {
        // When the login manager reports no login, neither the dialog nor the event is produced,
        // so each event gives at most one dialog while logged in.
        boolean support=imService.getLoginManager().isLoggedIn();

        if(support){
            Intent intent = new Intent();
            intent.setClass(this, DialogKickOutActivity.class);
            // A service is not an activity, so the started activity needs its own new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // The dialog activity reads the text from the "msg" extra.
            bundle.putString("msg", msg);
            intent.putExtras(bundle);
            startActivity(intent);
            // Sticky posting keeps the event, so pages that subscribe later still receive it.
            EventBus.getDefault().postSticky(new KickOutEvent(msg));
        }
    }
}
