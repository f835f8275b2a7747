/*
 * Holds the header row of a forum thread: avatar, nickname, time, title, two counts, last-change
 * texts and a WebView. Most fields reuse the R.id names that ForumBodyHolder binds, under other
 * field names, and the constructor binds all of them with ButterKnife.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import com.miverix.lulu.R;

public class ForumDetailHeaderHolder extends RecyclerView.ViewHolder {

	@InjectView(R.id.aty_community_body_user_icon_iv)
	public ImageView user_icon;
	@InjectView(R.id.webView)
	public WebView webView;
	@InjectView(R.id.aty_community_body_msg_title)
	public TextView topic_title;
	@InjectView(R.id.aty_community_reply_count)
	public TextView replies;
	@InjectView(R.id.aty_community_zan_count_tv)
	public TextView number;

	@InjectView(R.id.last_change_nick)
	public TextView last_change_nick;
	@InjectView(R.id.last_change)
	public TextView last_change;
	
	@InjectView(R.id.aty_community_body_user_nick_tv)
	public TextView user_name;
	@InjectView(R.id.aty_community_body_user_time_tv)
	public TextView sub_time;



	public ForumDetailHeaderHolder(View itemView) {
		super(itemView);
		ButterKnife.inject(this, itemView);
	}
	
	
}
