/*
 * Wraps one ServiceConnection to IMService: connect binds with BIND_AUTO_CREATE, the callback
 * takes the service from its binder and then calls the subclass's onIMServiceConnected, and
 * disconnect unbinds. The bound flag records whether bindService succeeded, so unbinding happens
 * at most once per successful connect.
 */
package com.yl.imsdk.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * Binds a screen or service to the running IMService. onIMServiceConnected runs once the binding
 * is made; getIMService is null before that and after disconnect.
 */
public abstract class IMServiceConnector {

    private static final String TAG = IMServiceConnector.class.getSimpleName();

    private IMService imService;

    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(TAG, "im service connected");
            // Casts the binder to IMService.IMServiceBinder to reach the service object directly.
            imService = ((IMService.IMServiceBinder) service).getService();
            onIMServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "im service disconnected");
            imService = null;
            IMServiceConnector.this.onServiceDisconnected();
        }
    };

    public abstract void onIMServiceConnected();

    public abstract void onServiceDisconnected();

    public IMService getIMService() {
        return imService;
    }

    public boolean connect(Context ctx) {
        Intent intent = new Intent(ctx, IMService.class);
        bound = ctx.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        return bound;
    }

    public void disconnect(Context ctx) {
        // Guarded by bound so a failed connect or a second disconnect never calls unbindService,
        // which throws IllegalArgumentException for a connection that is not registered.
        if (bound) {
            bound = false;
            ctx.unbindService(connection);
            imService = null;
        }
    }
}
