/*
 * Shows each invited User as a row with a round photo and a nickname. onCreateViewHolder inflates
 * item_already_invite and wraps it in MyInviteHolder, which injects its views and reports row
 * clicks by position to the adapter's itemClickListener; onBindViewHolder fills the holder from
 * dataList.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belvaro.lulu.util.DensityUtils;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

public class AlreadyInviteAdapter extends BaseListAdapter<User> {

    /**
     * Field initializers run after the superclass constructor, so this conversion of 40dp to
     * pixels relies on that constructor having set context.
     */
    private int iconSize = DensityUtils.dip2px(context, 40.0F);

    public AlreadyInviteAdapter(Context context, List<User> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyInviteHolder myItemHolder = ((MyInviteHolder) holder);
        User userInfo = dataList.get(position);
        ImageLoader.display(context, userInfo.getMember_photo(), myItemHolder.userIcon, iconSize);
        myItemHolder.username.setText(userInfo.getMember_nick_name());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_already_invite, null);
        // The listener is copied into the holder at creation, so one set on the adapter later
        // never reaches holders that already exist.
        return new MyInviteHolder(this, view, itemClickListener);
    }

    static class MyInviteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.username)
        public TextView username;
    	@InjectView(R.id.userIcon)
    	public RoundImageView userIcon;

        final AlreadyInviteAdapter adapter;
    	private ItemClickListener clickListener;

    	public MyInviteHolder(AlreadyInviteAdapter adapter , View v , ItemClickListener listener) {
    		super(v);
    		this.adapter = adapter;
    		ButterKnife.inject(this, v);
    		clickListener = listener;
    		v.setOnClickListener(this);
    	}

    	@Override
    	public void onClick(View v) {
    		if (clickListener != null) {
    			// getPosition gives the holder's position at click time, not the one it was bound
    			// with.
    			clickListener.onItemClick(v, getPosition());
    		}
    	}
    }
}
