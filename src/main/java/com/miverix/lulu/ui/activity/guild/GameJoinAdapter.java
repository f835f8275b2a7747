/*
 * Lists the games chosen for a new guild, binding each item's getGame_cname into the
 * join_game_name text view of the layout passed to the constructor.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Context;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.EnjoyGameBean;

/**
 * The games picked for a new guild, shown by name.
 */
class GameJoinAdapter extends BaseItemAdapter<EnjoyGameBean> {

    GameJoinAdapter(CreateGuildActivity activity, Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void convert(ItemViewHolder holder, EnjoyGameBean game) {
        ((TextView) holder.getView(R.id.join_game_name)).setText(game.getGame_cname());
    }
}
