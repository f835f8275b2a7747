/*
 * Shows the member's guilds as item_my_guild_list rows with avatar, name, gift and member counts,
 * notice, guild id and the member's role in that guild. Each row's views are looked up once when
 * it is inflated and kept in a ViewHolder, stored under a tag keyed by the row's own view id, then
 * refilled on every bind. Row ids come from the guild's sociaty_id. A member_level of "-1" marks
 * the guild master, and every other value is shown as a regular member. The EMGroup list given at
 * construction is kept and searched by getGroup.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.entities.Guild;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

public class MyGuildListAdapter extends BaseListAdapter<Guild> {

    /**
     * Caches a row's views once per inflated row, so recycled rows skip the findViewById lookups.
     */
    public static class ViewHolder {
        CircularImageView ivGuildAvatar;
        TextView tvGuildName;
        TextView tvGuildGiftCount;
        TextView tvGuildMemberCount;
        TextView tvGuildMaxCount;
        TextView tv_guild_notice; // 公会公告
        TextView tvMemberLevel; // 会员等级
        ImageView imgMemberLevel; // 级别标示
        TextView tvGuildId;
    }

    private List<EMGroup> groupList;

    public MyGuildListAdapter(Context mContext, List<Guild> mList,
                              List<EMGroup> EMGroupList) {
        super(mContext, mList);
        this.groupList =EMGroupList;
    }

    @Override
    public long getItemId(int position) {
        // sociaty_id is parsed to a long, so a non-numeric id throws NumberFormatException.
        return Long.valueOf(list.get(position).getSociaty_id());
    }

    @Override
    public View bindView(final int position, View convertView, ViewGroup parent) {
        final Guild m = list.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_my_guild_list, null);

            ViewHolder viewHolder = new ViewHolder();

            viewHolder.ivGuildAvatar = (CircularImageView) findViewById(
                    convertView, R.id.guild_list_guild_avatar);

            viewHolder.tvGuildName = (TextView) findViewById(convertView,
                    R.id.tv_guild_name);
             viewHolder.tvGuildGiftCount = (TextView) findViewById(
             convertView, R.id.tv_guild_gift_count);
            viewHolder.tvGuildMemberCount = (TextView) findViewById(
                    convertView, R.id.tv_guild_member_count);

            viewHolder.tv_guild_notice = (TextView) findViewById(convertView,
                    R.id.tv_guild_notice);
            viewHolder.tvMemberLevel = (TextView) findViewById(convertView,
                    R.id.my_guild_guild_member_level);
            viewHolder.imgMemberLevel = (ImageView) findViewById(convertView,
                    R.id.my_guild_member_level_icon);
            viewHolder.tvGuildId = (TextView) findViewById(convertView,R.id.my_guild_guild_id);
            // The holder is written here and read back below under the same key, the row view's
            // id, so both calls must use that same key.
            convertView.setTag(convertView.getId(), viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag(convertView
                .getId());

        // An empty avatar URL shows the default guild drawable. Otherwise the image loads with
        // ImageLoader's default display options rather than LuluApplication.getImgDisplay.
        if (TextUtils.isEmpty(m.getSociaty_image())) {
            viewHolder.ivGuildAvatar.setImageResource(R.drawable.guild_default_avatar);
        } else {

            ImageLoader.getInstance().displayImage(m.getSociaty_image(),
                    viewHolder.ivGuildAvatar);
        }

        viewHolder.tvGuildGiftCount.setText(m.getSociaty_gift_count());
        viewHolder.tvGuildMemberCount.setText(String.valueOf(m
                .getSociaty_count()));
        viewHolder.tvGuildName.setText(m.getSociaty_name());
        viewHolder.tv_guild_notice.setText(m.getSociaty_notice());
        viewHolder.tvGuildId.setText(m.getSociaty_id()+"]");

        // equals is called on member_level, so it must not be null. "-1" gives the master label
        // and icon; any other value, "0" for example, gives the member label and icon.
        if (m.getMember_level().equals("-1")) { // 会长
            viewHolder.tvMemberLevel.setText("会长");
            viewHolder.imgMemberLevel
                    .setImageResource(R.drawable.ic_guild_master);
        } else { // 其他成员
            viewHolder.tvMemberLevel.setText("成员");
            viewHolder.imgMemberLevel
                    .setImageResource(R.drawable.ic_guild_normal_member);
        }

        return convertView;
    }

    /**
     * Shorthand for view.findViewById, used while the holder is being built.
     */
    private View findViewById(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * Returns the first group in groupList whose id equals the argument, or null if none does.
     */
    private EMGroup getGroup(String group_server_id){
        EMGroup gro = null;

        for (EMGroup item : groupList) {
            if (item.getGroupId().equals(group_server_id)){
                gro = item;
                break;
            }
        }

        return gro;
    }

}
