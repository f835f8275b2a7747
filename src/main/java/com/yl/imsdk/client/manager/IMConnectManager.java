/*
 * Reacts to connection-level events from the IM socket layer and republishes them as sticky events
 * on the EventBus default instance. A closed connection shuts down IMSocketManager's connection
 * and posts NetConnectionEvent(false), and a forced logout posts ON_BEFORCED_OFFLINE. After the
 * message-service login it sends a GetNonceRequest and posts LOCAL_LOGIN_MSG_SERVICE; after the
 * auth-service login it starts IMLoginManager's token request and posts LOCAL_LOGIN_AUTH_SERVICE.
 */
package com.yl.imsdk.client.manager;

import android.util.Log;

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.common.event.ConnectionEvent;
import com.yl.imsdk.common.event.LoginEvent;
import com.yl.imsdk.common.event.NetConnectionEvent;
import com.yl.imsdk.net.proto.AccessMethodProto;

/**
 * @Description: 维护长连接
 */
public class IMConnectManager extends YLNettyListenerAdapter {
    private final String TAG = IMConnectManager.class.getSimpleName();
    private static volatile IMConnectManager mInstance = null;

    @Override
    public void doOnStart() {
    }

    @Override
    public void reset() {

    }

    /**
     * @Description: 获得单例实例
     */
    public static IMConnectManager getInstance() {
        if (mInstance == null) {
            synchronized (IMConnectManager.class) {
                if (mInstance == null) {
                    mInstance = new IMConnectManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onConnectClose(String msg) {
        super.onConnectClose(msg);
        Log.e(TAG, "onConnectClose : IM Connection is broken");
        System.out.println("onConnectClose : IM Connection is broken");
        // The connection is closed before the event is posted, so subscribers reacting to it find
        // it already shut.
        IMSocketManager.getInstance().getConnection().finallyClose();
        // Sticky, so subscribers that register later still receive the latest connection state.
        EventBus.getDefault().postSticky(new NetConnectionEvent(false));
    }

    @Override
    public void onBeForcedOffline(String msg) {
        super.onBeForcedOffline(msg);
        EventBus.getDefault().postSticky(ConnectionEvent.ON_BEFORCED_OFFLINE);
    }

    @Override
    public void onMsgServiceLoginOk() {
        super.onMsgServiceLoginOk();
        Log.d(TAG, "已连接到服务器,获取登陆随机数");
        // The nonce request carries no fields; it is sent together with fixed numeric routing
        // values.
        AccessMethodProto.GetNonceRequest nonceRes = AccessMethodProto.GetNonceRequest
                .newBuilder().build();
        Log.i(TAG, "Request : GetNonceRequest");
        System.out.println("Request : GetNonceRequest");
        // 请求登录随机数
        IMSocketManager.getInstance().sendRequest(nonceRes,
                3,
                4099,
                null);
        // Posted as soon as the request has been sent, not when the nonce reply arrives.
        EventBus.getDefault().postSticky(
                LoginEvent.LOCAL_LOGIN_MSG_SERVICE);
    }

    @Override
    public void onAuthServiceLoginOk() {
        super.onAuthServiceLoginOk();
        IMLoginManager.getInstance().authTokenRequest();
        EventBus.getDefault().postSticky(
                LoginEvent.LOCAL_LOGIN_AUTH_SERVICE);
    }

}
