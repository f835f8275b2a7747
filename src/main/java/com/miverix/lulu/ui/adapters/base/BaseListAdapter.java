package com.miverix.lulu.ui.adapters.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.miverix.lulu.ui.adapters.ItemClickPackage;

import java.util.List;

/**
 * Base of the RecyclerView list adapters: holds the context and the rows, and the click and long
 * click callbacks the row holders hand their taps to. Subclasses create and bind the holders.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;

    /** The rows; dataList, list and data are the same list under the names some adapters read. */
    protected List<T> items;
    protected List<T> dataList;
    protected List<T> list;
    protected List<T> data;

    /** The two names of each callback are set together; holders read one or the other. */
    public ItemClickPackage.ItemClickListener itemClickListener;
    public ItemClickPackage.ItemClickListener clickListener;
    public ItemClickPackage.ItemLongClickListener itemLongClickListener;
    public ItemClickPackage.ItemLongClickListener longClickListener;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.dataList = items;
        this.list = items;
        this.data = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public List<T> getList() {
        return items;
    }

    public List<T> getData() {
        return items;
    }

    /** Replaces the rows with the given ones. */
    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyItemsChanged();
    }

    /** Drops every row. */
    public void clear() {
        items.clear();
        notifyItemsChanged();
    }

    /** Appends rows at the end. */
    public void addItems(List<T> moreItems) {
        items.addAll(moreItems);
        notifyItemsChanged();
    }

    /** setItems and addItems under the names the screens call. */
    public void setData(List<T> newItems) {
        setItems(newItems);
    }

    public void addData(List<T> moreItems) {
        addItems(moreItems);
    }

    public void addAll(List<T> moreItems) {
        addItems(moreItems);
    }

    /** Redraws every row after the list changed. */
    public void notifyItemsChanged() {
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickPackage.ItemClickListener listener) {
        itemClickListener = listener;
        clickListener = listener;
    }

    public void setOnItemClickListener(ItemClickPackage.ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public void setItemLongClickListener(ItemClickPackage.ItemLongClickListener listener) {
        itemLongClickListener = listener;
        longClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemClickPackage.ItemLongClickListener listener) {
        setItemLongClickListener(listener);
    }
}
