/*
 * Adapter base that keeps its rows in a list and leaves drawing a row to bindView. Each change
 * method edits that list and then calls notifyDataSetChanged, so the attached view redraws. A null
 * list given to the constructor or to setList becomes an empty ArrayList.
 */
package com.miverix.lulu.view.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表 Adapter 基类：持有数据列表，子类只实现 bindView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> list;

    public BaseListAdapter(Context context, List<T> list) {
        this.mContext = context;
        // The caller's list is kept, not copied. The add and remove methods write into it, and
        // changes the caller makes to it outside show after the next notify.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public abstract View bindView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids are row positions, so they shift on every insert or remove.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /**
     * 换成新数据并刷新
     */
    public void reset(List<T> data) {
        // When data is the kept list itself, clearing first would empty both, so that list is only
        // redrawn.
        if (data != list) {
            list.clear();
            if (data != null) {
                list.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void add(T item, int position) {
        // position may run from 0 to the size; outside that range add throws
        // IndexOutOfBoundsException.
        list.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Removes the first element that equals item; if none matches, the list is unchanged but
        // still redrawn.
        list.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
