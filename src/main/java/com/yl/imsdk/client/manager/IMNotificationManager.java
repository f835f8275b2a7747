package com.yl.imsdk.client.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.R;
import com.yl.imsdk.client.dbs.sp.ConfigurationSp;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.UnreadEntity;
import com.yl.imsdk.common.event.UnreadEvent;
import com.yl.imsdk.net.proto.MsgMethodProto;

/**
 * @DESC 处理客户端的消息通知
 */
public class IMNotificationManager extends YLNettyListenerAdapter {
    private String TAG = IMNotificationManager.class.getSimpleName();

    private static volatile IMNotificationManager mInstance = null;

    private ConfigurationSp configurationSp;
    private Class<?> intentClass = null;
    private Class<?> intentSystemMsgClass = null;
    private Class<?> intentDynamicClass = null;
    private Intent intent = null;
    public String ticker = "";

    public static IMNotificationManager getInstance() {
        if(mInstance == null) {
            synchronized(IMNotificationManager.class) {
                if(mInstance == null) {
                    mInstance = new IMNotificationManager();
                }
            }
        }
        return mInstance;
    }

    private IMNotificationManager() {
        super();
    }

    public void setIntentClass(Class<?> intentClass, Class<?> intentSystemMsgClass, Class<?> intentDynamicClass) {
        this.intentClass = intentClass;
        this.intentSystemMsgClass = intentSystemMsgClass;
        this.intentDynamicClass = intentDynamicClass;
    }

    public void cancelAllNotifications() {
        Log.d(TAG, "notification#cancelAllNotifications");
        if(ctx != null) {
            NotificationManager notifyMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            if(notifyMgr != null) {
                notifyMgr.cancelAll();
            }
        }
    }

    @Override
    public void doOnStart() {
        cancelAllNotifications();
    }

    public void onLoginSuccess() {
        long uid         = IMLoginManager.getInstance().getUid();
        configurationSp  = ConfigurationSp.instance(ctx, (int) uid);

        if(!EventBus.getDefault().isRegistered(mInstance)) {
            EventBus.getDefault().register(mInstance);
        }
    }

    @Override
    public void reset() {
        EventBus.getDefault().unregister(this);
        cancelAllNotifications();
    }

    /**
     * 未读消息Event
     */
    public void onEventMainThread(UnreadEvent event) {

        switch (event.event) {
            case UNREAD_MSG_RECEIVED:
                UnreadEntity unreadMessage = event.unreadEntity;
                handleMsgRecv(unreadMessage);
                break;
            default:
                break;
        }
    }

    private void handleMsgRecv(UnreadEntity message) {
        Log.d(TAG, "notification#recv unhandled message");

        long peerId = message.getPeerId();
        Log.d(TAG, "notification#msg no one handled, peerId:" + peerId + ", sessionType:" +
                message.getLatestMsgType());

        if(message.isForbidden()) {
            Log.d(TAG, "notification#GROUP_STATUS_SHIELD");
            return;
        }

        boolean globallyOnOff = configurationSp.getCfg("Global", ConfigurationSp.CfgDimension.NOTIFICATION);
        if(globallyOnOff) {
            Log.d(TAG, "notification#shouldGloballyShowNotification is false, return");
            return;
        }

        boolean singleOnOff = configurationSp.getCfg(message.getSessionKey(), ConfigurationSp.CfgDimension.NOTIFICATION);
        if(singleOnOff) {
            Log.d(TAG, "notification#shouldShowNotificationBySession is false, return");
            return;
        }

        if(IMLoginManager.getInstance().getUid() == peerId && message.getSessionType()!= MsgMethodProto.CType.CTYPE_SYSTEM_VALUE) {
            Log.d(TAG, "notification#the message is mine, return");
            return;
        }

        showNotification(message, peerId);
    }

    private void showNotification(UnreadEntity unreadMessage, long peerId) {
        String content   = unreadMessage.getLatestMsgData();
        String unit      = "条";
        String title     = "";
        String avatarUrl = "";
        int totalUnread  = unreadMessage.getUnReadCnt();

        if(!unreadMessage.isMultiType()) {
            IMMember contact = IMContactsManager.getInstance().findMemberByUId(unreadMessage.getSessionType() == MsgMethodProto.CType.CTYPE_CS_VALUE ? 3 : peerId);
            if(contact != null) {
                title      = contact.getMemberName();
                avatarUrl  = contact.getMemberAvatar();
            } else {
                title = "User_" + peerId;
            }
        } else {
            IMGroup  group = IMGroupManager.getInstance().findGroupByGroupImId(peerId);
            if(group != null) {
                title      = group.getGroupName();
                avatarUrl  = group.getGroupAvatar();
            } else {
                title = "Group_" + peerId;
            }
        }

        // 用户0 固定显示为动态通知
        if(title.equals("用户0")){
            title ="动态通知";
        }


        if (unreadMessage.getSessionType()==MsgMethodProto.CType.CTYPE_SYSTEM_VALUE && (peerId==1 || peerId==2)) {

            ticker = String.format("[%d%s]%s: %s", totalUnread, unit, title, content);
            this.intent = new Intent(ctx, intentSystemMsgClass);
            if (peerId==1) {
                this.intent.putExtra("ARGS_IS_SYSTEM", false);
            } else {
                this.intent.putExtra("ARGS_IS_SYSTEM", true);
            }
        } else if(unreadMessage.getSessionType()==MsgMethodProto.CType.CTYPE_SYSTEM_VALUE && peerId==0) {
            ticker = String.format("[%d%s]%s: %s", totalUnread, unit, title, content);
            this.intent = new Intent();
            Bundle bundle = new Bundle();
            Class mTargetActivity = null;
            try {
                mTargetActivity = Class.forName("com.miverix.lulu.view.TitleBarActivity");
                bundle.putSerializable("targetClass", intentDynamicClass);
                this.intent.setClass(ctx, mTargetActivity);
                this.intent.putExtras(bundle);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            ticker = String.format("[%d%s]%s: %s", totalUnread, unit, title, content);
            this.intent	= new Intent(ctx, intentClass);
            this.intent.putExtra("chat_session_key", unreadMessage.getSessionKey());
        }

        this.intent.putExtra("ARGS_LONG_MESSAGE_ID",unreadMessage.getLaststMsgId());

        // 按会话计算通知Id
        int notificationId = getSessionNotificationId(unreadMessage.getSessionKey());

        Log.d(TAG, "notification#notification avatarUrl:" + avatarUrl);
        final String finalTitle = title;
        Bitmap defaultBitmap = BitmapFactory.decodeResource(ctx.getResources(),
                R.mipmap.float_icon);
        showInNotificationBar(finalTitle, ticker, defaultBitmap, notificationId, intent);
    }

    private void showInNotificationBar(final String title, final String ticker, Bitmap iconBitmap,
            final int notificationId, final Intent intent) {
        Log.d(TAG, String.format("notification#showInNotificationBar title:%s ticker:%s", title, ticker));
        NotificationManager notifyMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        if(notifyMgr != null) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
            builder.setContentTitle(title);
            builder.setContentText(ticker);
            builder.setSmallIcon(R.mipmap.float_icon);
            builder.setTicker(ticker);
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            boolean vibrate_ = configurationSp.getCfg("Global", ConfigurationSp.CfgDimension.VIBRATION);
            if(vibrate_) {
                builder.setVibrate(new long[]{0, 200, 250, 200});
            } else {
                Log.d(TAG, "notification#setting is not using vibration");
            }

            boolean sound = configurationSp.getCfg("Global", ConfigurationSp.CfgDimension.SOUND);
            if (sound) {
                builder.setDefaults(Notification.DEFAULT_SOUND);
            } else {
                Log.d(TAG, "notification#setting is not using sound");
            }
            if(iconBitmap != null) {
                Log.d(TAG, "notification#fetch icon from network ok");
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    ctx, notificationId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            Notification notification = builder.build();
            notifyMgr.notify(notificationId, notification);
        }
    }

    /**
     * @Description 计算sessionKey的BKDR哈希值
     */
    private long hashBKDR(String sessionKey) {
        long seed = 131; // 31 131 1313 13131 131313 etc..
        long hash = 0;
        for (int i = 0; i < sessionKey.length(); i++) {
            hash = hash * seed + (int) sessionKey.charAt(i);
        }
        return Math.abs(hash);
    }

    public int getSessionNotificationId(String sessionKey) {
        Log.d(TAG, "notification#getSessionNotificationId sessionTag:" + sessionKey);
        int hashedNotificationId = (int) hashBKDR(sessionKey);
        hashedNotificationId     = Math.abs(hashedNotificationId);
        Log.d(TAG, "notification#hashedNotificationId:" + hashedNotificationId);
        return hashedNotificationId;
    }
}
