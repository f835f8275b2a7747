/*
 * Drives the main hall list, where each Hall item reports its own view type. Depending on that
 * type, a row is an auto-scrolling banner of HallLink pictures, a block of four entrance buttons,
 * a horizontal strip of followed games or one of several post layouts. The followed-games strip
 * reuses a single GameAdapter built in the constructor. That same adapter's list is read back when
 * a strip item is clicked, to pick between the follow-search screen and the game details screen.
 * Every other row is bound only from its own Hall item. Navigation always starts activities
 * directly from mContext.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Hall;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.adapters.HotGameImagePagerAdapter;
import com.miverix.lulu.ui.gift.GiftPackHallActivity;
import com.miverix.lulu.ui.guild.GameSearchActivity;
import com.miverix.lulu.ui.hall.GameBarActivity;
import com.miverix.lulu.ui.hall.GameBarDetailsActivity;
import com.miverix.lulu.ui.hall.SearchGamesActivity;
import com.miverix.lulu.ui.hall.ServerActivity;
import com.miverix.lulu.widget.AspectRatioImageView;
import com.miverix.lulu.view.widget.HorizontalListView;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.widget.autoscrollview.PageIndicatior.AutoScrollViewPager;
import com.miverix.lulu.widget.autoscrollview.PageIndicatior.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class HallAdapter extends BaseListAdapter<Hall> {
    /**
     * Type ids returned by Hall.getItemViewType; they must stay within 0 to VIEW_TYPE minus 1 for
     * list view recycling to work.
     */
    public static final int view_hall_adv = 0;
    public static final int view_hall_header_entrance = 1;
    public static final int view_hall_header_follow = 2;
    public static final int view_topic_list_item_detail_hall = 3;
    public static final int view_topic_list_item_lite = 4;
    public static final int view_topic_list_item_hall_more = 5;
    public static final int view_official = 6;

    /**
     * The number of distinct row types reported to the list, one more than the largest type id
     * above.
     */
    public static final int VIEW_TYPE = 7;
    /**
     * Created once and handed to every followed-games strip, so all strips show and click through
     * the same game list.
     */
    private GameAdapter gameAdapter;
    /**
     * Source pictures for the banner, copied afresh each time the banner row is bound.
     */
    public List<HallLink> listPic ;

    public HallAdapter(Context mContext, List<Hall> list, List<Game> gameList, List<HallLink> listPic) {
        super(mContext, list);
        gameAdapter = new GameAdapter(mContext, gameList, false);
        this.listPic = listPic;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data item rather than from the position, so the caller decides
        // the row layout when building the list.
        Hall hall = getList().get(position);
        return hall.getItemViewType();
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Hall hall = getItem(position);
        switch (type) {
            case view_hall_adv:
                final List<HallLink> list = new ArrayList<>();
                // The banner ignores convertView and inflates a new layout on every bind, so the
                // pager below never has an adapter yet and always receives the new one.
                convertView = mInflater.inflate(R.layout.hall_adv, parent, false);
                AutoScrollViewPager viewPager = (AutoScrollViewPager) convertView
                        .findViewById(R.id.viewpager);
                CirclePageIndicator indicator = (CirclePageIndicator) convertView
                        .findViewById(R.id.indicator);
                // Copies listPic, so the pager adapter does not hold the list that the caller
                // owns.
                for (HallLink item : listPic) {
                    list.add(item);
                }
                HotGameImagePagerAdapter viewPagerAdapter = new HotGameImagePagerAdapter(
                        mContext, list).setInfiniteLoop(false);
                if (viewPager.getAdapter() == null) {
                    viewPager.setAdapter(viewPagerAdapter);
                }
                viewPager
                        .start(5000, false, 0);
                // Bound after the pager has its adapter, so the indicator can read the page count.
                indicator.setViewPager(viewPager);
                break;
            case view_hall_header_entrance:
                // Entrance rows are reused; the four click listeners are set again on each bind,
                // replacing the earlier ones.
                if (convertView == null) {
                    convertView = mInflater.inflate(
                            R.layout.hall_header_entrance, parent, false);
                }
                LinearLayout btn_find_firstgame = (LinearLayout) ViewHolder.get(convertView, R.id.btn_find_firstgame);
                btn_find_firstgame.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SearchGamesActivity.class);
                        mContext.startActivity(intent);

                    }
                });
                LinearLayout btn_find_game = (LinearLayout) ViewHolder.get(convertView, R.id.btn_find_game);
                btn_find_game.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GameBarActivity.class);
                        mContext.startActivity(intent);

                    }
                });
                LinearLayout btn_find_guild = (LinearLayout) ViewHolder.get(convertView, R.id.btn_find_guild);
                btn_find_guild.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ServerActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                LinearLayout btn_find_gift = (LinearLayout) ViewHolder.get(convertView, R.id.btn_find_gift);
                btn_find_gift.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GiftPackHallActivity.class);
                        mContext.startActivity(intent);

                    }
                });
                break;
            case view_hall_header_follow:
                if (convertView == null) {
                    convertView = mInflater.inflate(
                            R.layout.hall_header_follow, parent, false);
                }
                // The strip shares gameAdapter, so the click handler below looks up the tapped
                // game in that adapter's list by position.
                HorizontalListView hlv = (HorizontalListView) ViewHolder.get(convertView, R.id.game_list);
                hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        Game model = gameAdapter.getList().get(position);
                        // An entry named "添加关注" acts as an add-follow tile and opens game search;
                        // any other entry opens its detail screen.
                        if ("添加关注".equals(model.getGame_cname())) {
                            Intent intent = new Intent(mContext, GameSearchActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, GameBarDetailsActivity.class);
                            // The details screen receives the name, logo, id and download address
                            // under the keys game_cname, game_logo, game_id and game_url.
                            Bundle bundle = new Bundle();
                            bundle.putString("game_cname", model.getGame_cname());
                            bundle.putString("game_logo", model.getGame_log());
                            bundle.putString("game_id", model.getGame_id());
                            bundle.putString("game_url", model.getGame_adown());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                });
                hlv.setAdapter(gameAdapter);
                break;
            case view_topic_list_item_detail_hall:
                if (convertView == null) {
                    convertView = mInflater.inflate(
                            R.layout.topic_list_item_detail_hall, parent, false);
                }
                AspectRatioImageView ariv = (AspectRatioImageView) ViewHolder.get(convertView, R.id.image);
                // An empty string or "0" counts as no image.
                if (!TextUtils.isEmpty(hall.getImage()) && !hall.getImage().equals("0")) {
                    ImageLoader.getInstance().displayImage(
                            hall.getImage(),
                            ariv,
                            LuluApplication.getImgDisplay());
                } else {
                    // Cancels any load still pending for this recycled view and clears it, so the
                    // row does not show an earlier post's picture.
                    ImageLoader.getInstance().cancelDisplayTask(ariv);
                    ariv.setImageDrawable(null);
                }
                TextView tvTitle = (TextView) ViewHolder.get(convertView, R.id.title);
                tvTitle.setText(hall.getTitle());
                TextView game_name = (TextView) ViewHolder.get(convertView, R.id.game_name);
                game_name.setText(hall.getGame_name());
                break;
            case view_topic_list_item_lite:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.topic_list_item_lite,
                            parent, false);
                }
                RoundImageView iv_avatar = (RoundImageView) ViewHolder.get(
                        convertView, R.id.iv_avatar);
                // Unlike the detail layout, only an empty string counts as no photo here; "0"
                // would be passed to the loader.
                if (!TextUtils.isEmpty(hall.getAuthor_photo())) {
                    ImageLoader.getInstance().displayImage(
                            hall.getAuthor_photo(),
                            iv_avatar,
                            LuluApplication.getImgDisplay());
                } else {
                    ImageLoader.getInstance().cancelDisplayTask(iv_avatar);
                    iv_avatar.setImageDrawable(null);
                }
                TextView title = (TextView) ViewHolder.get(convertView, R.id.title);
                title.setText(hall.getPost_title());
                break;
            case view_official:
                if (convertView == null) {
                    // Official posts reuse the detail layout but are bound differently: the
                    // official image falls back to a bundled drawable, the avatar is always the
                    // app logo and the game name is a fixed label.
                    convertView = mInflater.inflate(
                            R.layout.topic_list_item_detail_hall, parent, false);
                }
                AspectRatioImageView ariv1 = (AspectRatioImageView) convertView.findViewById(R.id.image);
                RoundImageView iv_avatar1 = (RoundImageView) ViewHolder.get(convertView, R.id.iv_avatar);
                if (!TextUtils.isEmpty(hall.getOfficial_image()) && !hall.getOfficial_image().equals("0")) {
                    ImageLoader.getInstance().displayImage(
                            hall.getOfficial_image(), ariv1);
                } else {
                    ariv1.setImageResource(R.drawable.official);
                }
                  iv_avatar1.setImageResource(R.drawable.ic_logo);
                TextView tvTitle1 = (TextView) ViewHolder.get(convertView, R.id.title);
                tvTitle1.setText(hall.getPost_title());
                TextView game_name1 = (TextView) ViewHolder.get(convertView, R.id.game_name);
                game_name1.setText("撸撸官方");
                break;
            // Covers view_topic_list_item_hall_more and any unknown type; it only inflates the
            // layout and binds no data.
            default:
                if (convertView == null) {
                    convertView = mInflater.inflate(
                            R.layout.topic_list_item_hall_more, parent, false);
                }
                break;
        }
        return convertView;
    }

}
