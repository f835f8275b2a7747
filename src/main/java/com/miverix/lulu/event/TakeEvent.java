/*
 * Event type with no fields; receivers react to its class alone.
 */
package com.miverix.lulu.event;

public class TakeEvent {
}
