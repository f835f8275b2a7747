package com.miverix.lulu.ui.adapters;

import android.content.Context;

import com.miverix.lulu.ui.adapters.base.BaseListAdapter;

import java.util.List;

/**
 * A list adapter whose rows report taps to an OnItemClickListener (set with
 * setOnItemClickListener).
 */
public abstract class BaseRecyclerAdapter<T> extends BaseListAdapter<T> {

    public interface OnItemClickListener extends ItemClickPackage.ItemClickListener {
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        super(context, items);
    }
}
