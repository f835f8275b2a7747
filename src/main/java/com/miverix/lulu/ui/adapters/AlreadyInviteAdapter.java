package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belvaro.lulu.util.DensityUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;

public class AlreadyInviteAdapter extends BaseListAdapter<User> {

    private int iconSize = DensityUtils.dip2px(context, 40.0F);

    public AlreadyInviteAdapter(Context context, List<User> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlreadyInviteAdapter$MyInviteHolder myItemHolder = ((AlreadyInviteAdapter$MyInviteHolder) holder);
        User userInfo = dataList.get(position);
        ImageLoader.display(context, userInfo.getMember_photo(), myItemHolder.userIcon, iconSize);
        myItemHolder.username.setText(userInfo.getMember_nick_name());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_already_invite, null);
        return new AlreadyInviteAdapter$MyInviteHolder(this, view, itemClickListener);
    }

}
