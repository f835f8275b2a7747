package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

class ApplicationInfoAdapter$MyAllAppViewHolder extends
		RecyclerView.ViewHolder implements
		View.OnClickListener {

	// 对界面上的几个view进行注入
	@InjectView(R.id.app_icon)
	public ImageView appIcon;
	@InjectView(R.id.tv_app_label)
	public TextView tvAppLabel;
	@InjectView(R.id.tv_pkgName)
	public TextView tvPkgName;
	@InjectView(R.id.choose_ll)
	public RelativeLayout choose_ll;
    @InjectView(R.id.checkBox)
    public CheckBox checkBox;

	final ApplicationInfoAdapter adapter;
	private ItemClickListener clickListener;

	public ApplicationInfoAdapter$MyAllAppViewHolder(ApplicationInfoAdapter adapter,View v,
			ItemClickListener listener) {
		super(v);
		this.adapter = adapter;
		ButterKnife.inject(this, v);
		v.setOnClickListener(this);
		clickListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			clickListener.onItemClick(v, getPosition());
		}
	}

}
