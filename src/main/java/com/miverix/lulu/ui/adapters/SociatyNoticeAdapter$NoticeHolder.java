package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;

/**
 * Forwards row taps and long presses to the adapter's listeners with the row position, passing
 * itemView, the view the listeners sit on.
 */
class SociatyNoticeAdapter$NoticeHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    @InjectView(R.id.tv_from_user)
    public TextView fromeUser;
    @InjectView(R.id.tv_add_time)
    public TextView addTime;
    @InjectView(R.id.tv_content)
    public TextView noticeCon;
    final SociatyNoticeAdapter adapter;

    public SociatyNoticeAdapter$NoticeHolder(SociatyNoticeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        ButterKnife.inject(this, view);
    }

    @Override
    public void onClick(View v) {
        if(adapter.itemClickListener != null){
            adapter.itemClickListener.onItemClick(itemView,this.getPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if(adapter.itemLongClickListener != null){
            adapter.itemLongClickListener.onItemLongClick(itemView,this.getPosition());
        }
        return true;
    }
}
