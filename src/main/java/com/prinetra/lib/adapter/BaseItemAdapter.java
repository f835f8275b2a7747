/*
 * Keeps a list of items and inflates every row from one layout id, reusing recycled rows and the
 * ItemViewHolder stored in their tag. The subclass implements convert to fill a row. Each method
 * that changes the data calls notifyDataSetChanged so the list redraws.
 */
package com.prinetra.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows all use one layout; the subclass fills a row from its item.
 */
public abstract class BaseItemAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final int itemLayoutId;
    protected List<T> data;

    public BaseItemAdapter(Context context, int itemLayoutId) {
        this(context, itemLayoutId, new ArrayList<T>());
    }

    public BaseItemAdapter(Context context, int itemLayoutId, List<T> data) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        // A null list becomes an empty one, so getCount never meets null; a given list is kept as
        // is, so later changes the caller makes to it show in the rows.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseItemAdapter(Context context, List<T> data, ItemBinder<T> binder) {
        this(context, binder.getItemLayoutId(), data);
    }

    protected abstract void convert(ItemViewHolder holder, T item);

    public void setData(List<T> items) {
        // Unlike the constructor, setData copies the items into a new list, so the caller's list
        // can change later without touching the rows.
        data = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void reset() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row gets its holder once; a recycled convertView already carries one in its tag,
        // so convert reuses its cached views.
        if (convertView == null) {
            convertView = View.inflate(context, itemLayoutId, null);
            convertView.setTag(new ItemViewHolder(convertView));
        }
        convert((ItemViewHolder) convertView.getTag(), getItem(position));
        return convertView;
    }
}
