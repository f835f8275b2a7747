/*
 * Shows each NewsType's name in the item_search_window row, the same layout the game-type search
 * list uses, one row per entry in the news-type list.
 */
package com.miverix.lulu.view.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.NewsType;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

/**
 * 资讯类型列表
 */
public class NewsWindowAdapter extends BaseListAdapter<NewsType> {

    public NewsWindowAdapter(Context context, List<NewsType> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_search_window, position);
        NewsType searchTypeModel = list.get(viewHolder.getPosition());
        // Only getName is read, so other NewsType fields do not affect the row.
        viewHolder.setText(R.id.search_key_tv, searchTypeModel.getName());
        return viewHolder.getConvertView();
    }


}
