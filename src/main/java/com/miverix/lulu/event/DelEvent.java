/*
 * Event type with no fields; only its class carries the signal.
 */
package com.miverix.lulu.event;

public class DelEvent {

}
