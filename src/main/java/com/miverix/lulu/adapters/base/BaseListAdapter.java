/*
 * Holds the rows in a list that is never null and sends getView to the subclass's bindView. Every
 * method that changes the list notifies observers afterwards.
 */
package com.miverix.lulu.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the older lists' adapters: holds the rows and lets the subclass bind each one.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Public and returned by getList as the same object, so a change made directly needs a manual
     * notifyDataSetChanged.
     */
    public List<T> list;

    public BaseListAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount and the edits never meet null.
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
        // The id is the position, so a row's id changes when rows above it are added or removed.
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

    public void add(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        // Observers are notified even when data is null and nothing was added.
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Removes the first element equal to item; the int overload below removes by index
        // instead.
        list.remove(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }
}
