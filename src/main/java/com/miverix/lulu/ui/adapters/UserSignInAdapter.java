/*
 * Shows signed-in members in a RecyclerView, one row per UserSignIn with avatar, nickname and a
 * rank label for two of the levels. The item list and the click listener fields are inherited from
 * BaseListAdapter. getSignIns and addSignIns only pass through to getItems and addItems. Each
 * row's holder forwards taps and long presses, with its position, to the adapter's listeners when
 * they are set.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.UserSignIn;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageUtils;

import java.util.List;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.belvaro.lulu.widget.RoundImageView;

public class UserSignInAdapter extends BaseListAdapter<UserSignIn> {
    public UserSignInAdapter(Context context, List<UserSignIn> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserSignIn item = getItems().get(position);
        UserSignInHolder signInHolder = (UserSignInHolder) holder;

        // Hidden on every bind, so a recycled row never shows a header.
        signInHolder.tvHeader.setVisibility(View.GONE);
        String photo = item.getMember_photo();
        signInHolder.tvName.setText(item.getMember_nick_name());
        ImageUtils.display(context, photo, signInHolder.ivAvatar);
        // Examples through the branches below: level 25 fails level<20 and hides the label; level
        // 5 reaches the default case and hides it; level -1 sets the label text and shows it.
        int level = item.getMember_level();

        // Level -1 shows 会长, 10 shows 管理员, and every other level hides the label.
        if(level<20) {
            switch (level) {
                case -1://会长
                    // Each showing case sets the text again, since a recycled row may still hold
                    // the other label.
                    signInHolder.tvRank.setText("会长");
                    signInHolder.tvRank.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    signInHolder.tvRank.setVisibility(View.GONE);
                    break;
                case 10://管理员
                    signInHolder.tvRank.setText("管理员");
                    signInHolder.tvRank.setVisibility(View.VISIBLE);
                    break;
                default:
                    signInHolder.tvRank.setVisibility(View.GONE);
                    break;
            }
        }else {
            signInHolder.tvRank.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so the layout root's own layout attributes are not applied.
        View view = View.inflate(context, R.layout.item_sociaty_my_signin, null);
        return new UserSignInHolder(this, view);
    }

    /** The rows, as version B's UserSignInActivity refills them in place. */
    public List<UserSignIn> getSignIns() {
        return getItems();
    }

    /** Appends a further page of signed-in members. */
    public void addSignIns(List<UserSignIn> signIns) {
        addItems(signIns);
    }

    public static class UserSignInHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @InjectView(R.id.tv_rank)
        public TextView tvRank;
        @InjectView(R.id.iv_avatar)
        public RoundImageView ivAvatar;
        @InjectView(R.id.tv_header)
        public TextView tvHeader;
        @InjectView(R.id.tv_itemname)
        public TextView tvName;
        final UserSignInAdapter adapter;

        public UserSignInHolder(UserSignInAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.inject(this, view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter.itemLongClickListener != null) {
                // Passes the view the listener was set on, which is the row itself, and the
                // holder's position at the time of the press.
                adapter.itemLongClickListener.onItemLongClick(v, this.getPosition());
            }
            // True consumes the long press so no click follows it.
            return true;
        }

        @Override
        public void onClick(View v) {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(v, this.getPosition());
            }
        }
    }
}
