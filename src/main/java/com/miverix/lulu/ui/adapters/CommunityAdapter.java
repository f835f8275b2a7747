/*
 * Holds its own list of News for a RecyclerView: setNews replaces it, addNews appends a page, and
 * each call redraws every row. Each holder is made from bfrg_item_community and gets the click
 * listener held at that moment. onBindViewHolder then fills the row's texts, the author icon and
 * the picture slots.
 */
package com.miverix.lulu.ui.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.News;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.holder.CommunityNewHolder;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The community tab's news rows: author, category, title, text, up to three pictures (the news'
 * comma-separated pics) and time. A tap is handed to the item listener with the row's position.
 */
public class CommunityAdapter extends RecyclerView.Adapter<CommunityNewHolder> {

    private final Activity activity;
    private final List<News> newsList = new ArrayList<News>();
    /**
     * Read only when a holder is created, so it must be set before the list builds its rows;
     * holders made earlier keep what they were given.
     */
    private ItemClickListener onItemClickListener;

    public CommunityAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Replaces the rows. */
    public void setNews(List<News> news) {
        newsList.clear();
        // The incoming items are copied into the adapter's own list, so later changes to the
        // caller's list do not reach the rows.
        newsList.addAll(news);
        notifyDataSetChanged();
    }

    /** Adds a further page of rows. */
    public void addNews(List<News> news) {
        newsList.addAll(news);
        notifyDataSetChanged();
    }

    public News getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public CommunityNewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.bfrg_item_community, parent, false);
        return new CommunityNewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(CommunityNewHolder holder, int position) {
        News news = newsList.get(position);
        holder.tvName.setText(news.getName());
        holder.tvType.setText(news.getTypename());
        holder.tvTitle.setText(news.getTitle());
        holder.tvContent.setText(news.getContent());
        holder.tvTime.setText(news.getTime());
        ImageLoader.display(activity, news.getIcon(), holder.rivIcon);
        // Null or empty pics give no pictures and hide the whole pictures block, while
        // "a.jpg,b.jpg" gives two entries. split drops trailing empty pieces, so "a.jpg," gives
        // one.
        String[] pics = TextUtils.isEmpty(news.getPics()) ? new String[0] : news.getPics().split(",");
        holder.pics.setVisibility(pics.length == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < holder.pictureViews.size(); i++) {
            if (i < pics.length) {
                holder.pictureViews.get(i).setVisibility(View.VISIBLE);
                ImageLoader.display(activity, pics[i], holder.pictureViews.get(i));
            } else {
                // INVISIBLE keeps the slot's space: with "a.jpg" and three slots, the first shows
                // and the other two are blank. Pictures past the last slot are not shown.
                holder.pictureViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }
}
