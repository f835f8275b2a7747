/*
 * Fills one item_search_window row per SearchTypeModel, showing its type name in search_key_tv,
 * for the game-area search list. Each entry is read at the holder's position from the list kept by
 * BaseListAdapter.
 */
package com.miverix.lulu.view.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.SearchTypeModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

/**
 * 游戏区搜索
 */
public class GameWindowAdapter extends BaseListAdapter<SearchTypeModel> {

    public GameWindowAdapter(Context context, List<SearchTypeModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_search_window, position);
        SearchTypeModel searchTypeModel = list.get(viewHolder.getPosition());
        viewHolder.setText(R.id.search_key_tv, searchTypeModel.getType_name());
        return viewHolder.getConvertView();
    }


}
