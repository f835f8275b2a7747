package com.miverix.lulu.ui.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * The app's one Otto bus. Subscribers (@Subscribe methods) register and unregister themselves;
 * a post from a background thread is delivered on the main thread, as Otto's bus requires.
 */
public class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    private final Bus bus = new Bus();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.post(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    bus.post(event);
                }
            });
        }
    }
}
