/*
 * Holds the views of one news article row and turns clicks and long clicks into position-based
 * callbacks. onClick and onLongClick pass the view and the holder's current position to the stored
 * ItemClickListener or ItemLongClickListener. Each does nothing when the matching listener is
 * null.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;

/**
 *	资讯 holder
 */
public class NewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener ,View.OnLongClickListener{
	
	@InjectView(R.id.commentList)
	public ListView commentList;

	@InjectView(R.id.btn_query_comment)
	public Button btn_query_comment;

	@InjectView(R.id.btn_assist)
	public Button btn_assist;

	@InjectView(R.id.btn_option)
	public Button btn_option;

	@InjectView(R.id.txt_article_title)
	public TextView txt_article_title;

	@InjectView(R.id.img_article)
	public ImageView img_article;

	@InjectView(R.id.lay_lin_option)
	public LinearLayout lay_lin_option;

	@InjectView(R.id.txt_date)
	public TextView txt_date;

	@InjectView(R.id.txt_game_addtime)
	public TextView txt_game_addtime;

	@InjectView(R.id.btn_comment)
	public Button btn_comment;

	/**
	 * Target of onClick. When it is null, clicks are dropped.
	 */
	private ItemClickListener clickListener;

	/**
	 * Target of onLongClick. When it is null, long presses are dropped but still consumed.
	 */
	private ItemLongClickListener longClickListener;


	/**
	 * Protected, so only this package or subclasses can create the holder. It only passes itemView
	 * on to RecyclerView.ViewHolder.
	 */
	protected NewsHolder(View itemView) {
		super(itemView);
	}

	@Override
	public boolean onLongClick(View v) {
		if(longClickListener != null){
			longClickListener.onItemLongClick(v, this.getPosition());
		}
		// Returning true marks the long press as handled, so Android does not also deliver a click
		// for the same touch, even when no listener is set.
		return true;
	}
	
	@Override
	public void onClick(View v) {
		if(clickListener != null){
			clickListener.onItemClick(v, this.getPosition());
		}
		
	}

}
