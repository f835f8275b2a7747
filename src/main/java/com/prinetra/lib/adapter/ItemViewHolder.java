/*
 * Caches the views of one row by id in a SparseArray, so findViewById runs only on the first
 * lookup of each id.
 */
package com.prinetra.lib.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * The views of one list row, each looked up once.
 */
public class ItemViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<View>();

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int id) {
        View view = views.get(id);
        // An id with no view stores null and is searched again on the next call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
