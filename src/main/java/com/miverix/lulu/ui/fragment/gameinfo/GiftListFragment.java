/*
 * Plugs gift rows into the shared paging list: InternalGiftAdapter with the internal gift row
 * layout draws them, and replies are parsed as GiftBean.
 */
package com.miverix.lulu.ui.fragment.gameinfo;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GiftBean;
import com.miverix.lulu.ui.activity.welfare.GiftDetailActivity;
import com.miverix.lulu.ui.adapter.gift.InternalGiftAdapter;

import java.util.List;

/**
 * The gifts tab of a game's page; a tapped gift opens its details.
 */
public class GiftListFragment extends GameInfoListFragment<GiftBean> {

    public static GiftListFragment newInstance(String gameId, List<GiftBean> gifts, String pager) {
        // The game id is stored under the base's id key, while the list and next-page address seed
        // the first page.
        return withArgs(new GiftListFragment(), gameId, gifts, pager);
    }

    @Override
    BaseItemAdapter<GiftBean> createAdapter() {
        return new InternalGiftAdapter(getActivity(), R.layout.item_internal_gift_info);
    }

    @Override
    Class<GiftBean> itemClass() {
        return GiftBean.class;
    }

    @Override
    void onItemClick(GiftBean gift) {
        // Only the gift id is passed to the detail screen.
        GiftDetailActivity.start(getActivity(), gift.getGift_id());
    }
}
