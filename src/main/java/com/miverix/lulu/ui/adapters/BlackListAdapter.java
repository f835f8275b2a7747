/*
 * Shows User entries in item_contact_row rows with an avatar and a nickname. ContactHolder injects
 * the views and forwards clicks and long clicks, with the row position, to the itemClickListener
 * and itemLongClickListener the adapter holds; clearItems empties the data and refreshes the list.
 */
package com.miverix.lulu.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.belvaro.lulu.widget.RoundImageView;

public class BlackListAdapter extends BaseListAdapter<User> {

	/**
	 * Three type values split off position 0, position 1 and the rest; onCreateViewHolder ignores
	 * the type and binding does not branch on it, so they only keep separate recycling pools.
	 */
	private final int viewTypeFirst = 0;
	private final int viewTypeSecond = 1;
	private final int viewTypeThird = 2;

	public BlackListAdapter(Context context, List<User> items) {
		super(context, items);
	}
	
	@SuppressLint("DefaultLocale")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// 获取指定位置的数据
		User user = dataList.get(position);
		// Only the avatar and nickname are filled; the header, signature and unread-count views
		// keep their layout defaults.
		ContactHolder myItemHolder = ((ContactHolder) holder);
		// 设置view中数据
		ImageLoader.display(context, user.getMember_photo(), myItemHolder.ivAvatar);
		myItemHolder.tvName.setText(user.getMember_nick_name());
		// 将数据保存在itemView的Tag中，以便点击时进行获取
		holder.itemView.setTag(user);
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 gives 0, position 1 gives 1, and 2, 7 or any later position gives 2.
		return position == 0 ? viewTypeFirst : (position == 1 ? viewTypeSecond : viewTypeThird);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 创建一个View
		View view = View.inflate(context, R.layout.item_contact_row, null);
		// 创建一个ViewHolder
		ContactHolder holder = new ContactHolder(this, view);
		return holder;
	}

	public void clearItems() {
		// Clears dataList in place, so anything else holding that list reference sees it empty
		// too.
		dataList.clear();
		notifyDataSetChanged();
	}

	public static class ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

	    final BlackListAdapter adapter;
	    // 对界面上的几个view进行注入
	    @InjectView(R.id.unread_msg_number)
	    public TextView tvUnreadMsgNumber;
	    @InjectView(R.id.header)
	    public TextView tvHeader;
	    @InjectView(R.id.signature)
	    public TextView tvSignature;
	    @InjectView(R.id.name)
	    public TextView tvName;
	    @InjectView(R.id.avatar)
	    public RoundImageView ivAvatar;

	    public ContactHolder(BlackListAdapter adapter, View v) {
	        super(v);
	        this.adapter = adapter;
	        ButterKnife.inject(this, v);
	        v.setOnClickListener(this);
	        v.setOnLongClickListener(this);
	    }

	    @Override
	    public boolean onLongClick(View v) {
	        if (adapter.itemLongClickListener != null) {
	            adapter.itemLongClickListener.onItemLongClick(v, getPosition());
	        }
	        // Returning true consumes the long press, so no click is delivered for it as well.
	        return true;
	    }

	    @Override
	    public void onClick(View v) {
	        // Listeners are read from the adapter on each click, so ones set after the holder was
	        // created still apply.
	        if (adapter.itemClickListener != null) {
	            adapter.itemClickListener.onItemClick(v, getPosition());
	        }
	    }
	}
}
