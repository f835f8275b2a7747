package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Game;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;

import java.util.ArrayList;

/**
 * 可关注的游戏 (CanFocusActivity): per row the game's logo, name, type and gift count, and a
 * follow button ("关注" / "取消关注") whose tap goes to the item click listener with the row's
 * position. Whether a game is followed is the load callback's answer where one is set, else the
 * game's own flag.
 */
public class GameAdapter3 extends BaseListAdapter<Game> {

    /** Tells a row, when it is bound, whether the member follows its game. */
    public interface LoadCallback {
        boolean isFollowed(Game game);
    }

    private LoadCallback loadCallback;

    public GameAdapter3(Context context) {
        super(context, new ArrayList<Game>());
    }

    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /** Whether the member follows the game, as the row shows it. */
    public boolean isFollowed(Game game) {
        return loadCallback != null ? loadCallback.isFollowed(game) : game.isFocus();
    }

    public Game getItem(int position) {
        return list.get(position);
    }

    /** Redraws every row (after a follow state changed). */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameHolder3 holder = (GameHolder3) viewHolder;
        Game game = list.get(position);
        holder.name.setText(game.getGame_cname());
        holder.type.setText(game.getType_name());
        holder.gifts.setText(game.getGift_num() + "个礼包");
        holder.follow.setText(isFollowed(game) ? "取消关注" : "关注");
        if (TextUtils.isEmpty(game.getGame_log())) {
            holder.logo.setImageResource(R.drawable.default_game_logo);
        } else {
            Picasso.with(context).load(Uri.parse(game.getGame_log())).into(holder.logo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.bmisc_item_focus_game, null);
        return new GameHolder3(this, view);
    }

    static class GameHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView logo;
        final TextView name;
        final TextView type;
        final TextView gifts;
        final TextView follow;
        final GameAdapter3 adapter;

        GameHolder3(GameAdapter3 adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            logo = (ImageView) itemView.findViewById(R.id.game_logo);
            name = (TextView) itemView.findViewById(R.id.focus_game_name);
            type = (TextView) itemView.findViewById(R.id.focus_game_type);
            gifts = (TextView) itemView.findViewById(R.id.focus_game_gifts);
            follow = (TextView) itemView.findViewById(R.id.focus_game_follow);
            follow.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}
