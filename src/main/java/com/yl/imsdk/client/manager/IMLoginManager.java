/*
 * Holds the client's single login state, a token and a uid, and builds the login, token-auth and
 * logout protobuf requests that go out through the socket manager singleton. login stores the
 * credentials, sets up the per-user database and directories, asks for auth server addresses and
 * turns reconnect on. loginIM answers the server address entity's nonce with a keyed digest, and
 * authTokenRequest sends the stored token. logout clears the state, stops reconnect, sends a
 * logout request and closes the connection.
 */
package com.yl.imsdk.client.manager;

import android.text.TextUtils;
import android.util.Log;

import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.client.utils.HMacMD5;
import com.yl.imsdk.client.utils.MyHexBin;
import com.yl.imsdk.client.utils.PathUtil;
import com.yl.imsdk.net.proto.AccessMethodProto;
import com.yl.imsdk.net.proto.AuthMethodProto;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class IMLoginManager extends YLNettyListenerAdapter {
    private final String TAG = IMLoginManager.class.getSimpleName();

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads see a
     * fully built instance.
     */
    private static volatile IMLoginManager mInstance = null;

    public final long TENANT_ID = 20000L;

    /**
     * An empty token together with a uid of -1 means not logged in; both authTokenRequest and
     * isLoggedIn test this pair.
     */
    private String mCurrentToken = "";

    private long mUid = -1;

    private ReadWriteLock longinRWLock = new ReentrantReadWriteLock();

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * racing threads from each creating one.
     */
    public static IMLoginManager getInstance() {
        if (mInstance == null) {
            synchronized (IMLoginManager.class) {
                if (mInstance == null) {
                    mInstance = new IMLoginManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Both lifecycle hooks are empty, so the token and uid survive them; only logout clears them.
     */
    @Override
    public void reset() {
    }

    @Override
    public void doOnStart() {
    }

    /**
     * Session, nonce and pointId are read from the socket manager's server address entity, so that
     * entity must be filled before this runs.
     */
    public void loginIM() {
        Log.d(TAG, "已获取随机数,开始登陆IM");
        String session = IMSocketManager.getInstance().getServerAddrEntity().session;
        String nonce = IMSocketManager.getInstance().getServerAddrEntity().nonce;
        String responseCode = "";
        try {
            // Response code: hex of HMAC-MD5 over the nonce, keyed with the session
            byte[] bKey = session.getBytes();
            byte[] bContent = nonce.getBytes("utf-8");
            byte[] digest = HMacMD5.encode(bContent, bKey);
            String strHex = MyHexBin.encode(digest);
            responseCode = strHex;
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // If login was never called, mUid is still -1 here.
        AccessMethodProto.LoginRequest request = AccessMethodProto.LoginRequest.newBuilder()
                .setTenantId(getInstance().TENANT_ID).setUid(mUid)
                .setPointId(IMSocketManager.getInstance().getServerAddrEntity().pointId)
                .setResponseCode(responseCode).setCrypto(0).setPlatform(2)
                .build();
        Log.i(TAG, "Request : LoginRequest" + ", TENANT_ID = " + getInstance().TENANT_ID + " uid = " + mUid + " pointId = " + IMSocketManager.getInstance().getServerAddrEntity().pointId
                + " nonce = " + nonce);
        System.out.println("Request :  LoginRequest, TENANT_ID = " + getInstance().TENANT_ID + " uid = " + mUid + " pointId = " + IMSocketManager.getInstance().getServerAddrEntity().pointId
                + " nonce = " + nonce);
        IMSocketManager.getInstance().sendRequest(request, 3,
                4097,
                null);
    }

    public void authTokenRequest() {

        // Sends nothing without both credentials, for example right after logout.
        if (TextUtils.isEmpty(mCurrentToken) || mUid == -1) {
            return;
        }

        // Only this method takes the lock, so concurrent token requests are built and sent one at
        // a time.
        longinRWLock.writeLock().lock(); //获取写锁
        try {
            AuthMethodProto.AuthTokenRequest request = AuthMethodProto.AuthTokenRequest.newBuilder()
                    .setTenantId(TENANT_ID).setUid(mUid)
                    .setAccessToken(mCurrentToken).setTokenSign(mCurrentToken)
                    .build();
            Log.i(TAG, "Request : AuthTokenRequest" + ", TENANT_ID = " + TENANT_ID + " uid = " + mUid);
            System.out.println("Request : AuthTokenRequest, TENANT_ID = " + TENANT_ID + " uid = " + mUid);
            IMSocketManager.getInstance().sendRequest(request,
                    3, 2,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            longinRWLock.writeLock().unlock();
        }
    }

    public void logout() {
        // State is cleared first, so isLoggedIn is false and authTokenRequest does nothing even if
        // a later step throws.
        mUid = -1L;
        mCurrentToken = "";

        // Reconnect is switched off before the final close, the reverse of login, which switches
        // it on last.
        IMSocketManager.getInstance().setReconnectOn(false);
        AccessMethodProto.LogoutRequest request = AccessMethodProto.LogoutRequest.newBuilder()
                .build();
        Log.i(TAG, "Request : LogoutRequest");
        System.out.println("Request : LogoutRequest");
        IMSocketManager.getInstance().sendRequest(request, 0,
                4098,
                null);

        IMSocketManager.getInstance().getConnection().finallyClose();
    }

    /**
     * Token and uid are stored without checks; the database and directories are keyed by the uid's
     * decimal text, so uid 42 gives "42".
     */
    public void login(String token, long uid) {
        Log.d(TAG, "+++++++++++++++++++++++Login IM be called+++++++++++++++++++++++++");
        mCurrentToken = token;
        mUid = uid;

        Log.i(TAG, "====初始化语音、图片等保存路径======");
        DatabaseManager.instance().initDB(ctx,String.valueOf(uid));
        PathUtil.getInstance().initDirs(String.valueOf(uid));
        Log.i(TAG, "====请求连接IM 验证服务器======");
        IMSocketManager.getInstance().reqAuthServerAddrs();

        IMSocketManager.getInstance().setReconnectOn(true);
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        // Negative values are ignored, so setUid(-1) keeps the previous uid; only logout resets it
        // to -1.
        if (uid > -1) {
            mUid = uid;
        }
    }

    public String getToken() {
        return mCurrentToken;
    }

    /**
     * Logged in while a token and a uid are held (login sets them, logout clears them).
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(mCurrentToken) && mUid != -1;
    }
}
