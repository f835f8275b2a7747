/*
 * Shows the signed-in member's screen: a header with nickname, id, sex icon and avatar, a two-page
 * ViewPager of info pages, and rows that open other user screens. initView reads the stored user
 * id and, when there is one, requests fresh member info. The member is kept in a field and
 * replaced whenever showMember runs, so later clicks pass the newest copy. All row clicks go
 * through the one onClick, which picks the target screen by view id.
 */
package com.miverix.lulu.ui.frg;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.ui.activity.user.BindPhoneActivity;
import com.miverix.lulu.ui.activity.user.MyArticleActivity;
import com.miverix.lulu.ui.activity.user.MyCollectActivity;
import com.miverix.lulu.ui.activity.user.MyDetailActivity;
import com.miverix.lulu.ui.activity.user.MyFocuseActivity;
import com.miverix.lulu.ui.activity.user.MyGiftActivity;
import com.miverix.lulu.ui.activity.user.MyInviteActivity;
import com.miverix.lulu.ui.activity.user.MyQuestActivity;
import com.miverix.lulu.ui.activity.user.SettingActivity;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;
import com.prinetra.lib.session.UserSession;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class MyFragment extends BaseFragment{
	@InjectView(R.id.txt_nickname) protected TextView txt_nickname;
	@InjectView(R.id.txt_id) protected TextView txt_id;
	@InjectView(R.id.txt_money) protected TextView txt_money;
	@InjectView(R.id.user_sex) protected ImageView userSex;
	@InjectView(R.id.lay_header)  protected RelativeLayout lay_header;
	@InjectView(R.id.img_avatar)  protected RoundImageView img_avatar;
	@InjectView(R.id.lay_my_collect)  protected LinearLayout lay_my_collect;
	@InjectView(R.id.lay_my_seting)  protected LinearLayout lay_my_seting;
	@InjectView(R.id.vp_my_info)  protected ViewPager vpMyInfo;
	@InjectView(R.id.ll_my_bind) protected LinearLayout myBind;

	@InjectView(R.id.my_sub_dot1) protected ImageView dot1;
	@InjectView(R.id.my_sub_dot2) protected ImageView dot2;
	@InjectView(R.id.mContainer) protected LinearLayout mContainer;
	@InjectView(R.id.lay_my_focus)  protected LinearLayout lay_my_focus;
	@InjectView(R.id.lay_my_gift)  protected LinearLayout lay_my_gift;

	private ArrayList<Fragment> fragments;

	/**
	 * Holds "" when no id is stored, or else the id as decimal text. It is set once, in initView.
	 */
	String userId;

	/**
	 * This member is passed to the detail and bind screens. It starts as the stored member and is
	 * replaced by showMember.
	 */
	private Member member;

	@Override
	public int getLayoutId() {
		return R.layout.frg_my;
	}
	@Override
	public void initView(View v) {
		// The member-info request is sent only when a user id is stored.
		userId = UserManager.getInstance().getUserId(context) < 0 ? "" : String.valueOf(UserManager.getInstance().getUserId(context));
		if(!TextUtils.isEmpty(userId)){
			loadMemberInfo();
		}
		// Listens for broadcasts whose action is the string "1". The matching unregister is in
		// onDestroy, not onDestroyView.
		context.registerReceiver(receiver, new IntentFilter(String.valueOf(1)));

		member = UserManager.getInstance().getMember(context);

		// Paired with the unregister call in onDestroyView.
		EventBusHelper.getInstance().register(this);

		// Page order fixes the indicator: index 0 is MyInfoFragment1 and matches dot1, and index 1
		// is MyInfoFragment2 and matches dot2.
		fragments = new ArrayList<Fragment>();
		Fragment myInfoFragment1 = new MyInfoFragment1();
		Fragment myInfoFragment2 = new MyInfoFragment2();
		fragments.add(myInfoFragment1);
		fragments.add(myInfoFragment2);

		// The pages are nested fragments, so they get this fragment's child FragmentManager rather
		// than the activity's.
		vpMyInfo.setAdapter(new DelayedInitTask(this, getChildFragmentManager(), fragments));
		vpMyInfo.setCurrentItem(0);
		// Only dot1 is marked here because page 0 is shown first. Later page changes go to the
		// AvatarHandler listener.
		dot1.setBackgroundResource(R.drawable.my_dot_selected);
		vpMyInfo.setOnPageChangeListener(new AvatarHandler(this));

		String res = UserManager.getInstance().getMember(context).getMember_mobile();
		// The bind row stays visible when the stored mobile is empty or "0". Any other value hides
		// it.
		if((!TextUtils.isEmpty(res)) && (!res.equals("0"))){
			myBind.setVisibility(View.GONE);
		}else{
			myBind.setVisibility(View.VISIBLE);
		}
	}
	@Override protected void initData() {
	}
	/**
	 * Every id here must also be a case in the switch below and be wired in the injector.
	 */
	@OnClick({R.id.user_sf,R.id.lay_header,R.id.lay_my_seting,R.id.lay_my_collect,
		R.id.lay_my_gift,R.id.lay_my_focus,R.id.ll_my_bind,R.id.lay_my_score,R.id.onClick,R.id.lay_my_person_home}) 
	public void onClick(View v) {
		// Only the collect and bind branches fill args. The other branches start their activities
		// without extras.
		Bundle args = null;
		switch (v.getId()) {
		case R.id.lay_header:
			Intent intent = new Intent(getActivity(),MyDetailActivity.class);
			// The member goes inside a nested Bundle stored under the extra "userInfo". The
			// receiving screen must first read that Bundle, then the "userInfo" entry inside it.
			Bundle b = new Bundle();
			b.putSerializable("userInfo",member);
			intent.putExtra("userInfo",b);
			ActivityLauncher.start(getActivity(),intent);
			break;
		// The injector binds this click by the number R.id.onClick is pinned to, or the click
		// never reaches this case.
		case R.id.onClick: //设置
			ActivityLauncher.start(getActivity(),SettingActivity.class);
			break;
		case R.id.lay_my_collect: //收藏
			args = new Bundle();
			// The collect screen gets its member id from UserSession, not from UserManager as the
			// rest of this fragment does.
			args.putInt(MyCollectActivity.MEMBER_ID_KEY, UserSession.getInstance().getMemberId());
			ActivityLauncher.start(getActivity(),MyCollectActivity.class,args); 
			break;

		case R.id.lay_my_gift: //礼物
			ActivityLauncher.start(getActivity(),MyGiftActivity.class); 
			break;
		case R.id.lay_my_focus: //关注
	   	    ActivityLauncher.start(getActivity(),MyFocuseActivity.class) ;
			break;
        case R.id.lay_my_score:  //邀请
        	ActivityLauncher.start(context, MyInviteActivity.class);
			break;
		case R.id.user_sf:
			ActivityLauncher.start(getActivity(),MyQuestActivity.class);
			break;
		case R.id.lay_my_person_home:
		    ActivityLauncher.start(context,MyArticleActivity.class);
			break;
		case R.id.ll_my_bind:
			args = new Bundle();
			// Passes the member field, which is still the stored copy if showMember has not yet
			// run.
			args.putSerializable("ARGS_USER_BEAN", member);
			ActivityLauncher.start(context,BindPhoneActivity.class,args);
			break;
         default:
			break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBusHelper.getInstance().unregister(this);
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		context.unregisterReceiver(receiver);
	}
	Handler handler = new NeedFlushReceiver(this);

	/**
	 * Registered in initView under the action "1" and unregistered in onDestroy.
	 */
	private BroadcastReceiver receiver = new BirthClickListener(this);


    /**
     * Holds the raw member-info request from the last loadMemberInfo call, before
     * RequestBuilder2.build wraps it.
     */
    private ApiRequest requestParams;

    /**
     * Builds the raw member-info request and turns it into a url and parameter set through
     * RequestBuilder2.build. It then sends the request with a NickTextWatcher built on this
     * fragment as the callback.
     */
    private void loadMemberInfo() {
		requestParams = RequestBuilder.memberInfoRequest();
		ApiRequest request = RequestBuilder2.build(requestParams);
		apiClient.request(context,request.url, request.params, 0,new NickTextWatcher(this));
	}

	/**
	 * Shows the member in the header: nickname, id, sex and photo.
	 */
	void showMember(Member member) {
		// Storing the member first means later header and bind clicks pass this copy instead of
		// the stored one.
		this.member = member;
		txt_nickname.setText(member.getMember_nick_name());
		txt_id.setText(String.valueOf(member.getId()));
		// Sex code 2 picks img_sex_w. Any other code, including 0 or 1, picks img_sex_m.
		userSex.setImageResource(member.getMember_sex() == 2 ? R.drawable.img_sex_w : R.drawable.img_sex_m);
		ImageLoader.display(context, member.getMember_photo(), img_avatar);
	}
}
