/*
 * Lists group users in a RecyclerView with a name, an avatar and a rank badge. Rows are inflated
 * from lu_item_group_user into GroupHolder, onBindViewHolder fills them from getItems(), and the
 * holder passes clicks and long clicks with its position to the adapter's listeners.
 */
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
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.belvaro.lulu.widget.RoundImageView;

public class GroupUserAdapter extends BaseListAdapter<GroupUserBean> {

    public GroupUserAdapter(Context ctx, List<GroupUserBean> objects) {
        super(ctx, objects);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupUserBean joinUser = getItems().get(position);
        GroupHolder mHolder = (GroupHolder) holder;

        // This list shows no letter headers, so the header view is hidden on every bind.
        mHolder.tvHeader.setVisibility(View.GONE);

        String avatar = joinUser.getUser_avatar();
        String remark = joinUser.getUser_nickname();

        mHolder.tvName.setText(remark);// 设置名称
        // 加载头像
        if (!TextUtils.isEmpty(avatar)) {
            // TextUtils.isEmpty covers both null and "", and either one falls back to the default
            // icon with no load; a URL goes through Picasso, which shows the placeholder while
            // loading and again on failure.
            Picasso.with(context).load(avatar)
                    .placeholder(R.drawable.ic_avatar_placeholder).error(R.drawable.ic_avatar_placeholder)
                    .transform(new AvatarTransformation()).into(mHolder.ivAvatar);
        } else {
            mHolder.ivAvatar.setImageResource(R.drawable.df_default_icon);
        }

        // 判断用户群身份
        if (joinUser.getUser_rank() < 20) {
            // Ranks below 20 show the badge and all others hide it. Ranks -1 and 10 each set their
            // own text, while any other rank under 20, such as 0, shows the badge without setting
            // its text here.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = View.inflate(context,
                R.layout.lu_item_group_user, null);
        return new GroupHolder(this, view);
    }

    public static class GroupHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
      /**
       * ButterKnife.inject fills the four view fields from the row before any listener is
       * attached.
       */
      public GroupHolder(GroupUserAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.inject(this, view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
      }

      @InjectView(R.id.tv_username)
      public TextView tvName;

      @InjectView(R.id.tv_rank)
      public TextView tvRank;

      @InjectView(R.id.tv_header)
      public TextView tvHeader;

      @InjectView(R.id.iv_avatar)
      public RoundImageView ivAvatar;

      final GroupUserAdapter adapter;

      /**
       * Returns true so the long press counts as handled even with no listener set.
       */
      @Override public boolean onLongClick(View v) {
        if (adapter.longClickListener != null) {
          adapter.longClickListener.onItemLongClick(v, getPosition());
        }
        return true;
      }

      @Override public void onClick(View v) {
        if (adapter.clickListener != null) {
          adapter.clickListener.onItemClick(v, getPosition());
        }
      }
    }
}
