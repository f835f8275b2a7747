/*
 * Plugs games of one type into the shared paging list: an inline adapter fills each row's name,
 * type, size, gift count, description and icon, replies are parsed as InternalGameBean, and a tap
 * opens that game's gift info screen keyed by its id.
 */
package com.miverix.lulu.ui.fragment.gameinfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.InternalGameBean;
import com.miverix.lulu.ui.activity.welfare.GiftInfoListActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.List;

/**
 * The games-of-the-same-type tab of a game's page; a tapped game opens its own page.
 */
public class SameTypeGameFragment extends GameInfoListFragment<InternalGameBean> {

    public static SameTypeGameFragment newInstance(String gameType, List<InternalGameBean> games, String pager) {
        // The game type, not a game id, is what gets stored under the base's id key.
        return withArgs(new SameTypeGameFragment(), gameType, games, pager);
    }

    @Override
    BaseItemAdapter<InternalGameBean> createAdapter() {
        return new BaseItemAdapter<InternalGameBean>(getActivity(), R.layout.item_internal_hall_game) {
            // Size gets an M suffix, so a size of 35 reads 35M; the gift count is turned into a
            // string because an int passed to setText would be taken as a resource id.
            @Override
            protected void convert(ItemViewHolder holder, InternalGameBean game) {
                ((TextView) holder.getView(R.id.hall_gift_game_name)).setText(game.getGame_cname());
                ((TextView) holder.getView(R.id.hall_gift_game_type)).setText(game.getType_name());
                ((TextView) holder.getView(R.id.game_size)).setText(game.getGame_size() + "M");
                ((TextView) holder.getView(R.id.hall_gift_type_count)).setText(String.valueOf(game.getGift_num()));
                ((TextView) holder.getView(R.id.hall_gift_game_desc)).setText(game.getGame_explain());
                // The icon address from getGame_log is loaded by ImageLoader2 into the row's icon
                // view.
                ImageLoader2.loadImage(context, game.getGame_log(), (ImageView) holder.getView(R.id.hall_gift_game_icon));
            }
        };
    }

    @Override
    Class<InternalGameBean> itemClass() {
        return InternalGameBean.class;
    }

    @Override
    void onItemClick(InternalGameBean game) {
        Bundle bundle = new Bundle();
        // The numeric game id is sent as a string under that screen's EXTRA_GAME_ID key.
        bundle.putString(GiftInfoListActivity.EXTRA_GAME_ID, String.valueOf(game.getId()));
        ActivityLauncher.start(getActivity(), GiftInfoListActivity.class, bundle);
    }
}
