/*
 * Binds guild rows: the avatar loads at the global_menu_avatar_size dimension with the
 * user_default drawable passed along, followed by the name, the member count with the 人 suffix,
 * and the notice.
 */
package com.miverix.lulu.ui.adapter.guild;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.InterestGuildBean;
import com.miverix.lulu.utils.ImageLoader2;

/**
 * Guilds: picture, name, members and notice.
 */
public class GuildListAdapter extends BaseItemAdapter<InterestGuildBean> {

    public GuildListAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void convert(ItemViewHolder holder, InterestGuildBean guild) {
        // The pixel size is read from resources on each bind, so it matches the device's density.
        ImageLoader2.loadAvatar(context, guild.getSociaty_image(), (ImageView) holder.getView(R.id.item_guild_image),
                context.getResources().getDimensionPixelSize(R.dimen.global_menu_avatar_size), R.drawable.user_default);
        ((TextView) holder.getView(R.id.item_guild_name)).setText(guild.getSociaty_name());
        ((TextView) holder.getView(R.id.item_guild_members)).setText(guild.getSociaty_member_count() + "人");
        ((TextView) holder.getView(R.id.item_guild_notice)).setText(guild.getSociaty_notice());
    }
}
