/*
 * Binds each followed game to an item_my_focuse row in convert; setList and addList hand the list
 * to the base adapter's setData and addData.
 */
package com.miverix.lulu.ui.adapter.user;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GetFocusGame;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.List;

/**
 * The games a member follows, one row each: icon, name, type, introduction and gift count.
 */
public class FocusGameAdapter extends BaseItemAdapter<GetFocusGame> {

    public FocusGameAdapter(Activity activity, List<GetFocusGame> games) {
        super(activity, R.layout.item_my_focuse, games);
    }

    public void setList(List<GetFocusGame> games) {
        setData(games);
    }

    public void addList(List<GetFocusGame> games) {
        addData(games);
    }

    @Override
    protected void convert(ItemViewHolder holder, GetFocusGame game) {
        // The image loads through ImageLoader2 with the base adapter's context; the gift count is
        // a number shown through String.valueOf.
        ImageLoader2.displayImage(context, game.getGame_image(), (ImageView) holder.getView(R.id.img_log));
        ((TextView) holder.getView(R.id.txt_game_name)).setText(game.getGame_cname());
        ((TextView) holder.getView(R.id.txt_game_type)).setText(game.getGame_type());
        ((TextView) holder.getView(R.id.txt_game_explain)).setText(game.getGame_explain());
        ((TextView) holder.getView(R.id.txt_gift_num)).setText(String.valueOf(game.getGift_num()));
        // The txt_focuse_set_btn view is hidden on every bind, so it never shows in this list.
        holder.getView(R.id.txt_focuse_set_btn).setVisibility(View.GONE);
    }
}
