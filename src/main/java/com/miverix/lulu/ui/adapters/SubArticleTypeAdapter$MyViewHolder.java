package com.miverix.lulu.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;

/**
 * Plain holder kept in a ListView row's tag rather than a RecyclerView holder.
 */
class SubArticleTypeAdapter$MyViewHolder {
    @InjectView(R.id.item)
    public TextView item;
    final SubArticleTypeAdapter adapter;

    public SubArticleTypeAdapter$MyViewHolder(SubArticleTypeAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.inject(this, view);
    }
}
