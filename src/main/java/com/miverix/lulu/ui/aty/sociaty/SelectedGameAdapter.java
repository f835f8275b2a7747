package com.miverix.lulu.ui.aty.sociaty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.miverix.lulu.bean.GameBean;

import java.util.ArrayList;

/**
 * The games picked for a new guild in CreateSociatyActivity's grid: a cell per game, its name in
 * the cell's text view.
 */
class SelectedGameAdapter extends ArrayAdapter<GameBean> {

    private final int textViewResourceId;

    SelectedGameAdapter(Context context, int resource, int textViewResourceId, ArrayList<GameBean> games) {
        super(context, resource, textViewResourceId, games);
        this.textViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(textViewResourceId)).setText(getItem(position).getGame_cname());
        return view;
    }
}
