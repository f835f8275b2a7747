/*
 * Binds NewGameModel items to item_new_game rows. Each row shows the game's name, explanation and
 * rounded icon, plus the new_circle marker when the item's renewal flag is set.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.NewGameModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class DiscoveryAdapter extends BaseListAdapter<NewGameModel> {


    public DiscoveryAdapter(Context mContext, List<NewGameModel> list) {
        super(mContext, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_new_game, position);
        NewGameModel model = list.get(viewHolder.getPosition());
        viewHolder.setText(R.id.tv_game_name, model.getGame_cname())
                .setText(R.id.tv_game_desc, model.getGame_explain())
                .setImageRoundUrl(R.id.hall_gift_game_icon, model.getGame_log());
        ImageView new_circle = (ImageView) viewHolder.getView(R.id.new_circle);
        // Only a renewal value of exactly 1 shows the marker. INVISIBLE rather than GONE keeps the
        // marker's space, so rows line up either way.
        new_circle.setVisibility(model.getRenewal() == 1 ? View.VISIBLE : View.INVISIBLE);
        return viewHolder.getConvertView();
    }
}
