package com.prinetra.im.imservice.event;

/**
 * Posted when the IM server logs this user out because of a login elsewhere.
 */
public class ForceOfflineEvent {
}
