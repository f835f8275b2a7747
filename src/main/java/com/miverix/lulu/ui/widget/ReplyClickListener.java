package com.miverix.lulu.ui.widget;

import android.view.View;

import com.miverix.lulu.ui.event.ForumDetailEvent;

import de.greenrobot.event.EventBus;

/**
 * An entry of a post's menu (SeeArticleWindowFilter): tells the post's screen its action (a
 * ForumDetailEvent: 0 like, 1 and 2 the replies' order, 3 keep the post) and closes the menu.
 */
class ReplyClickListener implements View.OnClickListener {

    private final SeeArticleWindowFilter filter;
    private final int action;

    ReplyClickListener(SeeArticleWindowFilter filter, int action) {
        this.filter = filter;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ForumDetailEvent(action));
        filter.dismiss();
    }
}
