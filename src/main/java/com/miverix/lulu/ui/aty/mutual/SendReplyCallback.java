/*
 * Handles the server's answer to a comment sent on a news list. On success the sent content object
 * is added to the news item's comment list in memory, and refresh redraws the screen. Single-item
 * screens override refresh, because the base version casts to BaseRecyclerViewActivity.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.app.Activity;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;

import java.util.ArrayList;

/**
 * The reply to a comment sent on a news list: once accepted it shows under its news item.
 */
class SendReplyCallback implements RequestCallback {

    private final Activity activity;
    private final DB_getDynamicByFocusGame news;
    private final DB_Return_Content content;

    /**
     * Casts to Activity so that both constructors share one body.
     */
    SendReplyCallback(BaseRecyclerViewActivity activity, DB_getDynamicByFocusGame news, DB_Return_Content content) {
        this((Activity) activity, news, content);
    }

    SendReplyCallback(Activity activity, DB_getDynamicByFocusGame news, DB_Return_Content content) {
        this.activity = activity;
        this.news = news;
        this.content = content;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        // A news item with no comments yet may hold a null list, so one is created before the add.
        if (news.getReturn_content() == null) {
            news.setReturn_content(new ArrayList<DB_Return_Content>());
        }
        // Adds the local object built before sending; nothing is reloaded from the server.
        news.getReturn_content().add(content);
        refresh();
    }

    /** Redraws the news list. */
    protected void refresh() {
        ((BaseRecyclerViewActivity) activity).adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
