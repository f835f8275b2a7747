/*
 * Binds each Square to an item_community_result row in convert; setItems, addItems and clear only
 * hand over to the base adapter's setData, addData and reset, which hold the list.
 */
package com.miverix.lulu.ui.adapter.search;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.Square;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.List;

/**
 * The communities the community search found, one row each: icon, name and thread count.
 */
public class CommunityResultAdapter extends BaseItemAdapter<Square> {

    public CommunityResultAdapter(Context context, List<Square> communities) {
        super(context, R.layout.item_community_result, communities);
    }

    public void setItems(List<Square> communities) {
        setData(communities);
    }

    public void addItems(List<Square> communities) {
        addData(communities);
    }

    public void clear() {
        reset();
    }

    @Override
    protected void convert(ItemViewHolder holder, Square community) {
        // The icon loads through ImageLoader2 with the base adapter's context; the thread count is
        // a number turned into text with String.valueOf.
        ImageLoader2.displayImage(context, community.icon, (ImageView) holder.getView(R.id.community_result_icon));
        ((TextView) holder.getView(R.id.community_result_name)).setText(community.name);
        ((TextView) holder.getView(R.id.community_result_threads)).setText(String.valueOf(community.threads));
    }
}
