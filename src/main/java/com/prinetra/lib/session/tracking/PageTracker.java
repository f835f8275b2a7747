package com.prinetra.lib.session.tracking;

import com.prinetra.lib.event.ContentDisplayChangedEvent;

import de.greenrobot.event.EventBus;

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

    private int contentDisplay;

    /** How the main screen's second tab shows its content: 0 all the news types, else the one type. */
    public int getContentDisplay() {
        return contentDisplay;
    }

    /** Keeps the content display; a changed one is posted (ContentDisplayChangedEvent). */
    public void setContentDisplay(int contentDisplay) {
        if (this.contentDisplay != contentDisplay) {
            this.contentDisplay = contentDisplay;
            EventBus.getDefault().post(new ContentDisplayChangedEvent());
        }
    }
}
