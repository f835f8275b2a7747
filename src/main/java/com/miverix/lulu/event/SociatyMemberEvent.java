/*
 * Event type with no fields and an explicit empty constructor; only its class carries the signal.
 */
package com.miverix.lulu.event;

public class SociatyMemberEvent {
    public SociatyMemberEvent() {
    }
}
