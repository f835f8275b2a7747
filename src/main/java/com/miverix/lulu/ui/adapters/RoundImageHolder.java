/*
 * Holds one list row's looping pager, title text and linear layout, which ButterKnife fills from
 * the row view in the constructor; the fields are public so binding code can set them directly.
 */
package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.LoopViewPager;
import com.miverix.lulu.R;

public class RoundImageHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.mRoundImage)
    public LoopViewPager mRoundImage;

    @InjectView(R.id.top_back_title)
    public TextView mTitle;

    @InjectView(R.id.mView)
    public LinearLayout mView;

    public RoundImageHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
