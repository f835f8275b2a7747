package com.miverix.lulu.ui.activity;

import com.prinetra.im.imservice.support.GroupUpdateListener;

/**
 * The main screen's link to the IM service: once it is bound the screen keeps the service and
 * shows its unread count on the chat tab.
 */
class MainImListener extends GroupUpdateListener {

    private final MainActivity activity;

    MainImListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate() {
        activity.imService = getIMService();
        activity.setUnreadCount(activity.imService.getUnreadMsgManager().getTotalUnreadCount());
    }
}
