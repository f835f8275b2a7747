package com.yl.imsdk.client.manager;

import com.yl.imsdk.client.listener.YLNettyListenerAdapter;

/**
 * The service's listener for system (ctype 0xF00) pushes. It keeps no state of its own: the app
 * adds its own listener for what system messages mean to it.
 */
public class IMSystemManager extends YLNettyListenerAdapter {

    private static volatile IMSystemManager mInstance = null;

    public static IMSystemManager getInstance() {
        if (mInstance == null) {
            synchronized (IMSystemManager.class) {
                if (mInstance == null) {
                    mInstance = new IMSystemManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void doOnStart() {
    }

    @Override
    public void reset() {
    }
}
