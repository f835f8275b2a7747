/*
 * Shows a grid of games as round icons with names. When the last entry is named "添加关注", it is
 * drawn as an add tile with a fixed icon. The deleteable flag set at construction controls whether
 * normal tiles show a delete icon. Each normal tile's view carries its Game as a tag for click
 * handling. updateListView swaps in a new list and redraws.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Game;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class HallGameAdapter extends BaseListAdapter<Game> {
    private int VIEW_TYPE = 2;
    private int TYPE_1 = 0;
    private int TYPE_2 = 1;
    /**
     * Fixed at construction; it only toggles the delete icon on normal tiles.
     */
    private boolean deleteable;

    /**
     * @param context
     * @param list
     * @param deleteable 是否可以删除
     */
    public HallGameAdapter(Context context, List<Game> list, boolean deleteable) {
        super(context, list);
        this.deleteable = deleteable;

    }

    @Override
    public long getItemId(int position) {
        // A null id becomes 0; any other id must be a decimal string or parseLong throws
        // NumberFormatException.
        return Long.parseLong(list.get(position).getGame_id() == null ? "0" : list.get(position).getGame_id());
    }

    @Override
    public int getItemViewType(int position) {
        Game game = getList().get(position);
        // The add tile is recognised only at the last position; a game with the same name
        // elsewhere is drawn as a normal tile.
        if (position == getList().size() - 1 && "添加关注".equals(game.getGame_cname())) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }


    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        Game game = getList().get(position);
        int type = getItemViewType(position);
        // Both types use the same layout, and the two view types keep add tiles and normal tiles
        // from recycling into each other.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.hall_pic_game_item, parent, false);
        }
        RoundImageView iv_avatar = (RoundImageView) convertView.findViewById(R.id.iv_avatar);
        if (TYPE_1 == type) {
            // The add tile sets only its icon and name; its delete icon and view tag are left as
            // the layout provides them.
            iv_avatar.setImageResource(R.drawable.iv_album_create);
            TextView game_name = (TextView) ViewHolder.get(convertView, R.id.game_name);
            game_name.setText(game.getGame_cname());
        } else {
            if (!TextUtils.isEmpty(game.getGame_log())) {
                ImageLoader.getInstance().displayImage(game.getGame_log(), iv_avatar,
                        LuluApplication.getImgDisplay());
            } else {
                // An empty logo still goes through the loader with a null address, so this
                // recycled view's image is set by the loader instead of keeping an earlier game's
                // icon.
                ImageLoader.getInstance().displayImage(null, iv_avatar,
                        LuluApplication.getImgDisplay());
            }
            TextView game_name = (TextView) convertView.findViewById(R.id.game_name);
            ImageView iv_close = (ImageView) convertView.findViewById(R.id.iv_delete);
            if (deleteable) {
                iv_close.setVisibility(View.VISIBLE);
            } else {
                iv_close.setVisibility(View.GONE);
            }
            game_name.setText(game.getGame_cname());
            // Whoever handles clicks on the tile reads the Game back from this tag.
            convertView.setTag(game);
        }
        return convertView;
    }

    /**
     * Replaces the list reference itself instead of copying it, then redraws.
     */
    public void updateListView(List<Game> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
