/*
 * Binds guild records from the BaseRecyclerAdapter list into guild rows: avatar, name, displayed
 * id, description, badges, and a section header on the first row of each rank group. The header
 * shows only when a row's ranktype differs from the row above it, so the rows must arrive grouped.
 * Rows of one group spread through the list would each start a new section. A tap reports the view
 * and the position it was bound at to the item click listener. The row view's tag carries the
 * guild id as text.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Sociaty;

import java.util.ArrayList;

/**
 * The guild rows of the old guild lists (rank, search, by game, a gift's guilds), on the row
 * layout of the current guild list. A row's tag is its guild id as text; a tap goes to the
 * listener with the row's position.
 */
public class SociatyListAdapter extends BaseRecyclerAdapter<Sociaty> {

    public SociatyListAdapter(Context context) {
        super(context, new ArrayList<Sociaty>());
    }

    /** The row tap listener under the name the search screens set it by. */
    public void setListener(ItemClickPackage.ItemClickListener listener) {
        setItemClickListener(listener);
    }

    /** No guild to show: the rows are dropped, so the list's empty view shows. */
    public void ShowNoData() {
        clear();
    }

    public Sociaty getItem(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guild_list, parent, false);
        return new SociatyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Sociaty sociaty = items.get(position);
        SociatyHolder row = (SociatyHolder) holder;
        // The liang image shows only when the short id is non-zero.
        row.liang.setVisibility(sociaty.getSociaty_short_id() == 0 ? View.GONE : View.VISIBLE);
        // The level image is hidden on every row in these lists.
        row.imgLv.setVisibility(View.GONE);
        // The tag image shows only when the authentication value is exactly "1"; null or any other
        // value hides it.
        row.tag.setVisibility("1".equals(sociaty.getSociaty_authentication()) ? View.VISIBLE : View.GONE);
        // 通过ranktype判断此公会是否是该分组的第一个
        if (position > 0 && !TextUtils.isEmpty(sociaty.getRanktype())
                && sociaty.getRanktype().equals(items.get(position - 1).getRanktype())) {
            // This row's non-empty ranktype matches the row above, so it continues that group
            // without a header. For example, ranktypes "0", "0", "1" show headers on rows 0 and 2
            // only.
            row.header.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(sociaty.getRanktype())) {
            // Rows without a ranktype, such as those in the search lists, never show a header.
            row.header.setVisibility(View.GONE);
        } else {
            row.header.setVisibility(View.VISIBLE);
            // "0" and "1" each get their own title, and any other non-empty ranktype gets the
            // third.
            if (sociaty.getRanktype().equals("0")) {
                row.headerTitle.setText("活跃公会");
            } else if (sociaty.getRanktype().equals("1")) {
                row.headerTitle.setText("人气公会");
            } else {
                row.headerTitle.setText("新锐公会");
            }
        }
        // The title copies the header's visibility, so the two always show or hide together.
        row.headerTitle.setVisibility(row.header.getVisibility());
        row.name.setText(sociaty.getSociaty_name());
        // The shown id is the short id when it is positive, otherwise the full guild id. For
        // example, short id 0 and id 1234 show "1234".
        row.guildId.setText(String.valueOf(sociaty.getSociaty_short_id() > 0 ? sociaty.getSociaty_short_id()
                : sociaty.getSociaty_id()));
        row.note.setText(sociaty.getSociaty_desc());
        if (!TextUtils.isEmpty(sociaty.getSociaty_image())) {
            row.avatar.setImageURI(Uri.parse(sociaty.getSociaty_image()));
        }
        // The tag holds the full guild id as a String, even when the short id is the one shown.
        row.itemView.setTag(String.valueOf(sociaty.getSociaty_id()));
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reports the position captured at bind time, not one looked up at the moment
                    // of the tap.
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    static class SociatyHolder extends RecyclerView.ViewHolder {
        LinearLayout header;
        TextView headerTitle;
        ImageView tag;
        SimpleDraweeView avatar;
        ImageView liang;
        ImageView imgLv;
        TextView name;
        TextView guildId;
        TextView note;

        /**
         * Each row's views are looked up once, when the holder is created, so binding only sets
         * their content and visibility.
         */
        SociatyHolder(View view) {
            super(view);
            header = (LinearLayout) view.findViewById(R.id.item_group_header);
            headerTitle = (TextView) view.findViewById(R.id.item_group_header_title);
            tag = (ImageView) view.findViewById(R.id.guild_list_avatar_tag);
            avatar = (SimpleDraweeView) view.findViewById(R.id.guild_list_avatar);
            liang = (ImageView) view.findViewById(R.id.liang);
            imgLv = (ImageView) view.findViewById(R.id.img_lv);
            name = (TextView) view.findViewById(R.id.guild_list_name);
            guildId = (TextView) view.findViewById(R.id.guild_list_guild_id);
            note = (TextView) view.findViewById(R.id.guild_list_note);
        }
    }
}
