package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * Shares six view ids with ForumBodyHolder for icon, nick, time, title and the two counts. Only
 * webView and the two last_change fields use ids of their own.
 */
public class ForumDetailHeaderHolder extends RecyclerView.ViewHolder {

	@InjectView(2131361957)
	public ImageView user_icon;
	@InjectView(2131362648)
	public WebView webView;
	@InjectView(2131361960)
	public TextView topic_title;
	@InjectView(2131361964)
	public TextView replies;
	@InjectView(2131361963)
	public TextView number;

	@InjectView(2131362649)
	public TextView last_change_nick;
	@InjectView(2131362650)
	public TextView last_change;
	
	@InjectView(2131361958)
	public TextView user_name;
	@InjectView(2131361959)
	public TextView sub_time;



	/**
	 * Binds all nine fields. Any missing id throws here.
	 */
	public ForumDetailHeaderHolder(View itemView) {
		super(itemView);
		ButterKnife.inject(this, itemView);
	}
	
	
}
