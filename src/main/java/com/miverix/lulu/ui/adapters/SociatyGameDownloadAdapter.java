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

public class SociatyGameDownloadAdapter extends BaseListAdapter<GameBean> {

    public SociatyGameDownloadAdapter(Context context, List<GameBean> items) {
        super(context, items);
    }

    @Override
    public long getItemId(int position) {
        // Uses the game's own id; ids are only stable if no two games in the list share one.
        return getItems().get(position).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameBean bean = getItems().get(position);
        SociatyGameDownloadAdapter$SociatyGameDownloadHolder h = (SociatyGameDownloadAdapter$SociatyGameDownloadHolder) holder;
        // With no download link the button is hidden. Otherwise a new listener tied to this row's
        // game replaces the one left on a recycled row.
        if (TextUtils.isEmpty(bean.getGame_adown())) {
            h.button.setVisibility(View.GONE);
        } else {
            h.button.setVisibility(View.VISIBLE);
            h.button.setOnClickListener(new GameDownloadClickListener(this, bean));


        }

        h.name.setText(bean.getGame_cname());
        // An empty logo url shows a bundled placeholder instead of starting a load.
        if (TextUtils.isEmpty(bean.getGame_log())) {
            h.head.setImageResource(R.drawable.ic_game_default);
        } else {
            ImageLoader.load(context, bean.getGame_log(), h.head);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root layout params from the XML are dropped.
        View view = View.inflate(context, R.layout.item_sociaty_game_download, null);

        return new SociatyGameDownloadAdapter$SociatyGameDownloadHolder(this, view);
    }
}
