package com.miverix.lulu.ui.adapters;

import android.content.Context;

import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;

/**
 * A news item's comments as the news detail screen names them: DynamicCommentAdapter's rows, a
 * tapped comment going to the reply listener.
 */
public class CommentAdapter extends DynamicCommentAdapter {

    public CommentAdapter(Context context, DB_getDynamicByFocusGame news) {
        super(context, news);
    }

    public void setOnReplyClickListener(OnCommentClickListener listener) {
        setOnCommentClickListener(listener);
    }

    /** The same listener under the name the collected-news screen calls. */
    public void setOnCommentItemListener(OnCommentClickListener listener) {
        setOnCommentClickListener(listener);
    }
}
