/*
 * A list adapter that fills the item_game_screen layout with one screenshot URL per row, reusing
 * rows through ViewHolder.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

/**
 * Game screenshots in a horizontal strip, one picture URL a row.
 */
public class ScreenAdapter extends BaseListAdapter<String> {

    public ScreenAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_game_screen, position);
        // The URL is looked up by the holder's position, the one passed to ViewHolder.get for this
        // row.
        viewHolder.setImageUrl(R.id.iv_game_screen, list.get(viewHolder.getPosition()));
        return viewHolder.getConvertView();
    }
}
