/*
 * Shows DB_User contacts where the first three positions are fixed entries and the rest are
 * ordinary contacts grouped under header letters. getItemViewType maps positions 0, 1 and 2 to
 * their own types and every later position to a fourth. onBindViewHolder branches on that type to
 * choose a built-in avatar or a loaded photo, and to decide whether the group header and gm icon
 * show. ContactHolder forwards clicks and long clicks with the row position to the adapter's
 * listeners.
 */
package com.miverix.lulu.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_User;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.belvaro.lulu.widget.RoundImageView;

public class ContactAdapter extends BaseListAdapter<DB_User> {

    /**
     * Separate types keep the fixed rows and the ordinary contacts in separate recycling pools, so
     * the gm icon and built-in avatars set on a fixed row never carry over into a contact row.
     */
    private final int viewTypeFirst = 0;
    private final int viewTypeSecond = 1;
    private final int viewTypeThird = 2;
    private final int viewTypeFourth = 3;

    public ContactAdapter(Context context, List<DB_User> items) {
        super(context, items);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 获取指定位置的数据
        DB_User user = dataList.get(position);
        ContactHolder myItemHolder = ((ContactHolder) holder);
        int type = getItemViewType(position);

        if (type == viewTypeFirst) {
            myItemHolder.ivAvatar.setImageResource(R.drawable.ic_contact_first);
            myItemHolder.tvName.setText(user.getNick());
        } else if (type == viewTypeSecond) {
            myItemHolder.ivAvatar.setImageResource(R.drawable.ic_contact_second);
            myItemHolder.tvName.setText(user.getNick());
        } else if (type == viewTypeThird) {
            // Position 2 uses a bundled asset image and always shows the gm icon.
            ImageLoader.display(context, "file:///android_asset/lu_team.png", myItemHolder.ivAvatar);
            myItemHolder.tvName.setText(user.getNick());
            myItemHolder.gmIcon.setVisibility(View.VISIBLE);
        } else {
            // A header shows only where it changes. With headers "a", "a", "b" at positions 3, 4
            // and 5, row 3 shows "A" unless position 2 also has "a", row 4 hides it and row 5
            // shows "B". A null or empty header is always hidden.
            String header = user.getHeader();
            // 与上一项首字母相同时不显示分组标题
            if (position != 2 && (header == null || header.equals(getItems().get(position - 1).getHeader()))) {
                myItemHolder.tvHeader.setVisibility(View.GONE);
            } else {
                if (header == null || "".equals(header)) {
                    myItemHolder.tvHeader.setVisibility(View.GONE);
                } else {
                    myItemHolder.tvHeader.setVisibility(View.VISIBLE);
                    // Upper-cased with the default locale.
                    myItemHolder.tvHeader.setText(header.toUpperCase());
                }
            }

            // INVISIBLE rather than GONE keeps the space the icon takes in the row.
            if (user.getCustomer() == 1) {
                myItemHolder.gmIcon.setVisibility(View.VISIBLE);
            } else {
                myItemHolder.gmIcon.setVisibility(View.INVISIBLE);
            }

            String nick = user.getNick();
            // 设置view中数据
            myItemHolder.tvName.setText(nick);
            String photo = user.getPhoto();
            ImageLoader.display(context, photo, myItemHolder.ivAvatar);
        }
        // 将数据保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(user);
    }

    /**
     * Position 0 gives 0, 1 gives 1, 2 gives 2, and 3 or beyond gives 3; onBindViewHolder relies
     * on this to treat the list's first three items as fixed entries.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? viewTypeFirst : (position == 1 ? viewTypeSecond : position == 2 ? viewTypeThird : viewTypeFourth);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建一个View
        View view = View.inflate(context, R.layout.item_contact_row, null);
        // 创建一个ViewHolder
        ContactHolder holder = new ContactHolder(this, view);
        return holder;
    }

    public static class ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    	final ContactAdapter adapter;
    	// 对界面上的几个view进行注入
    	@InjectView(R.id.avatar)
    	public RoundImageView ivAvatar;
    	@InjectView(R.id.header)
    	public TextView tvHeader;
    	@InjectView(R.id.unread_msg_number)
    	public TextView tvUnreadMsgNumber;
    	@InjectView(R.id.gm_icon)
        public ImageView gmIcon;
    	@InjectView(R.id.signature)
    	public TextView tvSignature;
    	@InjectView(R.id.name)
    	public TextView tvName;

    	public ContactHolder(ContactAdapter adapter,View v) {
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
    		// Returning true consumes the long press, so no click follows it.
    		return true;
    	}

    	@Override
    	public void onClick(View v) {
    		// Listeners are looked up on the adapter at click time, not stored in the holder.
    		if (adapter.itemClickListener != null) {
    			adapter.itemClickListener.onItemClick(v, getPosition());
    		}
    	}
    }
}
