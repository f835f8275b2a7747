package com.miverix.lulu.ui.aty.mutual;

/**
 * The reply to raising NewMsgDetailActivity's news item (as on the news lists).
 */
class NewsRaiseCallback extends RaiseNewsCallback {

    private final NewMsgDetailActivity activity;

    NewsRaiseCallback(NewMsgDetailActivity activity) {
        this(activity, true);
    }

    /** raise false: the reply to taking the raise back. */
    NewsRaiseCallback(NewMsgDetailActivity activity, boolean raise) {
        super(activity, activity.news, raise);
        this.activity = activity;
    }

    @Override
    protected void refresh() {
        activity.refreshViews();
    }
}
