package com.prinetra.lib.session.tracking;

/**
 * Which guild the old screens are showing now.
 */
public class PageTracker {

    private static PageTracker instance;

    private int currentId;

    public static synchronized PageTracker getInstance() {
        if (instance == null) {
            instance = new PageTracker();
        }
        return instance;
    }

    public int getCurrentId() {
        return currentId;
    }
}
