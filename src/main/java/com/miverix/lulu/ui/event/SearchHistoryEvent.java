package com.miverix.lulu.ui.event;

/**
 * The search history changed: the screens that list it read it again; hasHistory tells whether
 * any word is kept.
 */
public class SearchHistoryEvent {

    public boolean hasHistory;

    public SearchHistoryEvent(boolean hasHistory) {
        this.hasHistory = hasHistory;
    }
}
