/*
 * Lists game groups, each row showing the group's name, member count, manager count and icon.
 * onCreateViewHolder inflates a row into a GameGroupHolder whose views ButterKnife binds.
 * onBindViewHolder then fills that holder from the GameGroup at that position in the base
 * adapter's data. Rows have no click handling of their own.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameGroup;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * 游戏群组adapter
 */
public class SociatyGameGroupAdapter extends BaseListAdapter<GameGroup> {


    public SociatyGameGroupAdapter(Context context, List<GameGroup> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameGroup group = getData().get(position);
        GameGroupHolder groupHolder = (GameGroupHolder) holder;
        groupHolder.name.setText(group.getGroup_name());
        groupHolder.memberCount.setText(group.getGroup_number());
        // Builds text of the form 群管理:N人 with N the manager count, for example 群管理:3人 for three
        // managers.
        groupHolder.masterCount.setText("群管理:"+group.getManager_num()+"人");
        // A null or empty icon address shows the default avatar; otherwise ImageLoader draws the
        // icon, given 50 as its last argument.
        if(TextUtils.isEmpty(group.getGroup_icon())) {
            groupHolder.head.setImageResource(R.drawable.ic_default_avatar);
        }else {
            ImageLoader.displayImage(context, group.getGroup_icon(), groupHolder.head, 50);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the row's root are not applied
        // against the list.
        View view = View.inflate(context, R.layout.list_item_group_game_group, null);
        return new GameGroupHolder(this, view);
    }

    public static class GameGroupHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.lable_user_count)
        public TextView memberCount;

        @InjectView(R.id.lable_master)
        public TextView masterCount;

        @InjectView(R.id.title)
        public TextView name;

        @InjectView(R.id.image)
        public ImageView head;

        final SociatyGameGroupAdapter adapter;

        public GameGroupHolder(SociatyGameGroupAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Fills the four view fields; a bind before this would read null views.
            ButterKnife.inject(this, itemView);
        }
    }
}
