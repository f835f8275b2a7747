/*
 * Turns broadcast messages into Android status-bar notifications. onBroadCastMessage checks the
 * payload with XmlTransform, parses three nested JSON layers (CmdEntity, its send_msg as
 * BroadCastSendMsg, and that object's custom_content as MsgPackage), and then dispatches on
 * type_id to one push method per category. Each push method puts category-specific extras and a
 * "targetClass" entry into a Bundle and calls createNoitification, always passing intentClass as
 * the activity to open. The Class fields come from setters and ctx comes from onStartIMManager, so
 * both must be set before messages arrive. A static counter gives each notification its own id.
 */
package com.yl.imsdk.client.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.yl.imsdk.R;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.entity.BroadCastSendMsg;
import com.yl.imsdk.common.entity.CmdEntity;
import com.yl.imsdk.common.entity.MsgPackage;

/**
 * Description: 广播消息监听处理类
 */
public class IMBroadCastManager extends YLNettyListenerAdapter {
    /**
     * -1->发送给所有人;1->发送给指定人
     */
    public static final int SEND_ALL_USER = -1;
    public static final int SEND_SINGLE_USER = 1;

    /**
     * 1->游戏信息；2->礼品信息；3->新闻信息；4->公会信息；5->社区信息
     */
    public static final int TYPE_SERVICE = 1;
    /**
     * These values match the literal case labels 1 to 5 used in onBroadCastMessage.
     */
    public static final int TYPE_GIFT = 2;
    public static final int TYPE_NEWS = 3;
    public static final int TYPE_SOCIATY = 4;
    public static final int TYPE_COMMUNITY = 5;
    /**
     * Incremented before each use, so the first notification gets id 2. The same number serves as
     * both the notification id and the PendingIntent request code.
     */
    public static int push_id = 1;//推送编号

    private String TAG = "IMBroadCastManager";

    @Override
    public void doOnStart() {

    }

    @Override
    public void reset() {

    }

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile IMBroadCastManager mInstance = null;

    /**
     * 礼包详情页面
     */
    private Class<?> giftClass;
    /**
     * 游戏信息页面
     */
    private Class<?> serverClass;
    /**
     * 社团首页
     */
    private Class<?> societyClass;
    /**
     * 新闻页面
     */
    private Class<?> newsClass;
    /**
     * 点击通知后打开的页面
     */
    private Class<?> intentClass;
    /**
     * 社区
     */
    private Class<?> communityClass;
    /**
     * 动态消息页面
     */
    private Class<?> dynamicClass;

    public void setDynamicClass(Class<?> dynamicClass) {
        this.dynamicClass = dynamicClass;
    }

    /**
     * The activity that every notification and openDynamic actually start; the per-type classes
     * only travel inside the Bundle as "targetClass".
     */
    public void setIntentClass(Class<?> intentClass) {
        this.intentClass = intentClass;
    }

    /**
     * Stores into giftClass, the target passed along with type-2 notifications.
     */
    public void setSocietyGiftClass(Class<?> intentClass) {
        this.giftClass = intentClass;
    }

    public void setServerClass(Class<?> intentClass) {
        this.serverClass = intentClass;
    }

    public void setSocietyClass(Class<?> intentClass) {
        this.societyClass = intentClass;
    }

    public void setNewsClass(Class<?> intentClass) {
        this.newsClass = intentClass;
    }

    public void setCommunityClass(Class<?> intentClass) {
        this.communityClass = intentClass;
    }

    /**
     * 显示通知栏
     *
     * @param targetClass 跳转的android页面
     * @param b           绑定的参数
     * @param pushId      推送Id 递增
     * @param title       推送标题
     * @param content     推送内容
     */
    public static <T> void createNoitification(Context mContext, Class<T> targetClass, Bundle b, int pushId, String title, String content) {
        int icon = R.mipmap.float_icon;
        long when = System.currentTimeMillis();
        String defTicker = mContext.getString(R.string.app_name) + "有新消息";
        @SuppressWarnings("deprecation")
        Notification notification = new Notification(icon, defTicker, when);

        Intent notificationIntent;
        // With a null targetClass the Intent has no component, and tapping the notification has no
        // explicit activity to open.
        if (null != targetClass) {
            notificationIntent = new Intent(mContext, targetClass);// 点击后跳转的界面
        } else {
            notificationIntent = new Intent();
        }
        if (null != b) {
            notificationIntent.putExtras(b);
        }
        // A distinct request code per notification keeps separate PendingIntents.
        // FLAG_UPDATE_CURRENT would replace the extras only if the same code were reused.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, pushId,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setLatestEventInfo(mContext, title, content,
                contentIntent);
        // Tapping removes the notification; only the default sound is used, with no default
        // vibration or lights.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notification.defaults = Notification.DEFAULT_SOUND;

        NotificationManager nManager = getNotificationManager(mContext);
        // Because ids keep increasing, each notify adds a new entry instead of replacing the
        // previous one.
        nManager.notify(pushId, notification);
    }

    public static NotificationManager getNotificationManager(Context mContext) {
        NotificationManager mNotificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return mNotificationManager;
    }

    /**
     * 获得单例
     *
     * @return 单例对象
     */
    public static IMBroadCastManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads from both creating one.
        if (mInstance == null) {
            synchronized (IMBroadCastManager.class) {
                if (mInstance == null) {
                    mInstance = new IMBroadCastManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onBroadCastMessage(String data, long msgId) {
        super.onBroadCastMessage(data, msgId);
        // Payloads that fail the check are logged and dropped before any JSON parsing is
        // attempted.
        boolean isTrue = XmlTransform.getInstance().isTcMessage(data);

        if (!isTrue) {
            Log.e(TAG, data + " 跳过解析");
            return;
        }

        CmdEntity cmdEntity = JSON.parseObject(data, CmdEntity.class);
        // Each layer is itself a JSON string inside the previous one, so the same payload is
        // parsed three times at increasing depth.
        BroadCastSendMsg sendMsg = JSON.parseObject(cmdEntity.getSend_msg(), BroadCastSendMsg.class);

        String content = sendMsg.getCustom_content();
        MsgPackage msgPackage = JSON.parseObject(content, MsgPackage.class);
        // A type_id outside 1 to 5 matches no case, and no notification is shown.
        switch (msgPackage.getType_id()) {
            case 1:
                pushService(msgPackage);
                break;
            case 2:
                pushGift(msgPackage);
                break;
            case 3:
                pushNews(msgPackage);
                break;
            case 4:
                pushSociety(msgPackage);
                break;
            case 5:
                pushCommunity(msgPackage);
                break;
        }
    }

    /**
     * 展示礼包
     *
     * @param msgPackage
     */
    private void pushGift(MsgPackage msgPackage) {
        Bundle bundle = new Bundle();
        // The gift id travels as an int extra together with the gift page class.
        bundle.putInt("gift_id", msgPackage.getGift_id());//礼包ID
        bundle.putSerializable("targetClass", giftClass);
        createNoitification(ctx, intentClass, bundle, ++push_id, msgPackage.getNotice_title(), msgPackage.getNotice_content());
    }

    /**
     * 展示游戏信息
     */
    public void pushService(MsgPackage msgPackage) {
        String msg;
        // When the server name equals its classification, only the name is shown. Otherwise name
        // "12" and classification "3" give "12服 3区 "; either way two spaces and the server date
        // are appended.
        if (msgPackage.getServer_name() != null && msgPackage.getServer_name().equals(msgPackage.getServer_classify())) {
            msg = msgPackage.getServer_name();
        } else {
            msg = msgPackage.getServer_name() + "服 " + msgPackage.getServer_classify() + "区 ";
        }
        msg += "  " + msgPackage.getServer_date();
        Bundle bundle0 = new Bundle();
        // Concatenating with "" stores the server id as a String extra.
        bundle0.putString("game_id", msgPackage.getServer_id() + "");
        bundle0.putString("game_name", msgPackage.getServer_name());
        bundle0.putSerializable("targetClass", serverClass);
        createNoitification(ctx, intentClass, bundle0, ++push_id, msgPackage.getNotice_title(), msg);
    }

    /**
     * 展示社团首页
     */
    public void pushSociety(MsgPackage msgPackage) {
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("targetClass", societyClass);
        createNoitification(ctx, intentClass, bundle1 , ++push_id, msgPackage.getNotice_title(), msgPackage.getNotice_content());
    }

    /**
     * 跳转到新闻
     */
    public void pushNews(MsgPackage msgPackage) {
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("targetClass", newsClass);
        // The news URL is passed on so the target page can load it.
        bundle2.putString("url", msgPackage.getNews_url());
        createNoitification(ctx, intentClass, bundle2, ++push_id, msgPackage.getNotice_title(), msgPackage.getNotice_content());
    }

    /**
     * 跳转到社区
     */
    public void pushCommunity(MsgPackage msgPackage) {
        Bundle bundle3 = new Bundle();
        bundle3.putString("url", msgPackage.getUrl());
        // The community page gets both the URL and the notification title.
        bundle3.putString("title", msgPackage.getNotice_title());
        bundle3.putSerializable("targetClass", communityClass);
        createNoitification(ctx, intentClass, bundle3, ++push_id, msgPackage.getNotice_title(), msgPackage.getNotice_content());
    }
    /**
     * 点击顶部消息按钮，界面跳转
     */
    public void openDynamic() {
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        // Falls back to a class looked up by name when no dynamicClass was set. If the lookup
        // fails, the Bundle has no targetClass, but the activity is still started.
        Class mClass = dynamicClass;
        try {
            if (mClass == null) {
                mClass = Class.forName("com.miverix.lulu.view.main.message.fragment.DynamicNotifyFragment");
            }
            mBundle.putSerializable("targetClass", mClass);
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        }

        // Required for startActivity when ctx is not an Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(ctx, intentClass);
        intent.putExtras(mBundle);
        ctx.startActivity(intent);
    }
}
