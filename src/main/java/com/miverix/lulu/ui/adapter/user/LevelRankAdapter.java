/*
 * Binds each LevelDetail to an item_level_rank row from a list that may be null: getCount reports
 * zero rows for null, and appendData creates a list before adding.
 */
package com.miverix.lulu.ui.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.http.model.LevelDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The member ranks, one row each: level, name and the experience it takes.
 */
public class LevelRankAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts as the caller's list itself. replaceData swaps in a copy, after which changes to the
     * passed list no longer reach the rows.
     */
    private List<LevelDetail> data;

    public LevelRankAdapter(Context context, List<LevelDetail> data) {
        this.context = context;
        this.data = data;
    }

    public List<LevelDetail> getData() {
        return data;
    }

    public void replaceData(List<LevelDetail> levels) {
        data = new ArrayList<LevelDetail>(levels);
        notifyDataSetChanged();
    }

    public void appendData(List<LevelDetail> levels) {
        if (data == null) {
            data = new ArrayList<LevelDetail>();
        }
        // Before any replaceData, this adds into the list the constructor was given.
        data.addAll(levels);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public LevelDetail getItem(int position) {
        // With a null list getCount is zero, so the list view asks for no item here.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_level_rank, null);
        }
        LevelDetail level = getItem(position);
        ((TextView) convertView.findViewById(R.id.level_rank_level)).setText("LV" + level.getRank_level());
        ((TextView) convertView.findViewById(R.id.level_rank_name)).setText(level.getRank_name());
        ((TextView) convertView.findViewById(R.id.level_rank_exp)).setText(String.valueOf(level.getRank_exp()));
        return convertView;
    }
}
