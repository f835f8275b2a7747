/*
 * Fills one list row per GuildRecommendGameBean through BaseItemAdapter's convert hook, which
 * hands in the row's holder; the row layout id comes from the caller.
 */
package com.miverix.lulu.ui.activity.guild;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GuildRecommendGameBean;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.List;

/**
 * The games whose guilds are recommended: icon, name and how many guilds play it.
 */
class RecommendGameAdapter extends BaseItemAdapter<GuildRecommendGameBean> {

    RecommendGameAdapter(Activity activity, Context context, int itemLayoutId, List<GuildRecommendGameBean> games) {
        super(context, itemLayoutId, games);
    }

    @Override
    protected void convert(ItemViewHolder holder, GuildRecommendGameBean game) {
        // The icon comes from game_log through ImageLoader2, with ic_new_launcher as its drawable
        // resource argument; the text views get game_cname and getSumcount as a decimal string.
        ImageLoader2.display(context, game.getGame_log(), (ImageView) holder.getView(R.id.item_recommend_game_icon), R.drawable.ic_new_launcher);
        ((TextView) holder.getView(R.id.item_recommend_game_name)).setText(game.getGame_cname());
        ((TextView) holder.getView(R.id.item_recommend_game_count)).setText(String.valueOf(game.getSumcount()));
    }
}
