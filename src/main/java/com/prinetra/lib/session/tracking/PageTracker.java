package com.prinetra.lib.session.tracking;

/**
 * Which guild the old screens are showing now, and which page of a list they start at.
 */
public class PageTracker {

    private static PageTracker instance;

    private int currentId;
    private int currentPage = 1;

    public static synchronized PageTracker getInstance() {
        if (instance == null) {
            instance = new PageTracker();
        }
        return instance;
    }

    /** The page of a paged list the screens ask for first. */
    public int getCurrentPage() {
        return currentPage;
    }

    public int getCurrentId() {
        return currentId;
    }
}
