/*
 * Shows each followed-game news record as a row of game name, news title and date text. Each row
 * is inflated from one layout and filled by position from the list held by BaseListAdapter, which
 * starts empty and is filled through the base class's setters. A tap on a row passes that row's
 * record to the OnItemListener set last, and does nothing while none is set.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;

import java.util.ArrayList;

/**
 * The member's new messages (news of the followed games): game, title and time; a tapped row goes
 * to the item listener.
 */
public class MessageAdapter2 extends BaseListAdapter<DB_getDynamicByFocusGame> {

    public interface OnItemListener {
        void onItem(DB_getDynamicByFocusGame message);
    }

    private OnItemListener itemListener;

    public MessageAdapter2(Context context) {
        super(context, new ArrayList<DB_getDynamicByFocusGame>());
    }

    public void setItemListener(OnItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_new_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener set below reports the record bound to this position.
        final DB_getDynamicByFocusGame message = items.get(position);
        MessageHolder row = (MessageHolder) holder;
        row.game.setText(message.getGame_cname());
        row.title.setText(message.getNews_title());
        row.time.setText(message.getDate_time());
        // The listener is set again on every bind, so a recycled row reports the record it now
        // shows and not the one it showed before.
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setItemListener is called are ignored.
                if (itemListener != null) {
                    itemListener.onItem(message);
                }
            }
        });
    }

    static class MessageHolder extends RecyclerView.ViewHolder {

        final TextView game;
        final TextView title;
        final TextView time;

        /**
         * The three text views are looked up once, when the holder is created, so each bind only
         * sets text.
         */
        MessageHolder(View view) {
            super(view);
            game = (TextView) view.findViewById(R.id.new_msg_game);
            title = (TextView) view.findViewById(R.id.new_msg_title);
            time = (TextView) view.findViewById(R.id.new_msg_time);
        }
    }
}
