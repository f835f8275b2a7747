/*
 * Runs the instant-messaging stack as an Android service. The constructor collects the singleton
 * client and managers, onCreate makes eight of them client listeners and subscribes to the event
 * bus, and each start command hands the application context to every manager and the client.
 * LoginEvent values from the bus drive setup after IM login and teardown on logout. Bound callers
 * get the service itself through the inner binder and reach the shared managers through its
 * getters. onDestroy unsubscribes, runs the logout teardown and then closes the database.
 */
package com.yl.imsdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.imsdk.client.dbs.sp.ConfigurationSp;
import com.yl.imsdk.client.manager.IMBroadCastManager;
import com.yl.imsdk.client.manager.IMConnectManager;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMHistoryManager;
import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMNotificationManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.manager.IMSocketManager;
import com.yl.imsdk.client.manager.IMSystemManager;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.manager.IMUnreadMsgManager;
import com.yl.imsdk.common.event.LoginEvent;

/**
 * 即时通讯服务
 */
public  class IMService extends Service
{
    private final  String TAG =IMService.class.getSimpleName();
    // 通过binder实现调用者client与Service之间的通信
    private IMServiceBinder binder = new IMServiceBinder();
    /**
     * Each reference below is set once in the constructor from the type's getInstance and never
     * reassigned, so the getters return the same objects for the life of this service.
     */
    private  IMClient imClient;
    private IMSocketManager socketManager;
    private IMSessionManager sessionManager;
    private IMLoginManager loginManager;
    private IMMessageManager messageManager;
    private IMHistoryManager historyManager;
    private IMSystemManager systemManager;
    private IMConnectManager connectManager;
    private IMNotificationManager  notificationManager;
    private IMUnreadMsgManager unreadMsgManager;
    private IMContactsManager contactsManager;
    private IMGroupManager groupManager;
    private IMTransferManager  transferManager;
    private IMBroadCastManager  broadCastManager;

    private DatabaseManager dbInterface;
    /**
     * Null until the IM login event builds it and null again after logout, so getConfigSp returns
     * null outside a logged-in IM session.
     */
    private ConfigurationSp configSp;

    public ConfigurationSp getConfigSp() {
        return configSp;
    }

    /**
     * Only gathers references. No Context is used here because a service's context is not attached
     * until after construction; context-dependent setup waits for onStartCommand and the login
     * handlers.
     */
    public IMService()
    {
        imClient = IMClient.getInstance();
        socketManager  = IMSocketManager.getInstance();
        sessionManager = IMSessionManager.getInstance();
        loginManager   = IMLoginManager.getInstance();
        messageManager = IMMessageManager.getInstance();
        historyManager = IMHistoryManager.getInstance();
        systemManager  = IMSystemManager.getInstance();
        connectManager = IMConnectManager.getInstance();
        notificationManager= IMNotificationManager.getInstance();
        unreadMsgManager = IMUnreadMsgManager.getInstance();
        contactsManager = IMContactsManager.getInstance();
        groupManager = IMGroupManager.getInstance();
        transferManager = IMTransferManager.getInstance();
        broadCastManager = IMBroadCastManager.getInstance();
        dbInterface    = DatabaseManager.instance();
    }

    /**
     * 实现自己的Binder类
     */
    public class IMServiceBinder extends Binder
    {
        /**
         * Hands back the enclosing service so a client bound in the same process can call its
         * getters directly.
         */
        public IMService getService()
        {
            return IMService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        Log.i(TAG, "IMService onBind");
        // The same binder instance is returned for every bind, so all bound clients share this one
        // service.
        return binder;
    }

    @Override
    public void onCreate()
    {
        Log.i(TAG, "IMService onCreate");
        super.onCreate();


        // Only these eight managers are registered as client listeners; contacts, unread,
        // notification, transfer and group managers are started in onStartCommand but not added
        // here.
        imClient.addListener(sessionManager);//客户端监听
        imClient.addListener(loginManager);//客户端监听
        imClient.addListener(socketManager);//客户端监听
        imClient.addListener(historyManager);//客户端监听
        imClient.addListener(systemManager);//客户端监听
        imClient.addListener(connectManager);//客户端监听
        imClient.addListener(messageManager);//客户端监听
        imClient.addListener(broadCastManager);//客户端监听

        // onEvent can run from here until the unregister that starts onDestroy.
        EventBus.getDefault().register(this, 10);
    }

    public  void  onEvent(LoginEvent event)
    {
        // LoginEvent values not listed are ignored.
        switch (event){
            case LOGIN_OK:
                onNormalLoginOk();//登录成功
                break;
            case LOCAL_LOGIN_AUTH_SERVICE://鉴权
                onAuthLoginOk();//登录成功
                break;
            case LOCAL_LOGIN_MSG_SERVICE:
                onMsgLoginOk();
                break;
            case LOGIN_GET_NONCE_SUCCESS://获取nonce成功
                // Unlike the other cases, which log or set up state, a successful nonce fetch
                // immediately triggers the IM login request on the login manager.
                loginManager.loginIM();
                break;
            case LOGIN_LOGIN_IM_SUCCESS://登录IM成功
                onIMLoginOk();
                break;
            case LOGIN_OUT:
                handleLoginout();
                break;
        }
    }

    private void onNormalLoginOk()
    {
        Log.d(TAG, "imservice#onLogin Logy Successful");
    }
    private void onMsgLoginOk()
    {
        Log.d(TAG, "imservice#onLogin MessageService Successful");

    }
    /**
     * 初始化所有服务
     */
    private void onIMLoginOk()
    {
        Log.d(TAG, "imservice#onLogin IM Successful");
        Context ctx = getApplicationContext();
        // The uid is a long but the config is keyed by an int, so the cast keeps the low 32 bits;
        // a uid of 4294967297 would key config as 1.
        long uid = loginManager.getUid();
        // Config is built before the managers below are notified, so they can read getConfigSp
        // during their login handling.
        configSp = ConfigurationSp.instance(ctx, (int)uid);

        contactsManager.onIMLoginOk();
        unreadMsgManager.onLoginSuccess();
        notificationManager.onLoginSuccess();
        sessionManager.onIMLoginOk();
    }
    private void onAuthLoginOk()
    {
        Log.d(TAG, "imservice#onLogin AuthService Successful");

    }


    @Override
    public void onDestroy()
    {
        EventBus.getDefault().unregister(this);

        // Teardown runs while the database is still open; closing it comes after, so resets that
        // touch storage still work.
        handleLoginout();
        dbInterface.closeDB();
        IMNotificationManager.getInstance().cancelAllNotifications();

        super.onDestroy();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The intent is never read, so a null intent, as on a sticky restart, is handled the same
        // as any other.
        Log.i(TAG, "IMService onStartCommand");
        Context ctx = getApplicationContext();
        contactsManager.onStartIMManager(ctx);
        socketManager.onStartIMManager(ctx);
        unreadMsgManager.onStartIMManager(ctx);
        sessionManager.onStartIMManager(ctx);
        messageManager.onStartIMManager(ctx);
        loginManager.onStartIMManager(ctx);
        historyManager.onStartIMManager(ctx);
        systemManager.onStartIMManager(ctx);
        connectManager.onStartIMManager(ctx);
        notificationManager.onStartIMManager(ctx);
        transferManager.onStartIMManager(ctx);
        broadCastManager.onStartIMManager(ctx);
        groupManager.onStartIMManager(ctx);
        // The client is started last, after every manager has its context.
        imClient.onStartIMManager(ctx);
        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // method again and restarts every manager.
        return START_STICKY;
    }
    private void handleLoginout()
    {
        Log.d(TAG, "imservice#handleLoginout");
        // Resets twelve managers and the client. The unread message manager is not reset here.
        socketManager.reset();
        sessionManager.reset();
        messageManager.reset();
        loginManager.reset();
        historyManager.reset();
        systemManager.reset();
        connectManager.reset();
        notificationManager.reset();
        contactsManager.reset();
        groupManager.reset();
        imClient.reset();
        transferManager.reset();
        broadCastManager.reset();
        // Dropping the per-user config makes getConfigSp return null until the next IM login.
        configSp = null;
        // Clearing sticky events keeps a later subscriber from receiving a stale login state from
        // the ended session.
        EventBus.getDefault().removeAllStickyEvents();
    }

    public IMSocketManager getSocketManager() {
        return socketManager;
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d(TAG, "imservice#onTaskRemoved");
        // Swiping the app's task away stops the service, which leads to onDestroy and the full
        // logout teardown.
        stopSelf();
    }

    public IMSessionManager getSessionManager() {
        return sessionManager;
    }

    public IMLoginManager getLoginManager() {
        return loginManager;
    }
    public DatabaseManager getDbInterface() {
        return dbInterface;
    }

    public IMMessageManager getMessageManager() {
        return messageManager;
    }
    public IMHistoryManager getHistoryManager() {
        return historyManager;
    }

    public IMSystemManager getSystemManager() {
        return systemManager;
    }

    public IMConnectManager getConnectManager() {
        return connectManager;
    }

    public IMNotificationManager getNotificationManager() {
        return notificationManager;
    }

    public IMUnreadMsgManager getUnreadMsgManager() {
        return unreadMsgManager;
    }

    public IMContactsManager getContactsManager() {
        return contactsManager;
    }

    public IMGroupManager getGroupManager() {
        return groupManager;
    }
    public IMClient getImClient() {
        return imClient;
    }

    public IMBroadCastManager getBroadCastManager() {
        return broadCastManager;
    }
}
