/*
 * A RecyclerView row holder whose one injected view is a LinearLayout. The constructor injects it,
 * makes the holder the whole row's click listener and keeps an optional ItemClickListener. A tap
 * passes the row view and the holder's current position to that listener and is ignored when none
 * was given.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

public class MyGuildItemGameHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {


    @InjectView(R.id.ll_groups)
    public LinearLayout ll_groups;
    private ItemClickListener itemClickListener;

    public MyGuildItemGameHolder(View itemView,ItemClickListener listener)
    {
        super(itemView);
        ButterKnife.inject(this, itemView);
        // Registering on itemView means a tap anywhere in the row triggers onClick.
        itemView.setOnClickListener(this);
        this.itemClickListener=listener;
    }

    @Override
    public void onClick(View view) {
        if(itemClickListener!=null)
        itemClickListener.onItemClick(view, getPosition());
    }
}
