/*
 * Loads older messages into ChatActivity's list from the local database. This happens when
 * scrolling stops at the top. Each page is fetched before the first message shown. The loading and
 * haveMoreData flags stop repeated or pointless loads.
 */
package com.miverix.lulu.ui.aty.contact;

import android.view.View;
import android.widget.AbsListView;

import com.easemob.chat.EMMessage;

import java.util.List;

/**
 * ChatActivity's message list: scrolled to the top, it loads a page of older messages (before the
 * oldest shown) and keeps the row that was on top in view; a short page means there are no more.
 */
class ListScrollListener implements AbsListView.OnScrollListener {

    private final ChatActivity activity;
    /**
     * True while a page is being read, so a second idle event cannot start another load.
     */
    private boolean loading;
    /**
     * Set to false once a page comes back shorter than pageSize. After that the top of the list
     * triggers nothing.
     */
    private boolean haveMoreData = true;

    ListScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || view.getFirstVisiblePosition() != 0 || loading || !haveMoreData) {
            return;
        }
        loading = true;
        activity.loadingBar.setVisibility(View.VISIBLE);
        List<EMMessage> messages;
        try {
            // The id of the first message shown marks where the older page starts.
            String firstId = activity.messageAdapter.getCount() > 0
                    ? activity.messageAdapter.getMessageAt(0).getMsgId() : null;
            // A chatType of 1 reads from the single-chat history. Any other value reads from the
            // group history.
            if (activity.chatType == 1) {
                messages = activity.conversation.loadMoreMsgFromDB(firstId, activity.pageSize);
            } else {
                messages = activity.conversation.loadMoreGroupMsgFromDB(firstId, activity.pageSize);
            }
        } catch (Exception e) {
            activity.loadingBar.setVisibility(View.GONE);
            loading = false;
            return;
        }
        if (messages.size() > 0) {
            activity.messageAdapter.refresh();
            // The new messages are added above the old ones. For example, with 20 loaded,
            // selecting row 19 keeps the former first row, now at 20, just below it.
            activity.messageList.setSelection(messages.size() - 1);
        }
        // Example: with pageSize 20, a page of 12 means the history has run out, and no further
        // loads are made.
        if (messages.size() != activity.pageSize) {
            haveMoreData = false;
        }
        activity.loadingBar.setVisibility(View.GONE);
        loading = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
