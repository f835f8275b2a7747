package com.prinetra.lib.event;

/**
 * Posted when the content display (PageTracker.getContentDisplay) has changed: the main screen
 * makes its second tab again.
 */
public class ContentDisplayChangedEvent {
}
