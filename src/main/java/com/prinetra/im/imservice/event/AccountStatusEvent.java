package com.prinetra.im.imservice.event;

/**
 * The IM account's state, posted when the server disables it.
 */
public enum AccountStatusEvent {
    DISABLE
}
