/*
 * Binds followed members into item_focus rows, each with an avatar, a nickname and a status icon
 * picked from getFocusStatus. Tapping the icon passes the member id to the AddFocusListener given
 * to setListener, but only for statuses 0 and 1. With no listener set, taps do nothing.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.focus.FocusMember;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

import widget.CircleImageView;

public class FocusListAdapter extends BaseListAdapter<FocusMember>{

	Logger logger = Logger.getLogger(FocusListAdapter.class);

	/**
	 * Implemented by the hosting screen to act on a follow request for the tapped row's member id.
	 */
	public interface AddFocusListener{
		public void addFocus(long memberId);
	}

	private AddFocusListener listener;

	public FocusListAdapter(Context context, List<FocusMember> list) {
		super(context, list);
	}

	public void setListener(AddFocusListener listener) {
		this.listener = listener;
	}

	@Override
	public void reset(List<FocusMember> lst) {
		super.reset(lst);
	}

	@Override
	public void addAll(List<FocusMember> lst) {
		super.addAll(lst);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
				R.layout.item_focus, position);
		int _position = viewHolder.getPosition();
		final FocusMember member = getItem(_position);

        CircleImageView imageView = (CircleImageView) viewHolder.getView(R.id.civ_focus_avatar);
        imageView.setType(1);
        imageView.setBorderRadius(8);
        // The avatar is loaded through Universal Image Loader, while the status icon below uses
        // the app's own ImageLoader helper with a drawable resource.
        ImageLoader.getInstance().displayImage(member.getMemberAvatar(), imageView);
		viewHolder.setText(R.id.tv_focus_name, member.getMemberNickName());

		final int focusStatus = member.getFocusStatus();
		logger.i("focusStatus is %d", focusStatus);

		SimpleDraweeView status = (SimpleDraweeView) viewHolder.getView(R.id.iv_focus_status);
		// A new listener is attached on every bind, so a recycled row's icon captures this row's
		// member and status, not the previous occupant's.
		status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null && (focusStatus == 1 || focusStatus == 0)){
					listener.addFocus(member.getMemberId());
				}
			}
		});

		// Visibility is reset first because the default branch may have hidden the icon on this
		// recycled view.
		status.setVisibility(View.VISIBLE);
		// Statuses 0 and 1 share the add icon, 2 and 3 get their own icons, and any other value,
		// e.g. -1, hides the icon.
		switch (focusStatus) {
			case 0:
			case 1:
				com.miverix.lulu.tools.ImageLoader.display(R.mipmap.ic_add_focus, status);
				break;
			case 2:
				com.miverix.lulu.tools.ImageLoader.display(R.mipmap.ic_focus, status);
				break;
			case 3:
				com.miverix.lulu.tools.ImageLoader.display(R.mipmap.ic_each_other_focus, status);
				break;
			default:
				status.setVisibility(View.GONE);
				break;
		}

		return viewHolder.getConvertView();
	}

}
