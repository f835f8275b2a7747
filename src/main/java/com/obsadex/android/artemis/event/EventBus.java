package com.obsadex.android.artemis.event;

import de.greenrobot.event.EventBusException;

/**
 * The framework's event bus, handed on to the served greenrobot EventBus 2.4 (onEvent,
 * onEventMainThread, ... subscribers; post, postSticky). Every page registers itself when it
 * starts, so a page without onEvent methods is let through instead of failing as greenrobot does.
 */
public final class EventBus {

    private static final de.greenrobot.event.EventBus DEFAULT = new de.greenrobot.event.EventBus() {
        @Override
        public void register(Object subscriber) {
            try {
                super.register(subscriber);
            } catch (EventBusException e) {
                // no onEvent methods (or registered already): nothing to deliver to it
            }
        }
    };

    private EventBus() {
    }

    public static de.greenrobot.event.EventBus getDefault() {
        return DEFAULT;
    }
}
