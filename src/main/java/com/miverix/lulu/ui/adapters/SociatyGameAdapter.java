/*
 * Lays out the guild page as one header row at position 0, followed by one row per game, so row
 * positions are one ahead of game indexes. The header fields come from the header object given at
 * construction, and the game rows come from the games list. Both are held by reference, so changes
 * the owner makes show once the adapter is notified. Each game row is rebuilt on every bind: a
 * label with the game's name and group count, then the game's prepared group views, which are
 * moved into the row.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_GetSociatyHeader;
import com.miverix.lulu.ui.frg.guild.SociatyJoinFragment.MainSociatyGameBean;
import com.miverix.lulu.ui.holder.MyGuildItemGameHolder;
import com.miverix.lulu.ui.holder.MyGuildItemHolder;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;

/**
 * The guild page's rows: the guild's header (name, id, members, managers, gifts, notice) on top,
 * then one row per guild game with its name and group count. Both lists are the fragment's own,
 * shown as they are when the adapter is told of a change.
 */
public class SociatyGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GAME = 1;

    private final Context context;
    private final List<MainSociatyGameBean> games;
    private final DB_GetSociatyHeader header;

    public SociatyGameAdapter(Context context, List<MainSociatyGameBean> games, DB_GetSociatyHeader header) {
        this.context = context;
        this.games = games;
        this.header = header;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so an empty games list still gives exactly one row.
        return position == 0 ? TYPE_HEADER : TYPE_GAME;
    }

    @Override
    public int getItemCount() {
        // Adds one for the header: three games give four rows.
        return games.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            // The two holder classes match the two view types, and onBindViewHolder tells them
            // apart by class.
            return new MyGuildItemHolder(inflater.inflate(R.layout.bfrg_item_sociaty_header, parent, false), null);
        }
        return new MyGuildItemGameHolder(inflater.inflate(R.layout.bfrg_item_sociaty_game, parent, false), null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyGuildItemHolder) {
            MyGuildItemHolder guild = (MyGuildItemHolder) holder;
            guild.txtGroupName.setText(header.getSociaty_name());
            guild.txt_sociaty_id.setText(header.getShort_id());
            guild.txt_sociaty_member_count.setText(header.getSociaty_member_count());
            guild.txt_manager_num.setText(String.valueOf(header.getManager_num()));
            guild.txt_sociaty_gift_count.setText(String.valueOf(header.getGift_num()));
            guild.txt_sociaty_synopsis.setText(header.getSociaty_desc());
            guild.txt_sociaty_notice.setText(header.getSociaty_notice());
            guild.sociaty_Level.setText(header.getSociaty_rank());
            ImageLoader.display(context, header.getSociaty_image(), guild.img_sociaty_log);
            return;
        }
        MyGuildItemGameHolder row = (MyGuildItemGameHolder) holder;
        // Subtracting one skips the header: row 1 shows games[0].
        MainSociatyGameBean game = games.get(position - 1);
        // The row may be recycled from another game, so its old views are removed first.
        row.ll_groups.removeAllViews();
        TextView name = new TextView(context);
        // The label reads the game's name followed by its group count in brackets, for example
        // "Name (5)".
        name.setText(game.getGame_cname() + " (" + game.getGroup_count() + ")");
        row.ll_groups.addView(name);
        if (game.getListGroup() != null) {
            for (View group : game.getListGroup()) {
                // An Android view can have only one parent, and addView throws if it already has
                // one. A group view that is still in a row this one was recycled from is therefore
                // detached first.
                if (group.getParent() instanceof ViewGroup) {
                    ((ViewGroup) group.getParent()).removeView(group);
                }
                row.ll_groups.addView(group);
            }
        }
    }
}
