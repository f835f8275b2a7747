package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GroupUserBean;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.AvatarTransformation;

import java.util.List;

/**
 * Member list without letter grouping, so the header view is always hidden.
 */
public class GroupUserAdapter extends BaseListAdapter<GroupUserBean> {

    public GroupUserAdapter(Context ctx, List<GroupUserBean> objects) {
        super(ctx, objects);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupUserBean joinUser = (GroupUserBean) getItems().get(position);
        GroupUserAdapter$GroupHolder mHolder = (GroupUserAdapter$GroupHolder) holder;

        mHolder.tvHeader.setVisibility(View.GONE);

        String avatar = joinUser.getUser_avatar();
        String remark = joinUser.getUser_nickname();

        mHolder.tvName.setText(remark);// 设置名称
        // 加载头像
        if (!TextUtils.isEmpty(avatar)) {
            Picasso.with(context).load(avatar)
                    .placeholder(R.drawable.ic_avatar_placeholder).error(R.drawable.ic_avatar_placeholder)
                    .transform(new AvatarTransformation()).into(mHolder.ivAvatar);
        } else {
            mHolder.ivAvatar.setImageResource(R.drawable.df_default_icon);
        }

        // 判断用户群身份
        if (joinUser.getUser_rank() < 20) {
            switch (joinUser.getUser_rank()) {
                case -1:
                    mHolder.tvRank.setText("会长");
                    break;
                case 10:
                    mHolder.tvRank.setText("管理员");
                    break;
                default:
                    break;
            }
            mHolder.tvRank.setVisibility(View.VISIBLE);
        }else {
            mHolder.tvRank.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        // Inflated with no parent; RecyclerView attaches the row itself.
        final View view = View.inflate(context,
                R.layout.lu_item_group_user, null);
        return new GroupUserAdapter$GroupHolder(this, view);
    }
}
