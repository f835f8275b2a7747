/*
 * Renders each news record as a card with its title, body, add time, a like button whose label
 * holds the count, and a list of comment lines built at bind time. Rows come from the
 * BaseListAdapter list, which starts empty. The raise button, the comment button and each comment
 * line pass the record to the OnActionListener, and a comment line also passes its own comment.
 * None of them does anything while no listener is set. The adapter changes no record itself, so
 * the like label or the comment lines change only after the caller updates the record and
 * refreshes the rows.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;

import java.util.ArrayList;

/**
 * The news items of the old news screens: title, text, time, how many raised (liked) it, and its
 * comments. The raise button, the comment button and a tapped comment go to the OnActionListener.
 */
public class NewsAdapter extends BaseListAdapter<DB_getDynamicByFocusGame> {

    public interface OnActionListener {
        /** The raise button: raise the item, or take the raise back. */
        void onRaise(DB_getDynamicByFocusGame news);

        /** Comment on the item; replyTo is the comment answered, null for none. */
        void onComment(DB_getDynamicByFocusGame news, DB_Return_Content replyTo);
    }

    /**
     * Stays null until setOnActionListener is called, so all three click paths check it before
     * calling.
     */
    private OnActionListener actionListener;

    /** type is the row style; the news screens both use 2, the one style there is. */
    public NewsAdapter(Context context, int type) {
        super(context, new ArrayList<DB_getDynamicByFocusGame>());
    }

    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DB_getDynamicByFocusGame news = items.get(position);
        NewsHolder row = (NewsHolder) holder;
        row.title.setText(news.getNews_title());
        row.content.setText(news.getNews_content());
        row.time.setText(news.getAdd_time());
        // Calling equals on the constant means a null is_raise counts as not raised, as does any
        // value other than ASSIST_Y.
        boolean raised = DB_getDynamicByFocusGame.ASSIST_Y.equals(news.getIs_raise());
        // The label is the state prefix followed by the count, and a null or empty count shows as
        // 0. For example, a raised item with count "" shows the raised prefix and then "0".
        row.raise.setText((raised ? "已赞 " : "赞 ") + (TextUtils.isEmpty(news.getCount()) ? "0" : news.getCount()));
        row.raise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onRaise(news);
                }
            }
        });
        row.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // The comment button passes null as replyTo, so the comment answers the item
                    // itself rather than another comment.
                    actionListener.onComment(news, null);
                }
            }
        });
        // A recycled holder still holds the comment lines of the record it showed before, so they
        // are removed first. Without this, lines from earlier records would pile up.
        row.comments.removeAllViews();
        if (news.getReturn_content() != null) {
            for (final DB_Return_Content reply : news.getReturn_content()) {
                TextView line = new TextView(context);
                String who = reply.getMember_nick_name();
                // Only a non-empty replied-to nickname adds the reply marker, giving "A 回复 B:
                // text". Otherwise the line reads "A: text".
                if (!TextUtils.isEmpty(reply.getReturned_member_nick_name())) {
                    who += " 回复 " + reply.getReturned_member_nick_name();
                }
                line.setText(who + ": " + reply.getContent());
                // Tapping a comment line passes that comment as replyTo, so the new comment
                // answers it.
                line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onComment(news, reply);
                        }
                    }
                });
                row.comments.addView(line);
            }
        }
    }

    static class NewsHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView content;
        final TextView time;
        final Button raise;
        final Button comment;
        final LinearLayout comments;

        NewsHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.news_item_title);
            content = (TextView) view.findViewById(R.id.news_item_content);
            time = (TextView) view.findViewById(R.id.news_item_time);
            raise = (Button) view.findViewById(R.id.news_item_raise);
            comment = (Button) view.findViewById(R.id.news_item_comment);
            comments = (LinearLayout) view.findViewById(R.id.news_item_comments);
        }
    }
}
