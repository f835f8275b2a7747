/*
 * Shows score records in item_score_detail rows from a list the adapter edits in place. setItems
 * empties it and refills it through appendItems, and appendItems adds a page and redraws.
 */
package com.miverix.lulu.ui.adapter.score;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.http.model.ScoreDetail;

import java.util.List;

/**
 * The member's score changes, one row each: what for, when, and how much.
 */
public class ScoreDetailAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * The caller's list itself, kept by reference, so setItems and appendItems also change the
     * list the screen passed in.
     */
    private final List<ScoreDetail> items;

    public ScoreDetailAdapter(Activity activity, List<ScoreDetail> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(List<ScoreDetail> details) {
        items.clear();
        appendItems(details);
    }

    public void appendItems(List<ScoreDetail> details) {
        items.addAll(details);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ScoreDetail getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_score_detail, null);
        }
        ScoreDetail detail = getItem(position);
        ((TextView) convertView.findViewById(R.id.score_detail_desc)).setText(detail.getDescription());
        ((TextView) convertView.findViewById(R.id.score_detail_time)).setText(detail.getCreated());
        long score = detail.getScore();
        ((TextView) convertView.findViewById(R.id.score_detail_score)).setText(score > 0 ? "+" + score : String.valueOf(score));
        return convertView;
    }
}
