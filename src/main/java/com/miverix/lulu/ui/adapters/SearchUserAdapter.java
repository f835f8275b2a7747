/*
 * Shows user search results as rows with nickname, numeric id and avatar, and passes the search
 * keyword to a highlighter for both texts. setItems replaces the rows and addItems appends to
 * them. Each holder forwards taps and long presses on a row, with its position, to the adapter's
 * listeners.
 */
package com.miverix.lulu.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.HotWordsHelper;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.belvaro.lulu.widget.RoundImageView;

public class SearchUserAdapter extends BaseListAdapter<User> {
    private HotWordsHelper highlighter;
    /**
     * Read only at bind time; setKeyword doesn't trigger a redraw, so rows already on screen
     * aren't bound with a new keyword until they are bound again.
     */
    private String keyword;
    private final int viewTypeFirst = 0;
    private final int viewTypeSecond = 1;
    private final int viewTypeThird = 2;

    public SearchUserAdapter(Context context, List<User> items) {
        super(context, items);
        highlighter = new HotWordsHelper(this.context);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        User item = items.get(i);
        SearchUserHolder uh = (SearchUserHolder)holder;

        uh.tvName.setText(item.getMember_nick_name());
        highlighter.highlight(uh.tvName, getKeyword());

        // The numeric id is shown as text and highlighted with the same keyword as the name.
        uh.tvId.setText(String.valueOf(item.getId()));
        highlighter.highlight(uh.tvId, getKeyword());

        String logoUrl = item.getMember_photo();
        ImageLoader.load(context, logoUrl, uh.ivAvatar);

        holder.itemView.setTag(item);
    }

    /**
     * Rows 0, 1 and 2 onward get separate view types, so position 5 gets type 2;
     * onCreateViewHolder ignores the type and inflates the same layout for all of them, so the
     * types only keep recycled holders in separate pools.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;

        if(position == 0) {
            type = viewTypeFirst;
        } else if(position == 1) {
            type = viewTypeSecond;
        } else {
            type = viewTypeThird;
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_search_user, null);

        return new SearchUserHolder(this, view);
    }

    @Override
    public void setItems(List<User> items) {
        // The list is always cleared; a null argument leaves it empty. Either way the rows are
        // redrawn.
        this.items.clear();
        if(items != null) {
            this.items.addAll(items);
        }
        notifyItemsChanged();
    }

    @Override
    public void addItems(List<User> items) {
        // Appends without clearing, unlike setItems, and doesn't check for null, so the argument
        // must be non-null.
        this.items.addAll(items);
        notifyItemsChanged();
    }

    /** The row tap listener (a row's tag is its member). */
    public void setListener(ItemClickPackage.ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Forwards taps and long presses on the whole row, with its position, to the adapter's
     * listeners when they are set; long presses are always consumed by returning true.
     */
    public static class SearchUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @InjectView(R.id.tvId)
        public TextView tvId;
        @InjectView(R.id.iv_avatar)
        public RoundImageView ivAvatar;
        @InjectView(R.id.tv_name)
        public TextView tvName;
        final SearchUserAdapter adapter;

        public SearchUserHolder(SearchUserAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter.longClickListener != null) {
                adapter.longClickListener.onItemLongClick(v, getPosition());
            }
            return true;
        }

        @Override
        public void onClick(View v) {
            if (adapter.clickListener != null) {
                adapter.clickListener.onItemClick(v, getPosition());
            }
        }
    }
}
