package com.prinetra.im.imservice.event;

/**
 * An event of one IM session, named by its session key.
 */
public class SessionEvent {

    private final String sessionKey;

    public SessionEvent(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }
}
