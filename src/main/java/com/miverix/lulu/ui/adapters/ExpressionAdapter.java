/*
 * Fills each cell of an expression grid page with a picture, where each item string is the name of
 * a drawable resource. getView inflates a cell layout only when no recycled view is passed in. It
 * then resolves the drawable by name on every bind, so each string in the list must match an
 * existing drawable resource name.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.miverix.lulu.R;

import java.util.List;

/**
 * One page of the expression grid: each cell shows the picture of an expression, named by its
 * drawable.
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> names) {
        super(context, textViewResourceId, names);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.row_expression, null);
        }
        ImageView picture = (ImageView) convertView.findViewById(R.id.iv_expression);
        String name = getItem(position);
        // getIdentifier looks the name up at run time and returns 0 when no drawable in this
        // package carries it.
        picture.setImageResource(getContext().getResources().getIdentifier(name, "drawable",
                getContext().getPackageName()));
        return convertView;
    }
}
