package com.miverix.lulu.ui.event;

/**
 * The screen that shows it turns to its second tab.
 */
public class ShowSecondTabEvent {
}
