package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;

/**
 * The whole row is clickable and forwards to the adapter's item click listener.
 */
public class SociatyGameEditAdapter$GameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @InjectView(R.id.edit)
    public CheckBox checkBox;

    @InjectView(R.id.join)
    public ImageView imageView;

    @InjectView(R.id.title)
    public TextView game_name;

    @InjectView(R.id.image)
    public ImageView game_logo;

    final SociatyGameEditAdapter adapter;

    public SociatyGameEditAdapter$GameHolder(SociatyGameEditAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Injection runs after super so itemView is already set on the holder.
        ButterKnife.inject(this, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the adapter has no itemClickListener. getPosition() may be
        // NO_POSITION (-1) during removal, and that value is passed on as is.
        if(adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, getPosition());
        }
    }
}
