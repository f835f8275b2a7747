/*
 * Row holder for a game search result. The constructor injects the three views and registers the
 * holder as both click and long-click listener on the row. Each event is then passed on, with the
 * holder's current position, to the listener given at construction.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;

public class SearchGameHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    @InjectView(R.id.sociaty_count)
    public TextView sociatyCount;

    @InjectView(R.id.game_icon)
    public ImageView gameIcon;

    @InjectView(R.id.game_cname)
    public TextView gameCname;

    private ItemClickListener clickListener;

    private ItemLongClickListener longClickListener;

    /**
     * Either listener may be null. Events then still arrive here but are not passed on.
     */
    public SearchGameHolder(View itemView, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);

        this.clickListener = clickListener;
        this.longClickListener = longClickListener;

    }


    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(v, this.getPosition());
        }
        // Returning true consumes the long press, so onClick is not called for the same gesture.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, this.getPosition());
        }

    }
}
