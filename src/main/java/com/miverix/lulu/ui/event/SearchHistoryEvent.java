package com.miverix.lulu.ui.event;

/**
 * The search history changed: the screens that list it read it again.
 */
public class SearchHistoryEvent {
}
