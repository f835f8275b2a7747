/*
 * Lists members in a RecyclerView with a role label for levels -1 and 10. While a user is logged
 * in and SociatyMemberActivity.deleteMode is on, every other member also gets a checkbox. Check
 * states live in checkedItems keyed by row position: showCheckBoxes resets them, a row's
 * changeSelected flips one, each bind copies the stored state back onto the recycled checkbox, and
 * getSelectedMembers collects the members left checked.
 */
package com.miverix.lulu.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.SociatyMember;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.aty.sociaty.SociatyMemberActivity;
import com.miverix.lulu.ui.utils.ImageUtils;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.belvaro.lulu.widget.RoundImageView;

@SuppressLint({ "DefaultLocale", "UseSparseArrays" })
public class SociatyMemberListAdapter extends BaseListAdapter<SociatyMember> {

	// Row position to checked state; a position with no entry binds as unchecked, which is the
	// case for every row until resetChecked runs.
	private HashMap<Integer, Boolean> checkedItems = new HashMap<>();

	private int itemHeight = 292;

	public SociatyMemberListAdapter(Context context, List<SociatyMember> items) {
		super(context, items);
	}

	// Returns the live map, which changeSelected writes into.
	public HashMap<Integer, Boolean> getCheckedItems() {
		return checkedItems;
	}

	// Three items give {0=false, 1=false, 2=false}; entries for positions past the current list
	// are dropped by the clear.
	public void resetChecked() {
		checkedItems.clear();
		for (int i = 0; i < this.items.size(); i++) {
			checkedItems.put(i, false);
		}
	}

	// Keys index the item list, so the result is right only while that list is unchanged since the
	// checks were made; entries come out in the map's iteration order.
	public List<SociatyMember> getSelectedMembers() {
		List<SociatyMember> selectedList = new ArrayList<SociatyMember>();
		for (int position : checkedItems.keySet()) {
			if (checkedItems.get(position)) {
				selectedList.add(getItems().get(position));
			}
		}
		return selectedList;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final SociatyMember member = items.get(position);
		MemberListHolder memberHolder = (MemberListHolder) holder;

		// Restores this position's check state over whatever a recycled row may still carry.
		memberHolder.cb.setChecked(Boolean.TRUE.equals(checkedItems.get(position)));

		// Compares the level as text; any other level hides the view so a recycled row drops an
		// old label.
		if (String.valueOf(member.getMember_level()).equals("-1")) {
			memberHolder.mTvManager.setText("会长");
			memberHolder.mTvManager.setVisibility(View.VISIBLE);
		} else if (String.valueOf(member.getMember_level()).equals("10")) {
			memberHolder.mTvManager.setText("管理员");
			memberHolder.mTvManager.setVisibility(View.VISIBLE);
		} else {
			memberHolder.mTvManager.setVisibility(View.GONE);
		}

		// in delete mode only members below the admin ranks get a checkbox
		if (UserManager.getInstance().isLoggedIn(context)
				&& SociatyMemberActivity.deleteMode) {
			if (!String.valueOf(member.getMember_level()).equals("-1")
					&& !String.valueOf(member.getMember_level()).equals("10")) {
				memberHolder.mTvManager.setVisibility(View.GONE);
				memberHolder.cb.setVisibility(View.VISIBLE);
			} else {
				memberHolder.cb.setVisibility(View.GONE);
			}
		} else {
			memberHolder.cb.setVisibility(View.GONE);
		}

		memberHolder.tvName.setText(member.getMember_nick_name());
		String photo = member.getMember_photo();
		ImageUtils.display(context, photo, memberHolder.ivAvatar);

		holder.itemView.setTag(member);

		memberHolder.tvHeader.setVisibility(View.GONE);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = View.inflate(context, R.layout.item_forum_member_list, null);
		return new MemberListHolder(this, view);
	}

	// SociatyMemberActivity's delete mode.
	/** Delete mode begins: every row unchecked, the checkboxes shown where a member may go. */
	public void showCheckBoxes() {
		// Starts a delete session with nothing selected; deleteMode must already be on, since the
		// rebind here is what reads it and shows the checkboxes.
		resetChecked();
		notifyDataSetChanged();
	}

	/** Delete mode ends: the checkboxes go. */
	public void hideCheckBoxes() {
		// Only rebinds: checkedItems keeps its entries, and the checkboxes go only if deleteMode
		// is already off.
		notifyDataSetChanged();
	}

	/** A row that a tap in delete mode checks or unchecks. */
	public interface SociatyMemberItem {
		void changeSelected();
	}

	public static class MemberListHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener,
	        SociatyMemberListAdapter.SociatyMemberItem {

	    @InjectView(R.id.iv_avatar)
	    public RoundImageView ivAvatar;
	    @InjectView(R.id.tv_header)
	    public TextView tvHeader;
	    @InjectView(R.id.tv_name)
	    public TextView tvName;
	    @InjectView(R.id.cb)
	    public CheckBox cb;

	    @InjectView(R.id.mTvManager)
	    public TextView mTvManager;
	    final SociatyMemberListAdapter adapter;

	    public MemberListHolder(SociatyMemberListAdapter adapter, View view) {
	        super(view);
	        this.adapter = adapter;
	        ButterKnife.inject(this, view);
	        view.setOnClickListener(this);
	        view.setOnLongClickListener(this);
	    }

	    @Override
	    public boolean onLongClick(View v) {
	        if(adapter.itemLongClickListener != null){
	            adapter.itemLongClickListener.onItemLongClick(itemView,getPosition());
	        }
	        // True consumes the long press, so no click follows it, even with no listener set.
	        return true;
	    }

	    @Override
	    public void onClick(View v) {
	        if(adapter.itemClickListener != null){
	            adapter.itemClickListener.onItemClick(v, getPosition());
	        }
	    }

	    /** Checks or unchecks the row's member, where its checkbox shows. */
	    @Override
	    public void changeSelected() {
	        // A hidden checkbox means an admin rank or no delete mode, so the tap does nothing;
	        // otherwise a first tap on an unchecked row stores true under the row's current
	        // position.
	        if (cb.getVisibility() == View.VISIBLE) {
	            cb.setChecked(!cb.isChecked());
	            adapter.getCheckedItems().put(getPosition(), cb.isChecked());
	        }
	    }
	}
}
