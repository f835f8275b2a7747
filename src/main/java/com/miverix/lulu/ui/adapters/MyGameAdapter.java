/*
 * Feeds a RecyclerView with followed games, one row per list entry. onCreateViewHolder inflates
 * the focus-game item and wraps it in a holder that carries the adapter's click and long-click
 * listeners. onBindViewHolder fills the text fields from the entry, attaches a start-button
 * handler for that position, and shows the logo either from a remote address or from the entry's
 * own drawable.
 */
package com.miverix.lulu.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_GetFocusGame;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;

public class MyGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<DB_GetFocusGame> games;
    Context context;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    @Override
    public int getItemCount() {
        return games.size();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DB_GetFocusGame getFocusGame = games.get(position);
        // Every holder this adapter creates is a MyGameAdapter$MyGameHolder, so the cast holds for
        // the views it binds.
        MyGameAdapter$MyGameHolder gameHolder = (MyGameAdapter$MyGameHolder) viewHolder;

        gameHolder.txt_game_type.setText(getFocusGame.getGame_type());
        gameHolder.txt_game_name.setText(getFocusGame.getGame_cname());
        gameHolder.txt_gift_num.setText(getFocusGame.getGift_num() + "");
        gameHolder.txt_game_explain.setText(getFocusGame.getGame_explain());

        // A new handler is attached on each bind so a recycled row's button refers to its current
        // position, not the one it was first bound to.
        gameHolder.txt_Game_Start.setOnClickListener(new GameStartClickListener(this, position));
        // Logos without "http" in their path use the entry's drawable as background; the image
        // drawable is cleared first so an image loaded into a recycled view does not sit on top of
        // it.
        if (!getFocusGame.getGame_log().contains("http")) {
            gameHolder.img_log.setImageDrawable(null);
            gameHolder.img_log.setBackground(getFocusGame.getmDrawable());
        } else {
            ImageLoader.displayImage(context, getFocusGame.getGame_log(), gameHolder.img_log);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewType, int i) {

        View view = View.inflate(context, R.layout.layout_focus_game_list_item, null);
        // The listeners are read when each holder is created, so their values at that moment are
        // the ones the holder keeps.
        return new MyGameAdapter$MyGameHolder(this, view, itemClickListener, itemLongClickListener);
    }

}
