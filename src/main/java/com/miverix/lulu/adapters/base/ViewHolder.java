/*
 * Caches each row's child views by id in a SparseArray, kept under the row's dedicated tag key, so
 * findViewById runs once for each child.
 */
package com.miverix.lulu.adapters.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a row's child views once and keeps them in the row's tag.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The keyed tag leaves the view's plain tag free for other uses.
        SparseArray<View> views = (SparseArray<View>) convertView.getTag(com.miverix.lulu.R.id.olda_view_holder);
        if (views == null) {
            views = new SparseArray<View>();
            convertView.setTag(com.miverix.lulu.R.id.olda_view_holder, views);
        }
        View child = views.get(id);
        // A missing child is stored as null, so it is looked up again on every call.
        if (child == null) {
            child = convertView.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
