/*
 * Holds the views of one award-history row in a RecyclerView. The constructor injects the
 * background layout and the three text views from the item view, so they are set as soon as the
 * holder exists.
 */
package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;

class MyAwardHistoryHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.ll_bg)
    public LinearLayout llBg;
    @InjectView(R.id.content)
    public TextView content;
    @InjectView(R.id.goods_Name)
    public TextView goods_Name;
    @InjectView(R.id.time)
    public TextView time;

    public MyAwardHistoryHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

}
