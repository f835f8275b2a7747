/*
 * Binds each game's name and a delete button whose click calls back into the hosting screen with
 * the game and its current index.
 */
package com.miverix.lulu.ui.adapter.game;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GameBean;
import com.miverix.lulu.ui.activity.Sociaty.SociatyGameDeleteActivity;

import java.util.List;

/**
 * A guild's joined games, each with a delete button that asks the screen to confirm.
 */
public class GameDeleteAdapter extends BaseItemAdapter<GameBean> {

    /**
     * The context is later cast to SociatyGameDeleteActivity, so the adapter must be built from
     * that screen. With any other activity the first click throws ClassCastException.
     */
    public GameDeleteAdapter(Activity activity, List<GameBean> games) {
        super(activity, R.layout.item_game_delete, games);
    }

    @Override
    protected void convert(ItemViewHolder holder, final GameBean game) {
        ((TextView) holder.getView(R.id.item_game_delete_name)).setText(game.getGame_cname());
        // A fresh listener is set on every bind, so a recycled button refers to the game now
        // shown. The index is looked up at click time and is -1 if the game is no longer in the
        // list.
        holder.getView(R.id.item_game_delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SociatyGameDeleteActivity) context).confirmDeleteGame(game, data.indexOf(game));
            }
        });
    }
}
