package com.prinetra.im.imservice.event;

/**
 * Posted when the IM contacts change (a contact added, removed or updated).
 */
public class ContactEvent {
}
