package com.miverix.lulu.ui.adapter.game;

import android.content.Context;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.EnjoyGameBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The games picked so far, shown by name.
 */
public class SelectedGameAdapter extends BaseItemAdapter<EnjoyGameBean> {

    public SelectedGameAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId, new ArrayList<EnjoyGameBean>());
    }

    /** The picked games; an ArrayList, so it can go into an intent as it is. */
    public List<EnjoyGameBean> getDataList() {
        return data;
    }

    @Override
    protected void convert(ItemViewHolder holder, EnjoyGameBean game) {
        ((TextView) holder.getView(R.id.selected_game_name)).setText(game.getGame_cname());
    }
}
