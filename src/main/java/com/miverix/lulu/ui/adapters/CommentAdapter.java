package com.miverix.lulu.ui.adapters;

import android.content.Context;

import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;

/**
 * The comments of one news item on the news detail screens: DynamicCommentAdapter's rows, with
 * the tap on a comment set under the names these screens give it.
 */
public class CommentAdapter extends DynamicCommentAdapter {

    public CommentAdapter(Context context, DB_getDynamicByFocusGame news) {
        super(context, news);
    }

    public void setOnReplyClickListener(OnCommentClickListener listener) {
        setOnCommentClickListener(listener);
    }

    public void setOnCommentItemListener(OnCommentClickListener listener) {
        setOnCommentClickListener(listener);
    }
}
