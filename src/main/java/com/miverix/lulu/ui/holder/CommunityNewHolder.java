package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityNewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @InjectView(2131362631) public TextView tvType;
    @InjectView(2131362634) public TextView tvTime;
    @InjectView(2131362624) public TextView tvTitle;
    @InjectView(2131362625) public TextView tvContent;
    @InjectView(2131362623) public TextView tvName;
    @InjectView(2131362622) public RoundImageView rivIcon;
    @InjectView(2131362626) public LinearLayout pics;
    @InjectView(2131362627)
    public ImageView pic1;
    @InjectView(2131362629)
    public ImageView pic2;
    @InjectView(2131362630)
    public ImageView pic3;
    @InjectView(2131362628) public ImageView watermark;
    public List<ImageView> pictureViews;

	private ItemClickListener clickListener;

	public CommunityNewHolder(View itemView, ItemClickListener clickListener) {
		super(itemView);

        // The list must exist before the adds, and the adds must come after inject, or it would
        // hold nulls. Index 0, 1 and 2 map to pic1, pic2 and pic3.
        pictureViews = new ArrayList<>();
		ButterKnife.inject(this, itemView);
        pictureViews.add(pic1);
        pictureViews.add(pic2);
        pictureViews.add(pic3);

		// Only the whole row takes clicks. With a null listener, clicks are ignored.
		itemView.setOnClickListener(this);
		this.clickListener = clickListener;
	}

	/**
	 * The position is read at click time rather than stored, so it follows the row if it moves.
	 */
	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			clickListener.onItemClick(v, getPosition());
		}
	}
}
