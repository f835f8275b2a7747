/*
 * Binds each game in the list to a grid cell that shows its rounded logo and its Chinese name. The
 * grid is used for choosing games when a team is created.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.game.AddEntryGameModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

/**
 * Description：添加一个战团-选择游戏GridView的适配器
 */

public class AddGameGridAdapter extends BaseListAdapter<AddEntryGameModel> {

    public static final int APP_PAGE_SIZE = 10;

    private List<AddEntryGameModel> mGameList;

    public AddGameGridAdapter(Context mContext, List<AddEntryGameModel> mGameList) {
        // Handing the list to the base class makes it the data source. bindView reads it through
        // the inherited list field, not through mGameList.
        super(mContext, mGameList);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView,
                parent, R.layout.item_add_game_grid, position);
        AddEntryGameModel gameModel = list.get(viewHolder.getPosition());
        viewHolder.setImageRoundUrl(R.id.cir_show_icon, gameModel.getGame_log())
                .setText(R.id.tv_show_name, gameModel.getGame_cname());
        return viewHolder.getConvertView();
    }
}
