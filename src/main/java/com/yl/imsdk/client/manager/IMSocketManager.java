package com.yl.imsdk.client.manager;

import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.NettyConnection;
import com.yl.imsdk.client.config.IMConfig;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.client.listener.YLNettytListener;
import com.yl.imsdk.client.transfer.FileTransferManagerImpl;
import com.yl.imsdk.client.transfer.IFileTransferManager;
import com.yl.imsdk.common.callback.ListenerQueue;
import com.yl.imsdk.common.callback.Packetlistener;
import com.yl.imsdk.common.event.LoginEvent;
import com.yl.imsdk.common.event.NetConnectionEvent;
import com.yl.imsdk.net.proto.AccessMethodProto;
import com.yl.imsdk.net.proto.AuthMethodProto;
import com.yl.imsdk.net.proto.MsgMethodProto;
import com.yl.imsdk.net.proto.PacketProto;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Owns the IM socket: connects to the auth server, follows its answer to the message (access)
 * server, and turns the answers to requests into login steps, listener calls and events.
 * <p>
 * Login runs: reqAuthServerAddrs (auth connection) - AuthTokenRequest, answered with the message
 * server's address, the session and the point id - message connection - GetNonceRequest, answered
 * with the nonce (LOGIN_GET_NONCE_SUCCESS) - LoginRequest, answered when logged in
 * (LOGIN_LOGIN_IM_SUCCESS). NeedConnection is 1 once logged in, so that a dropped channel is
 * connected again (TcpClientHandler); it is 2 while that happens and 0 before the first login.
 */
public class IMSocketManager extends YLNettyListenerAdapter {

    private static final String TAG = IMSocketManager.class.getSimpleName();

    private static volatile IMSocketManager mInstance = null;

    public volatile int NeedConnection = 0;

    private volatile boolean reconnectOn = false;
    private volatile boolean authenticated = false;
    private final Object authenticatedLock = new Object();
    private volatile String currentMsgAddress = "";
    private volatile ServerAddrEntity serverAddrEntity = new ServerAddrEntity();

    private final ListenerQueue listenerQueue;
    private final IFileTransferManager fileTransferManager = new FileTransferManagerImpl();
    /**
     * Connecting blocks until the channel is up, which must not happen on a channel's own event
     * loop, so every connect runs here, one at a time.
     */
    private final ExecutorService connectExecutor = Executors.newSingleThreadExecutor();

    /**
     * What the auth server handed out for this login: the session key (HMAC key of the login
     * answer), the point id of this device, and the nonce the message server sent.
     */
    public static class ServerAddrEntity {
        public String session = "";
        public String nonce = "";
        public long pointId;
    }

    public static IMSocketManager getInstance() {
        if (mInstance == null) {
            synchronized (IMSocketManager.class) {
                if (mInstance == null) {
                    mInstance = new IMSocketManager();
                }
            }
        }
        return mInstance;
    }

    private IMSocketManager() {
        // The queue's timer Handler binds to the looper of the thread that first loads it: the
        // service's (main) thread, which creates this manager.
        listenerQueue = ListenerQueue.instance();
    }

    @Override
    public void doOnStart() {
        if (!listenerQueue.isHasStar()) {
            listenerQueue.onStart();
        }
    }

    /**
     * Logout or service end: no reconnect, the socket closed, the login state cleared.
     */
    @Override
    public void reset() {
        reconnectOn = false;
        NeedConnection = 0;
        getConnection().finallyClose();
        clearData();
        // A connect queued or running before this call finishes first; close what it opened.
        connectExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getConnection().finallyClose();
                clearData();
            }
        });
    }

    /**
     * Forgets the message server and the login, so the next channel that becomes active is taken
     * for the auth server's.
     */
    public void clearData() {
        currentMsgAddress = "";
        serverAddrEntity = new ServerAddrEntity();
        authenticated = false;
    }

    /**
     * Starts a login from the auth server (IMConfig's auth host and port), closing any socket that
     * is still open.
     */
    public void reqAuthServerAddrs() {
        final String host = IMConfig.getInstance().getAuthTokenHost();
        final int port = IMConfig.getInstance().getAuthTokenPort();
        Log.i(TAG, "connect to auth server " + host + ":" + port);
        connectExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (NeedConnection == 1) {
                    NeedConnection = 2;
                }
                clearData();
                getConnection().finallyClose();
                if (!getConnection().doConnect(host, port)) {
                    Log.e(TAG, "auth server connect failed " + host + ":" + port);
                    EventBus.getDefault().postSticky(new NetConnectionEvent(false));
                }
            }
        });
    }

    private void connectMsgServer(final String address) {
        connectExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getConnection().finallyClose();
                if (!getConnection().doConnect(address)) {
                    Log.e(TAG, "message server connect failed " + address);
                    EventBus.getDefault().postSticky(new NetConnectionEvent(false));
                }
            }
        });
    }

    /**
     * Asks the message server for a new nonce to log in again on the open channel; without one,
     * starts over from the auth server.
     */
    public void getNonce() {
        authenticated = false;
        if (!TextUtils.isEmpty(currentMsgAddress) && getConnection().isConnection()) {
            sendRequest(AccessMethodProto.GetNonceRequest.newBuilder().build(), 3, 4099, null);
        } else {
            reqAuthServerAddrs();
        }
    }

    /**
     * Before a send: without a login and without a socket, a login is started.
     */
    public void checkLogin() {
        if (!authenticated && !getConnection().isConnection()) {
            reqAuthServerAddrs();
            setReconnectOn(true);
        }
    }

    /**
     * Sends msg as command cmdId with sequence number seq; a listener waits for the answer under
     * seq. False when there is no channel to write to.
     */
    public boolean sendRequest(MessageLite msg, int seq, int cmdId, Packetlistener listener) {
        if (listener != null) {
            listenerQueue.push(seq, listener);
        }
        return getConnection().sendRequest(cmdId, seq, msg);
    }

    @Override
    public void triggerEvent(PacketProto.Body body) throws InvalidProtocolBufferException {
        ByteString data = body.getData();
        switch (body.getCmdId()) {
            case 2: { // AuthToken
                AuthMethodProto.AuthTokenResponse rsp = AuthMethodProto.AuthTokenResponse.parseFrom(data);
                ServerAddrEntity entity = new ServerAddrEntity();
                entity.session = rsp.getSession();
                entity.pointId = rsp.getPointId();
                serverAddrEntity = entity;
                IMConfig.getInstance().setAccessImHost(rsp.getAccessHost());
                IMConfig.getInstance().setAccessImPort(rsp.getAccessPort());
                IMConfig.getInstance().setSession(rsp.getSession());
                IMConfig.getInstance().setPointId(rsp.getPointId());
                currentMsgAddress = rsp.getAccessHost() + ":" + rsp.getAccessPort();
                Log.i(TAG, "auth ok, message server " + currentMsgAddress);
                connectMsgServer(currentMsgAddress);
                break;
            }
            case 4099: { // GetNonce
                AccessMethodProto.GetNonceResponse rsp = AccessMethodProto.GetNonceResponse.parseFrom(data);
                serverAddrEntity.nonce = rsp.getNonce();
                IMConfig.getInstance().setNonce(rsp.getNonce());
                EventBus.getDefault().postSticky(LoginEvent.LOGIN_GET_NONCE_SUCCESS);
                break;
            }
            case 4097: { // Login
                synchronized (authenticatedLock) {
                    authenticated = true;
                    NeedConnection = 1;
                    authenticatedLock.notifyAll();
                }
                EventBus.getDefault().postSticky(new NetConnectionEvent(true));
                EventBus.getDefault().postSticky(LoginEvent.LOGIN_LOGIN_IM_SUCCESS);
                break;
            }
            case 65537: // GetRecentContacts
            case 65540: { // GetMultiChatStatus
                boolean isMuc = body.getCmdId() == 65540;
                for (YLNettytListener listener : IMClient.getInstance().getListeners()) {
                    listener.onSessionReceive(data, isMuc);
                }
                break;
            }
            case 65538: { // LoadChat
                for (YLNettytListener listener : IMClient.getInstance().getListeners()) {
                    listener.onHistoryResponse(data, body.getSeq());
                }
                break;
            }
            case 69633: // Chat
            case 73729: { // MultiChat
                Packetlistener listener = listenerQueue.pop(body.getSeq());
                if (listener != null) {
                    long msgId = body.getCmdId() == 69633
                            ? MsgMethodProto.ChatResponse.parseFrom(data).getMsgId()
                            : MsgMethodProto.MultiChatResponse.parseFrom(data).getMsgId();
                    listener.onSuccess(String.valueOf(msgId));
                }
                break;
            }
            case 196609: { // InviteCS
                Packetlistener listener = listenerQueue.pop(body.getSeq());
                if (listener != null) {
                    listener.onSuccess("");
                }
                break;
            }
            default:
                break;
        }
    }

    public NettyConnection getConnection() {
        return NettyConnection.getInstance();
    }

    public ListenerQueue getListenerQueue() {
        return listenerQueue;
    }

    public IFileTransferManager getFileTransferManager() {
        return fileTransferManager;
    }

    public ServerAddrEntity getServerAddrEntity() {
        return serverAddrEntity;
    }

    /**
     * "host:port" of the message server once the auth server named it, else "".
     */
    public String getCurrentMsgAddress() {
        return currentMsgAddress;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public Object getAuthenticatedLock() {
        return authenticatedLock;
    }

    public boolean isReconnectOn() {
        return reconnectOn;
    }

    public void setReconnectOn(boolean reconnectOn) {
        this.reconnectOn = reconnectOn;
    }
}
