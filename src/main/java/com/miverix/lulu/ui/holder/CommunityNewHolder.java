/*
 * Holds one community list item and turns taps on the whole item into ItemClickListener calls
 * carrying the position. The constructor binds the annotated views, collects pic1 to pic3 into
 * pictureViews in that order, and registers itself as the item's click listener.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityNewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @InjectView(R.id.tvType) public TextView tvType;
    @InjectView(R.id.tvTime) public TextView tvTime;
    @InjectView(R.id.tvTitle) public TextView tvTitle;
    @InjectView(R.id.tvContent) public TextView tvContent;
    @InjectView(R.id.tvName) public TextView tvName;
    @InjectView(R.id.rivIcon) public RoundImageView rivIcon;
    @InjectView(R.id.pics) public LinearLayout pics;
    @InjectView(R.id.pic1)
    public ImageView pic1;
    @InjectView(R.id.pic2)
    public ImageView pic2;
    @InjectView(R.id.pic3)
    public ImageView pic3;
    @InjectView(R.id.watermark) public ImageView watermark;
    /**
     * Indices 0, 1 and 2 map to pic1, pic2 and pic3, so a loop over the list reaches the pictures
     * in layout-field order.
     */
    public List<ImageView> pictureViews;

	private ItemClickListener clickListener;

	public CommunityNewHolder(View itemView, ItemClickListener clickListener) {
		super(itemView);

        pictureViews = new ArrayList<>();
		ButterKnife.inject(this, itemView);
        // The views are added only after inject; adding them earlier would put three nulls into
        // the list.
        pictureViews.add(pic1);
        pictureViews.add(pic2);
        pictureViews.add(pic3);

		itemView.setOnClickListener(this);
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		// A null listener turns taps into no-ops. The view passed on is always itemView, since
		// only itemView has this holder as its click listener.
		if (clickListener != null) {
			clickListener.onItemClick(v, getPosition());
		}
	}
}
