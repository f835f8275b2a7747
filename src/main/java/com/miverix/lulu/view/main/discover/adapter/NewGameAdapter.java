/*
 * Binds each NewGameModel into a view_new_game row showing its round game_log icon, its game_cname
 * and its game_explain text.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.NewGameModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class NewGameAdapter extends BaseListAdapter<NewGameModel> {
    public NewGameAdapter(Context context, List<NewGameModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get receives the layout and position, the model is read at the holder's
        // position, and each setter returns the same holder so the calls chain.
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.view_new_game, position);
        NewGameModel newGameModel = list.get(viewHolder.getPosition());
        viewHolder.setImageRoundUrl(R.id.game_icon, newGameModel.getGame_log())
                .setText(R.id.tv_game_name, newGameModel.getGame_cname())
                .setText(R.id.tv_game_explain, newGameModel.getGame_explain());
        return viewHolder.getConvertView();
    }
}
