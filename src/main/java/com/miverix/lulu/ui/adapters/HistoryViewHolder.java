/*
 * Holds a search history row's image and text views, which ButterKnife fills from the given view
 * when the holder is constructed.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;

class HistoryViewHolder {
    public HistoryViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

    @InjectView(R.id.search_history_iv)
    public ImageView mSearchIv;
    @InjectView(R.id.search_history_tv)
    public TextView mSearchTv;
}
