/*
 * Fills a grid with one cell per guild: the avatar is loaded through ImageLoader and the name is
 * set as text. The data is a list the caller passes in, which setData later refills in place. The
 * grid's item ids are the guild ids.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.Sociaty;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The guild search's first grid: a cell per guild with its avatar and name.
 */
public class SearchResultAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list itself is kept rather than a copy, so setData clears and refills that same
     * list. The constructor therefore needs a non-null list.
     */
    private final ArrayList<Sociaty> sociaties;

    public SearchResultAdapter(Context context, ArrayList<Sociaty> sociaties) {
        this.context = context;
        this.sociaties = sociaties;
    }

    /** Replaces the cells with the given guilds. */
    public void setData(List<Sociaty> data) {
        sociaties.clear();
        // A null argument leaves the grid empty.
        if (data != null) {
            sociaties.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sociaties.size();
    }

    @Override
    public Sociaty getItem(int position) {
        return sociaties.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Click callbacks that receive an item id therefore get the guild's id.
        return sociaties.get(position).getSociaty_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is recycled. A reused cell gets both its avatar and
        // its name overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bsociaty_item_search_result, parent, false);
        }
        Sociaty sociaty = sociaties.get(position);
        ImageLoader.load(context, sociaty.getSociaty_image(), (ImageView) convertView.findViewById(R.id.search_result_avatar));
        ((TextView) convertView.findViewById(R.id.search_result_name)).setText(sociaty.getSociaty_name());
        return convertView;
    }
}
