package com.miverix.lulu.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.User;
import com.miverix.lulu.ui.guild.GuildMemberInfoActivity;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

/**
 * 联系人列表adapter
 * 
 */
public class ContactAdapter extends ArrayAdapter<User> {
	private Context mContext;
	private int res;
	private LayoutInflater layoutInflater;

	public ContactAdapter(Context context, int resource, List<User> objects) {
		super(context, resource, objects);
		mContext = context;
		res = resource;
		layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Rows are recycled without a holder, so every view lookup runs on each call.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the row root's layout params are not applied.
			convertView = layoutInflater.inflate(res, null);
		}

		TextView tvHeader = (TextView) convertView.findViewById(R.id.header);
		CircularImageView iv_avatar = (CircularImageView) convertView.findViewById(R.id.avatar);
		TextView unreadMsgView = (TextView) convertView.findViewById(R.id.unread_msg_number);
		TextView nameTextview = (TextView) convertView.findViewById(R.id.name);
		final User user = getItem(position);
		if (user != null) {
			String username = user.getUsername();
			String header = user.getHeader();
			String choice = null;
			if (!TextUtils.isEmpty(user.getNick())) {
				choice = user.getNick();
			}
			// The section header shows on the first row and wherever the header differs from the
			// previous row's. An empty header hides it.
			if ((position == 0)
					|| (header != null && getItem(position - 1) != null && !(header
							.equals(getItem(position - 1).getHeader())))) {
				if ("".equals(header)) {
					tvHeader.setVisibility(View.GONE);
				} else {
					tvHeader.setVisibility(View.VISIBLE);
					tvHeader.setText(header);
				}
			} else {
				tvHeader.setVisibility(View.GONE);
			}

			// 设置头像
			if (username != null && username.equals("item_new_friends")) {
				nameTextview.setText(user.getNick());
				iv_avatar.setImageResource(R.drawable.ic_msg_notice);
				// 设置通知未读数
				if (user.getUnreadMsgCount() > 0) {
					unreadMsgView.setVisibility(View.VISIBLE);
					unreadMsgView.setText(user.getUnreadMsgCount() + "");
				} else {
					unreadMsgView.setVisibility(View.INVISIBLE);
				}
			} else if (username.equals("item_groups")) {
				nameTextview.setText(user.getNick());
				iv_avatar.setImageResource(R.drawable.group_chatting);
			} else if (username.equals("item_blacklist")) {
				nameTextview.setText(user.getNick());
				iv_avatar.setImageResource(R.drawable.ic_players_blacklist);
			} else if (username.equals("150976")) {
				nameTextview.setText(user.getNick());
				iv_avatar.setImageResource(R.drawable.ic_logo);
			} else {

				// 设置昵称
				String displayName = getNickName(user);
				nameTextview.setText(displayName);

				if (unreadMsgView != null)
					unreadMsgView.setVisibility(View.INVISIBLE);

				String avatar = user.getPhoto();
				// An empty or "0" photo falls back to the default avatar.
				if (avatar != null && !avatar.equals("") && !avatar.equals("0") && iv_avatar != null) {
					ImageLoader.getInstance().displayImage(avatar,
							iv_avatar);
				} else {
					iv_avatar.setImageResource(R.drawable.default_avatar);
				}
				// Tapping the avatar opens the member info page, with the username passed as
				// member_id.
				iv_avatar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(mContext,
								GuildMemberInfoActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("member_id", user.getUsername());
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}
				});
			}
		}

		return convertView;
	}

	@Override
	public User getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	/**
	 * 获取显示的昵称，昵称为空或为"0"时使用用户名
	 * 
	 * @param mNickName
	 * @return
	 */
	private String getNickName(User mNickName) {
		String nickName;
		if (TextUtils.isEmpty(mNickName.getNick())
				|| mNickName.getNick().equals("0"))
			nickName = mNickName.getUsername();
		else
			nickName = mNickName.getNick();
		return nickName;
	}
}
