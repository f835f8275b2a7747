package com.prinetra.lib.session.tracking;

/**
 * Which guild the old screens are showing now, and which page of a list they start at.
 */
public class PageTracker {

    private static PageTracker instance;

    private int currentId;
    private int currentPage = 1;
    private int currentGroupId;
    private int groupImId;
    private boolean adminMode;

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

    /** The guild group a group screen shows now (its member lists invite into it). */
    public int getCurrentGroupId() {
        return currentGroupId;
    }

    public void setCurrentGroupId(int groupId) {
        currentGroupId = groupId;
    }

    /** The IM id of that group. */
    public int getGroupImId() {
        return groupImId;
    }

    /** Whether the user manages the member list he shows now. */
    public void setAdminMode(boolean adminMode) {
        this.adminMode = adminMode;
    }
}
