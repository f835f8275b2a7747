package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameBean;

import java.util.List;

/**
 * The strip of games picked on the guild game picker beyond those the guild had: each shows its
 * name.
 */
public class GameSelectAdapter extends BaseAdapter {

    private final Context context;
    private final List<GameBean> selected;
    private final List<GameBean> original;

    public GameSelectAdapter(Context context, List<GameBean> selected, List<GameBean> original) {
        this.context = context;
        this.selected = selected;
        this.original = original;
    }

    /** The picked games come after the original ones in the selection. */
    @Override
    public int getCount() {
        return Math.max(0, selected.size() - original.size());
    }

    @Override
    public GameBean getItem(int position) {
        return selected.get(original.size() + position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_game_select, parent, false));
        name.setText(getItem(position).getGame_cname());
        return name;
    }
}
