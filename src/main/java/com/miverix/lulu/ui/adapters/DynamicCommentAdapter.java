/*
 * Lists the comments held by one news object, each row a single TextView. The comment list is
 * fetched from the news on every call rather than kept, so rows follow whatever the news holds
 * when the list redraws; a null list gives no rows. Taps go through a click listener set on each
 * bind.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;

import java.util.List;

/**
 * The comments of one news item ("nick: text", or "nick 回复 nick: text" for a reply); a tapped
 * comment goes to the OnCommentClickListener.
 */
public class DynamicCommentAdapter extends BaseAdapter {

    public interface OnCommentClickListener {
        void onCommentClick(DB_Return_Content comment);
    }

    private final Context context;
    private final DB_getDynamicByFocusGame news;
    private OnCommentClickListener listener;

    public DynamicCommentAdapter(Context context, DB_getDynamicByFocusGame news) {
        this.context = context;
        this.news = news;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    private List<DB_Return_Content> comments() {
        return news.getReturn_content();
    }

    @Override
    public int getCount() {
        return comments() == null ? 0 : comments().size();
    }

    @Override
    public DB_Return_Content getItem(int position) {
        return comments().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item_dynamic_comment layout needs a TextView root for this cast, for new and reused
        // rows alike.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_dynamic_comment, parent, false));
        final DB_Return_Content comment = getItem(position);
        String who = comment.getMember_nick_name();
        // An empty or null replied-to name means a plain comment; otherwise the row reads, for
        // example, "A 回复 B: thanks".
        if (!TextUtils.isEmpty(comment.getReturned_member_nick_name())) {
            who += " 回复 " + comment.getReturned_member_nick_name();
        }
        row.setText(who + ": " + comment.getContent());
        // Each bind replaces the reused row's old listener with one that captures this row's
        // comment. The listener field is read at tap time, so setting it after the rows exist
        // still works.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentClick(comment);
                }
            }
        });
        return row;
    }
}
