/*
 * Binds forum entries into grid cells through the base adapter's convert hook. Each icon is loaded
 * by url through ImageLoader2, and the cell shows the name and thread count.
 */
package com.miverix.lulu.ui.adapter.forum;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.ForumTreeBodyBean;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.List;

/**
 * The forums of the community entry's grid, one cell each: the forum's icon, its name and its
 * thread count.
 */
public class ForumEntryAdapter extends BaseItemAdapter<ForumTreeBodyBean> {

    public ForumEntryAdapter(Context context, List<ForumTreeBodyBean> entries) {
        super(context, R.layout.item_forum_entry, entries);
    }

    @Override
    protected void convert(ItemViewHolder holder, ForumTreeBodyBean entry) {
        // The thread count below goes through String.valueOf because TextView.setText with an int
        // looks up a string resource instead of printing the number.
        ImageLoader2.displayImage(context, entry.icon, (ImageView) holder.getView(R.id.forum_entry_icon));
        ((TextView) holder.getView(R.id.forum_entry_name)).setText(entry.name);
        ((TextView) holder.getView(R.id.forum_entry_threads)).setText(String.valueOf(entry.threads));
    }
}
