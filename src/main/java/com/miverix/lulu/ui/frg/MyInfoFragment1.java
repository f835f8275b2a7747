/*
 * The first info page shows the stored member's avatar, name and id at once, with placeholder text
 * for score and balance, then requests level, balance and profile data from the server. The public
 * show methods write the results into the views, and showScore also keeps the score for the score
 * screen. The page reloads on two bus events. It keeps a broadcast receiver for the "newPhoto" and
 * "needFlush" actions registered from onResume until onDestroyView, guarded by a flag.
 */
package com.miverix.lulu.ui.frg;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.api.ApiClient;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.db.model.DB_UserLevel;
import com.miverix.lulu.ui.activity.user.MyLevelActivity;
import com.miverix.lulu.ui.activity.user.MyScoreActivity;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.ui.event.MyEvent;
import com.miverix.lulu.ui.event.UserLevelEvent;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

public class MyInfoFragment1 extends BaseFragment {
	@InjectView(R.id.frg_my_info1_tv_rmb)  TextView tvRmb;
	@InjectView(R.id.frg_my_info1_tv_id)  TextView tvId;
	@InjectView(R.id.frg_my_info1_riv) RoundImageView rivAvatar;
	@InjectView(R.id.frg_my_info1_tv_name) TextView tvName;
	@InjectView(R.id.frg_my_info1_iv_title) ImageView ivTitle;
	@InjectView(R.id.frg_my_info1_tv_title) TextView tvTitle;
	@InjectView(R.id.frg_my_info1_tv_score) TextView tvScore;

	/**
	 * Sent to the level screen as it stands at click time, so it is null until something assigns
	 * it.
	 */
	DB_UserLevel userLevel;
	/**
	 * Holds the last score passed to showScore, and is null before that. The score screen receives
	 * it as the "score" extra.
	 */
	private String score;

	@Override
	protected int getLayoutId() {
		return R.layout.frg_my_info1;
	}
	private BroadcastReceiver receiver = new UpdateInfoCallback(this);
	/**
	 * Prevents a second registration when onResume runs again without onDestroyView in between. It
	 * is cleared in onDestroyView so that a recreated view registers again.
	 */
	private boolean receiverRegistered;
	@OnClick({R.id.frg_my_info1_lay_score, R.id.frg_my_info1_lay_level})
	public void onClick(View v) {
		Bundle bundle = null;
		Intent intent = null;
		switch (v.getId()) {
			case R.id.frg_my_info1_lay_score:
				intent = new Intent(context, MyScoreActivity.class);
				intent.putExtra("score", score);
				ActivityLauncher.start(context, intent);
				break;
			case R.id.frg_my_info1_lay_level:
				bundle = new Bundle();
				bundle.putSerializable("USER_LEVEL", userLevel);
				ActivityLauncher.start(context, MyLevelActivity.class, bundle);
				break;
		}
	}
	/**
	 * Type 0 refreshes level and balance. Any other type refreshes only the profile.
	 */
	@Subscribe public void refreshData(UserLevelEvent event){
		if(event.type==0){
			loadLevel();
			loadBalance();
		}else{
			loadProfile();
		}
	}
	/**
	 * Any MyEvent refreshes level and balance but not the profile.
	 */
	@Subscribe public void changUi(MyEvent event){
		loadLevel();
		loadBalance();
	}
	@Override
	protected void initView(View v) {
		// Stored data fills the views first, so the page is not blank while the three requests are
		// in flight.
		showMemberInfo();
		loadLevel();
		loadBalance();
		loadProfile(); 
		// The bus is joined after the first loads are sent. The matching unregister is in
		// onDestroy.
		EventBusHelper.getInstance().register(this);
	}
	@Override
	public void onResume() {
		if (!receiverRegistered) {
			context.registerReceiver(receiver, new IntentFilter("newPhoto"));
			context.registerReceiver(receiver, new IntentFilter("needFlush"));
			receiverRegistered = true;
		}
		super.onResume();
	}
	@Override
	public void onDestroyView() {
		context.unregisterReceiver(receiver);
		receiverRegistered = false;
		super.onDestroyView();
	}
    protected void showMemberInfo(){
    	Member member = UserManager.getInstance().getMember(getActivity());
		ImageLoader.display(context, member.getMember_photo(), rivAvatar);
		tvName.setText(member.getMember_nick_name());
		// This placeholder text stays until showScore and showRmb write the server values.
		tvScore.setText("加载中");
		tvRmb.setText("加载中");
		// Concatenation turns the id into text for setText.
		tvId.setText(member.getId() + "");
	} 

	public void showRmb(String integer) {
		tvRmb.setText(integer);
	}

	public void showScore(String integer) {
		tvScore.setText(integer);
		// Kept so that a tap on the score layout can pass the value on.
		score = integer;
	}

	public void showLevel(DB_UserLevel db_userLevel) {
		ImageLoader.display(context,db_userLevel.getMember_rank_icon_mid(),ivTitle);
		tvTitle.setText(db_userLevel.getMember_rank_name());
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
	}
	@Override protected void initData() {

	}
	public void loadProfile() {
		ApiRequest rawRequest = RequestBuilder2.profileRequest(UserManager.getInstance().getMemberId(context));
		ApiRequest request = RequestBuilder2.build(rawRequest);
		// apiClient is fetched lazily when the base fragment has not set it. Each load method
		// repeats this check.
		if(apiClient == null){
			apiClient = ApiClient.getInstance(context);
		}
		// The raw, unwrapped request is handed to ProfileCallback together with this fragment.
		apiClient.request(request.url, request.params,0, new ProfileCallback(this, rawRequest));
	}
	private void loadBalance() {
		// Balance and level are keyed by getUid, whereas the profile request uses getMemberId.
		ApiRequest raw = RequestBuilder2.balanceRequest(UserManager.getInstance().getUid(context)+"");
		ApiRequest request = RequestBuilder2.build(raw);
		if(apiClient == null){
			apiClient = ApiClient.getInstance(context);	
		}
		apiClient.request(request.url, request.params, 0, new BalanceCallback(this));
	}
	public void loadLevel() {
		ApiRequest raw = RequestBuilder2.levelRequest(UserManager.getInstance().getUid(context)+"");
		ApiRequest request = RequestBuilder2.build(raw);
		if(apiClient == null){
			apiClient = ApiClient.getInstance(context);
		}
		apiClient.request(request.url, request.params,0, new LevelCallback(this));
	}
}
