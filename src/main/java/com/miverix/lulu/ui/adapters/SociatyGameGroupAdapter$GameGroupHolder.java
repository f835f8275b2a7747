package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;

/**
 * This holder has no click handling. The adapter is only kept as a reference.
 */
public class SociatyGameGroupAdapter$GameGroupHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.lable_user_count)
    public TextView memberCount;

    @InjectView(R.id.lable_master)
    public TextView masterCount;

    @InjectView(R.id.title)
    public TextView name;

    @InjectView(R.id.image)
    public ImageView head;

    final SociatyGameGroupAdapter adapter;

    public SociatyGameGroupAdapter$GameGroupHolder(SociatyGameGroupAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Must follow super so the views are looked up in this itemView.
        ButterKnife.inject(this, itemView);
    }
}
