/*
 * Reuses the delete-row layout to list games read-only, with name and type joined by two spaces.
 */
package com.miverix.lulu.ui.adapter.game;

import android.content.Context;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GameBean;

import java.util.List;

/**
 * A guild's joined games, by name and type.
 */
public class GameDownloadAdapter extends BaseItemAdapter<GameBean> {

    public GameDownloadAdapter(Context context, List<GameBean> games) {
        // Shares item_game_delete with GameDeleteAdapter, so the ids used below must stay in that
        // layout.
        super(context, R.layout.item_game_delete, games);
    }

    @Override
    protected void convert(ItemViewHolder holder, GameBean game) {
        ((TextView) holder.getView(R.id.item_game_delete_name)).setText(game.getGame_cname() + "  " + game.getType_name());
        // Hidden on every bind because this list offers no action on a row.
        holder.getView(R.id.item_game_delete_btn).setVisibility(android.view.View.GONE);
    }
}
