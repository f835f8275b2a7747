/*
 * Shows a list of GameBean items as checkable rows, each with a name and a logo.
 * onCreateViewHolder inflates a row and wraps it in a GameHolder. onBindViewHolder fills that row
 * from the bean at its position and ties the checkbox to the bean's selected flag. The holder
 * forwards row taps to the adapter's item click listener with the row position.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;

import java.util.List;

/**
 * 添加游戏列表
 */
public class GameAdapter extends BaseListAdapter<GameBean> {

    public GameAdapter(Context context, List<GameBean> gameBeanList) {
        super(context, gameBeanList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final GameBean gameBean = list.get(i);
        GameHolder holder = (GameHolder) viewHolder;
        // The listener is replaced before setChecked below, so the checked state set for this row
        // writes back to this row's bean and not to the bean a recycled holder showed before.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                gameBean.setSelected(b);
            }
        });
        holder.checkBox.setChecked(gameBean.isSelected());

        holder.game_name.setText(gameBean.getGame_cname());
        // A null or empty logo URL shows the bundled default logo; otherwise Picasso loads the URL
        // into the view.
        if (TextUtils.isEmpty(gameBean.getGame_log())){
            holder.game_logo.setImageResource(R.drawable.default_game_logo);
        } else {
            Picasso.with(context).load(Uri.parse(gameBean.getGame_log()))
                    .into(holder.game_logo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_choose_game, null);
        return new GameHolder(this, view);
    }

    public static class GameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.checkbox)
        public CheckBox checkBox;
        @InjectView(R.id.game_logo)
        public ImageView game_logo;
        @InjectView(R.id.tv_name)
        public TextView game_name;
        final GameAdapter adapter;

        public GameHolder(GameAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are dropped when no listener is set.
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}
