/*
 * Builds the gift tab as one RecyclerView with two row types: an optional banner row at position
 * 0, then one row per game. Games and banners live in the adapter's own lists. setGames, addGames
 * and setBanners change those lists without redrawing. notifyChanged then redraws the rows and
 * stops the SuperRecyclerView's refresh indicator. When a banner exists, every adapter position is
 * one past its game index, so both clicks and binds shift the position before they read the games
 * list.
 */
package com.miverix.lulu.ui.adapters;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Game;
import com.miverix.lulu.http.model.RoundImageBean;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.holder.GameHolder;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift tab's rows: the banner pictures on top (when there are any), then the games that have
 * gifts, each with its icon, name, type, gift count and description. A tap on a game row is handed
 * to the item listener with the game's index (getGame).
 */
public class GiftListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types returned by getItemViewType; only position 0 can be a banner.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_GAME = 1;

    private final Activity activity;
    /**
     * Both lists are filled with addAll from the caller's lists, so later changes to the caller's
     * lists do not reach the rows.
     */
    private final List<Game> games = new ArrayList<Game>();
    private final List<RoundImageBean> banners = new ArrayList<RoundImageBean>();
    private ItemClickListener itemClickListener;
    /**
     * Optional; while it is null, notifyChanged only redraws.
     */
    private SuperRecyclerView refreshView;

    public GiftListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** The list showing these rows; notifyChanged ends its refresh. */
    public void setRefreshView(SuperRecyclerView refreshView) {
        this.refreshView = refreshView;
    }

    /**
     * Replaces all games; the rows change on screen only after notifyChanged.
     */
    public void setGames(List<Game> games) {
        this.games.clear();
        this.games.addAll(games);
    }

    /**
     * Appends after the games already held, for example a next page; this also needs notifyChanged
     * to show.
     */
    public void addGames(List<Game> games) {
        this.games.addAll(games);
    }

    /** The banner's pictures; a reply without any keeps those shown. */
    public void setBanners(List<RoundImageBean> banners) {
        // A null or empty list is ignored, so an empty banner reply keeps the banner row instead
        // of removing it.
        if (banners != null && !banners.isEmpty()) {
            this.banners.clear();
            this.banners.addAll(banners);
        }
    }

    public Game getGame(int index) {
        return games.get(index);
    }

    public int getGameCount() {
        return games.size();
    }

    /** Shows the rows as they are now and ends the list's refresh. */
    public void notifyChanged() {
        notifyDataSetChanged();
        if (refreshView != null) {
            refreshView.setRefreshing(false);
        }
    }

    private boolean hasBanner() {
        return !banners.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        // With banners, position 0 is the banner and positions 1 to n are games; without banners,
        // every position is a game.
        return hasBanner() && position == 0 ? TYPE_BANNER : TYPE_GAME;
    }

    @Override
    public int getItemCount() {
        // For example, 10 games and 3 banners give 11 rows, while 10 games and no banners give 10.
        return games.size() + (hasBanner() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_BANNER) {
            return new RoundImageHolder(inflater.inflate(R.layout.bfrg_item_gift_banner, parent, false));
        }
        // The holder reports its adapter position; the listener is told the game's index.
        return new GameHolder(inflater.inflate(R.layout.bfrg_item_gift_game, parent, false), new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With banners, adapter position 3 maps to game index 2; the range check drops any
                // index outside the games, such as -1 when the banner position itself arrives.
                int index = hasBanner() ? position - 1 : position;
                if (itemClickListener != null && index >= 0 && index < games.size()) {
                    itemClickListener.onItemClick(view, index);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RoundImageHolder) {
            final RoundImageHolder banner = (RoundImageHolder) holder;
            // A new pager adapter is made on each bind, and it reads the current banners list.
            banner.mRoundImage.setAdapter(new BannerAdapter());
            // The title starts at the first banner, and the page listener then follows the
            // selected page.
            banner.mTitle.setText(banners.get(0).getTitle());
            banner.mRoundImage.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int page) {
                    // The modulo keeps the index inside the list; for example, page 5 with 3
                    // banners reads index 2.
                    banner.mTitle.setText(banners.get(page % banners.size()).getTitle());
                }
            });
            return;
        }
        GameHolder gameHolder = (GameHolder) holder;
        // This is the same shift that clicks use: with a banner, position 1 is games index 0.
        Game game = games.get(hasBanner() ? position - 1 : position);
        gameHolder.mGameName.setText(game.getGame_cname());
        gameHolder.mTvGameType.setText(game.getType_name());
        gameHolder.mTvGiftTypeCount.setText(String.valueOf(game.getGift_num()));
        gameHolder.mTvGameDesc.setText(game.getGame_desc());
        ImageLoader.display(activity, game.getGame_log(), gameHolder.mGameIcon);
    }

    /** The banner's pictures. */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the outer banners list, so the page count follows whatever setBanners last
            // stored.
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView made in code, cropped to fill the page.
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.display(activity, banners.get(position).getPic_address(), image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // A removed page is only detached and is not kept for reuse.
            container.removeView((View) object);
        }
    }
}
