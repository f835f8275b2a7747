/*
 * Lists the games of a group: each row shows a game's name, its group count and its logo, plus a
 * delete icon. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder from the
 * GameBean at that position. The delete icon passes the game's name and id to deleteTheGameAlert
 * on the activity given to the constructor.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.base.BaseActivity;

import java.util.List;

public class GameDecAdapter extends BaseListAdapter<GameBean> {

    public int pageIndex;
    BaseActivity activity;

    public GameDecAdapter(Context context, List<GameBean> groupBeanList, BaseActivity activity1) {
        super(context, groupBeanList);
        pageIndex = pageIndex;
        activity= activity1;
    }

    /**
     * Uses the bean's own id as the row id, so the id follows the game rather than its position in
     * the list.
     */
    @Override
    public long getItemId(int position) {
        GameBean gameBean = getList().get(position);
        return gameBean.getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameDecViewHolder holder = (GameDecViewHolder) viewHolder;
        final GameBean gameBean = list.get(position);
        holder.gameTitle.setText(gameBean.getGame_cname());
        // For example, a group count of 3 gives the text 共3游戏群.
        holder.gameNum.setText("共" + gameBean.getGroup_count() + "游戏群");
        // A null or empty logo URL falls back to the default logo drawable; otherwise Picasso
        // loads it into the icon.
        if (TextUtils.isEmpty(gameBean.getGame_log())) {
            holder.gameIcon.setImageResource(R.drawable.default_game_logo);
        } else {
            Picasso.with(context).load(Uri.parse(gameBean.getGame_log()))
                    .into(holder.gameIcon);
        }

        // A new listener is set on every bind so a recycled row deletes the game it now shows, not
        // the one it showed before.
        holder.gameDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.deleteTheGameAlert(gameBean.getGame_cname(),gameBean.getId());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.group_info_game_item, null);
        return new GameDecViewHolder(this, view);
    }

    static class GameDecViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.group_info_game_delete)
        ImageView gameDelete;
        @InjectView(R.id.group_info_game_logo)
        ImageView gameIcon;
        @InjectView(R.id.group_info_game_num)
        TextView gameNum;
        @InjectView(R.id.group_info_game_group_name)
        TextView gameTitle;
        final GameDecAdapter adapter;

        public GameDecViewHolder(GameDecAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }

    }
}
