/*
 * Registers itself in the constructor as the row view's click and long-click listener. It forwards
 * each event with getPosition(), the holder's position when the event happens.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;

/**
 * Row holder that hands taps and long presses on its row to the given listeners, with the row's
 * position. Either listener may be null.
 */
public class BaseClickHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        View.OnLongClickListener {

    private final ItemClickListener clickListener;
    private final ItemLongClickListener longClickListener;

    public BaseClickHolder(View itemView, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
        super(itemView);
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, getPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(v, getPosition());
        }
        // Returning true even with no listener consumes every long press, so a long press never
        // also fires the tap.
        return true;
    }
}
