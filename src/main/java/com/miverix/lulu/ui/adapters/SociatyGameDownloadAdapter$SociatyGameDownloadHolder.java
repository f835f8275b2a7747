package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import com.miverix.lulu.R;

/**
 * Game row holder. Taps on the row go to the adapter's click listener, while the button gets its
 * own listener at bind time.
 */
public class SociatyGameDownloadAdapter$SociatyGameDownloadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @InjectView(R.id.tv_name)
    public TextView name;
    @InjectView(R.id.game_logo)
    public ImageView head;
    @InjectView(android.R.id.button1)
    public TextView button;

    final SociatyGameDownloadAdapter adapter;

    public SociatyGameDownloadAdapter$SociatyGameDownloadHolder(SociatyGameDownloadAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
        // Handles row clicks only; unlike the other holders, it sets no long-click handling.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(v, getPosition());
        }
    }
}
