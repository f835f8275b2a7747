/*
 * Lists games with a name, a logo and an optional download button. onBindViewHolder shows the
 * button only for games with a non-empty getGame_adown value and gives it a
 * GameDownloadClickListener built from the adapter and that game. Taps elsewhere on the row go to
 * the adapter's click listener with the row's position.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

public class SociatyGameDownloadAdapter extends BaseListAdapter<GameBean> {

    public SociatyGameDownloadAdapter(Context context, List<GameBean> items) {
        super(context, items);
    }

    /**
     * Ids come from each game's getId rather than its position, so an id stays with its game when
     * the list reorders.
     */
    @Override
    public long getItemId(int position) {
        return getItems().get(position).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameBean bean = getItems().get(position);
        SociatyGameDownloadHolder h = (SociatyGameDownloadHolder) holder;
        if (TextUtils.isEmpty(bean.getGame_adown())) {
            h.button.setVisibility(View.GONE);
        } else {
            h.button.setVisibility(View.VISIBLE);
            // Each bind attaches a new listener bound to this game, so a recycled holder's button
            // never acts on the game it showed before.
            h.button.setOnClickListener(new GameDownloadClickListener(this, bean));


        }

        h.name.setText(bean.getGame_cname());
        // An empty logo string shows the default game image instead of calling ImageLoader.
        if (TextUtils.isEmpty(bean.getGame_log())) {
            h.head.setImageResource(R.drawable.ic_game_default);
        } else {
            ImageLoader.load(context, bean.getGame_log(), h.head);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_sociaty_game_download, null);

        return new SociatyGameDownloadHolder(this, view);
    }

    public static class SociatyGameDownloadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.tv_name)
        public TextView name;
        @InjectView(R.id.game_logo)
        public ImageView head;
        @InjectView(android.R.id.button1)
        public TextView button;

        final SociatyGameDownloadAdapter adapter;

        public SociatyGameDownloadHolder(SociatyGameDownloadAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
            // Only the row click is wired here, with no long press; the button gets its own
            // listener in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (adapter.clickListener != null) {
                adapter.clickListener.onItemClick(v, getPosition());
            }
        }
    }
}
