package com.miverix.lulu.ui.adapter.game;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.Game;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * The member's games installed on the device, one row each: icon (the installed app's, else the
 * game's logo), name, type, introduction and a start button; a long press hands the game to the
 * listener. The gift count shows only when showGiftNum is set.
 */
public class MyGameAdapter extends BaseItemAdapter<Game> {

    /** A long press on a row. */
    public interface GameItemListener {
        void onGameLongClick(Game game);
    }

    private final boolean showGiftNum;
    GameItemListener listener;

    public MyGameAdapter(Context context, ArrayList<Game> games, boolean showGiftNum) {
        super(context, R.layout.layout_focus_game_list_item, games);
        this.showGiftNum = showGiftNum;
    }

    public void setListener(GameItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ItemViewHolder holder, Game game) {
        ((TextView) holder.getView(R.id.txt_game_type)).setText(TextUtils.isEmpty(game.getType_name()) ? "我的" : game.getType_name());
        ((TextView) holder.getView(R.id.txt_game_name)).setText(game.getGame_cname());
        ((TextView) holder.getView(R.id.txt_game_explain)).setText(TextUtils.isEmpty(game.getGame_explain()) ? "" : game.getGame_explain());
        TextView giftNum = (TextView) holder.getView(R.id.txt_gift_num);
        giftNum.setText(String.valueOf(game.getGift_num()));
        giftNum.setVisibility(showGiftNum ? View.VISIBLE : View.GONE);
        ImageView logo = (ImageView) holder.getView(R.id.img_log);
        if (game.getmDrawable() != null) {
            logo.setImageDrawable(game.getmDrawable());
        } else {
            ImageLoader2.displayImage(context, game.getGame_log(), logo);
        }
        TextView start = (TextView) holder.getView(R.id.txt_Game_Start);
        start.setText("启动");
        start.setOnClickListener(new GameStartClickListener(game.getGame_cname()));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        row.setOnLongClickListener(new GameLongClickListener(this, getItem(position)));
        return row;
    }
}
