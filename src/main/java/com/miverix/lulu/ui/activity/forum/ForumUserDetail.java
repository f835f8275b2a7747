/*
 * Shows a forum user's profile (nickname, sex icon, id, avatar and first guild) above a list of
 * that user's posts. It is opened through startFromBody or startFromUser, which store either a
 * ForumBodyBean or a User under one key plus a boolean flag saying which type it is. initArgs
 * takes userName from that object, and userName keys every request: loadDetail asks for the
 * detail, and loadUserInfo merges the user, guild and fans requests into one call. bindUserInfo
 * renders whatever the user and guilds fields currently hold. The activity listens for ZanEvent
 * between registering in initViews and unregistering in onDestroy.
 */
package com.miverix.lulu.ui.activity.forum;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.prinetra.lib.pulltorefresh.PullToRefreshScrollView;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.http.model.ForumBodyBean;
import com.miverix.lulu.http.model.GuildDetailsBean;
import com.miverix.lulu.http.model.User;
import com.miverix.lulu.ui.event.ZanEvent;
import com.miverix.lulu.ui.adapter.forum.BodyListAdapter;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.ui.widget.ListViewForScrollView;
import com.miverix.lulu.utils.DrawableHelper;
import com.miverix.lulu.utils.ImageLoader2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ForumUserDetail extends BRefreshActivity{
	
	public TextView nicknameView;
	public TextView idView;
	public RoundImageView avatarView;
	public TextView moneyView;
	public TextView sociatyLevelView;
	public ImageView sociatyIconView;
	
	
	
	private ForumBodyBean body;
	/**
	 * The user-info, guild and fans descriptors are rebuilt on every loadUserInfo call;
	 * detailRequest is built once in loadDetail.
	 */
	ApiRequest userInfoRequest,guildRequest,fansRequest,detailRequest;
	private ListViewForScrollView subListView;
	List<ForumBodyBean> bodies=new ArrayList<>();
	BodyListAdapter bodyAdapter;
	User user;
	private boolean isUserBean;//为true时传递过来的是User,否则是ForumBodyBean
	private String userName;
	/**
	 * Index into the adapter's list that onEventMainThread updates when a like event arrives.
	 */
	int position;
	PullToRefreshScrollView refreshScrollView;
	public static final String EXTRA_USER_DETAILS="ARGS_STRING_USER_DETAILS";
	List<GuildDetailsBean> guilds;
	
	/**
	 * Boolean key: true means EXTRA_USER_DETAILS holds a User, false means it holds a
	 * ForumBodyBean.
	 */
	public static final String EXTRA_FROM_USER_FLAG="ARGS_STRING_DETAIL_BEAN";

	/**
	 * findViews must run before initArgs, which attaches listeners to the list and scroll views.
	 * initArgs must run before both loads, because they read userName.
	 */
	@Override
	protected void initViews(Bundle savedInstanceState)
	{
		super.initViews(savedInstanceState);
		EventBus.getDefault().register(this);
		setLeftIcon(0);
		findViews();
		initArgs();
		showLoading();
		loadDetail();
		loadUserInfo();
	}
	
	
	@Override
	protected int getLayoutResId() {
		return R.layout.aty_forum_user_detail;
	}
    
	/**
	 * Retry repeats only the merged user-info request, not loadDetail.
	 */
	@Override
	protected void onRetry() {
		loadUserInfo();
	}
	
	

	private void findViews() {
		
		nicknameView=(TextView) findViewById(R.id.txt_nickname);
		avatarView=(RoundImageView) findViewById(R.id.img_avatar);
		moneyView=(TextView) findViewById(R.id.txt_money);
		sociatyLevelView=(TextView)findViewById(R.id.item_forum_detail_user_sociaty_level);
		sociatyIconView=(ImageView)findViewById(R.id.item_forum_detail_user_sociaty_icon);
		nicknameView = (TextView) findViewById(R.id.txt_nickname);
		idView = (TextView) findViewById(R.id.txt_id);
		subListView=(ListViewForScrollView) findViewById(R.id.userSubLv);
		// The adapter starts with its own empty list and does not use the bodies field.
		bodyAdapter=new BodyListAdapter(context, new ArrayList<ForumBodyBean>(), true);
		subListView.setAdapter(bodyAdapter);
		refreshScrollView=(PullToRefreshScrollView)findViewById(R.id.refreshSv);
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initViews, so the destroyed activity no longer receives
		// ZanEvent.
		EventBus.getDefault().unregister(this);
	}

	
	/**
	 * A type 0 and status 0 event marks the post at position as liked and bumps its count by one
	 * (12 becomes 13). Any other event reloads the profile from the server.
	 */
	public void onEventMainThread(ZanEvent event){
		if (event.getType()==0&&event.getStatus()==0) {
			bodyAdapter.getList().get(position).hasZan=true;
			bodyAdapter.getList().get(position).number+=1;
			bodyAdapter.notifyDataSetChanged();
		}else {
			loadUserInfo();
		}
		
	}
	
	private void initArgs() {
		
		// Assumes the extras bundle exists; both start methods always put the flag and the object
		// into it.
		isUserBean=getIntent().getExtras().getBoolean(EXTRA_FROM_USER_FLAG);
		if (!isUserBean) {
			body=(ForumBodyBean) getIntent().getExtras().getSerializable(EXTRA_USER_DETAILS);
			userName = body.username;
		}else {
			user=(User) getIntent().getExtras().getSerializable(EXTRA_USER_DETAILS);
			userName =user.getMember_real_name();
		}
		
		setLeftTextAction(userName);
		
		subListView.setOnItemClickListener(new ItemClickListener(this));
		refreshScrollView.setOnRefreshListener(new RefreshListener(this));
		
		
	}

	String imageUrl;
	
	/**
	 * Does nothing while imageUrl is null or empty.
	 */
	final void loadPhoto() {
		if (!TextUtils.isEmpty(imageUrl)) {
			
			utils.request(context, getPageDelegate(), imageUrl, null, "", new SendFriendCallback(this));
		}
	}

	public static void startFromBody(Context context,ForumBodyBean bean){
		Bundle bundle=new Bundle();
		bundle.putSerializable(EXTRA_USER_DETAILS, bean);
		bundle.putBoolean(EXTRA_FROM_USER_FLAG, false);
		ActivityLauncher.start(context,ForumUserDetail.class,bundle);
	}
	
	
	public static void startFromUser(Context context,User user){
		Bundle bundle=new Bundle();
		bundle.putSerializable(EXTRA_USER_DETAILS, user);
		bundle.putBoolean(EXTRA_FROM_USER_FLAG, true);
		ActivityLauncher.start(context,ForumUserDetail.class,bundle);
	}
	
	private void loadDetail() {
		detailRequest=ForumApi.getInstance().getDetail(userName);
		utils.request(context, getPageDelegate(), detailRequest.url, detailRequest.params, "",new DetailCallback(this));
		
	}
	/**
	 * 
	 * 得到用户信息,同时加载粉丝,公会数据
	 * 
	 */
	final void loadUserInfo(){
		userInfoRequest=ForumApi.getInstance().getUserInfo(userName);
		guildRequest=ForumApi.getInstance().getGuild(userName);
		fansRequest=ForumApi.getInstance().getFans(userName);
		// merge folds the three descriptors into one url/params pair, so UserInfoCallback receives
		// all three results from a single request.
		ApiRequest all=ForumApi.merge(userInfoRequest, guildRequest, fansRequest);
		utils.request(context, getPageDelegate(), all.url, all.params, "", new UserInfoCallback(this));
	}
	
	/**
	 * Each block checks its own source, so a missing user still lets the guild row render. Sex 1
	 * shows the male icon and any other value the female one. An id of 0 shows an empty string.
	 */
	final void bindUserInfo(){
		if (user!=null) {
			nicknameView.setText(TextUtils.isEmpty(user.getMember_nick_name())?"":user.getMember_nick_name());
			int drawableId=user.getMember_sex()==1?R.drawable.img_sex_m:R.drawable.img_sex_w;
			nicknameView.setCompoundDrawables(null, null, DrawableHelper.getInstance().getDrawable(context, drawableId), null);
			idView.setText(user.getId()==0?"":String.valueOf(user.getId()));
			ImageLoader2.display(context, user.getMember_photo(), avatarView);
		}
		if (guilds!=null&&guilds.size()>0) {
			// Only the first guild in the list is displayed.
			GuildDetailsBean guild=guilds.get(0);
			sociatyIconView.setVisibility(View.VISIBLE);
			sociatyLevelView.setText(guild.getSociaty_name());
			if(!TextUtils.isEmpty(guild.getSociaty_image())){
				if(sociatyIconView != null){
					ImageLoader2.display(context, guild.getSociaty_image(),sociatyIconView);
				}
			}
		} else {
			sociatyIconView.setVisibility(View.GONE);
			sociatyLevelView.setText("暂未加入任何公会");
		}
	}
	
	
	/**
	 * Refuses to add the signed-in user to their own friends, and sends nothing while user is
	 * null.
	 */
	public void addFriends(View view){
		if (user != null && user.getId() == UserSession.getInstance().getUserId()) {
			ToastUtils.show(context, "不能添加自己为好友");
			return;
		}
		if(user!=null){
			ApiRequest addFriend = ForumApi.getInstance().addFriend(UserSession.getInstance().getUserId(), user.getId());
			utils.request(this, getPageDelegate(), addFriend.url, addFriend.params, "加载中...", new AddFriendCallback(this));
		}
	}
	
	public void sendMessage(View view){
		ToastUtils.show(context, "暂时无法聊天");
	}
}
