/*
 * Plugs guild rows into the shared paging list: an inline adapter draws each row's badge and
 * label, replies are parsed as InterestGuildBean, and taps fall through to the base's empty
 * handler.
 */
package com.miverix.lulu.ui.fragment.gameinfo;

import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.InterestGuildBean;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.List;

/**
 * The guilds tab of a game's page: the guilds settled in the game, with their badge, name and
 * member count.
 */
public class GuildListFragment extends GameInfoListFragment<InterestGuildBean> {

    public static GuildListFragment newInstance(String gameId, List<InterestGuildBean> guilds, String pager) {
        return withArgs(new GuildListFragment(), gameId, guilds, pager);
    }

    @Override
    BaseItemAdapter<InterestGuildBean> createAdapter() {
        return new BaseItemAdapter<InterestGuildBean>(getActivity(), R.layout.item_already_invite) {
            @Override
            protected void convert(ItemViewHolder holder, InterestGuildBean guild) {
                // The badge loads through ImageLoader2 with the adapter's context. The label joins
                // name and member count, so a guild named Alpha with 12 members reads "Alpha
                // (12人)".
                ImageLoader2.loadImage(context, guild.getSociaty_image(), (ImageView) holder.getView(R.id.userIcon));
                ((TextView) holder.getView(R.id.username)).setText(guild.getSociaty_name() + " (" + guild.getSociaty_member_count() + "人)");
            }
        };
    }

    @Override
    Class<InterestGuildBean> itemClass() {
        return InterestGuildBean.class;
    }
}
