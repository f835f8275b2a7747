/*
 * Shows a user's profile, taking the User from the "user" intent extra and using the nickname as
 * the title. onCreate calls loadUserInfo, which requests details by the user's id and passes the
 * response to UserInfoCallback. The add-friend click sends an add-friend request, but shows a
 * toast instead when the viewed user's id equals userId. The focus, society and collection clicks
 * each open another activity with the viewed user's id in the extras.
 */
package com.miverix.lulu.ui.aty.contact;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtil;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.aty.my.MyCollectActivity;
import com.miverix.lulu.ui.aty.my.MyFocuseActivity;
import com.miverix.lulu.ui.aty.search.SearchSociatyActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.RequestEncoder;

public class UserDetailActivity extends BaseActivity {

	/**
	 * Read once in onCreate; every click handler takes the id or names from it.
	 */
	User user;
	@InjectView(R.id.tv_nick)
	protected TextView tvNick;
	@InjectView(R.id.tv_collect)
	protected TextView userCollect;
	@InjectView(R.id.tv_id)
	protected TextView tvId;
	@InjectView(R.id.main_container)
	protected LinearLayout main_container;
	@InjectView(R.id.tv_sociaty)
	protected TextView userSociaty;
	@InjectView(R.id.tv_focuse)
	protected TextView userFocuse;
	@InjectView(R.id.tv_sign)
	protected TextView tvSign;
	@InjectView(R.id.iv_photo)
	protected RoundImageView ivPhoto;
	@InjectView(R.id.gm)
	protected ImageView gmIcon;
	/**
	 * Holds the unbuilt user-detail request; the built form lives only in loadUserInfo's local
	 * apiRequest.
	 */
	ApiRequest request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_user_detail);
		Bundle bundle = getIntent().getExtras();

		// Assumes the intent carries extras; the user is read back as a Serializable.
		user = (User) bundle.getSerializable("user");

		TitleBarManager.getInstance().setTitle(main_container, user.getMember_nick_name());// 标题

		loadUserInfo();

	}

	/**
	 * Returns without a request when user is null; the id is sent as its decimal string form.
	 */
	private void loadUserInfo() {
		if (null == user) {
			return;
		}

		request = RequestEncoder.userDetail(String.valueOf(user.getId()));

		ApiRequest apiRequest = RequestBuilder2.build(request);

		vhttp
				.request(mContext, apiRequest.url, apiRequest.json,
						2131427660, new UserInfoCallback(this));
	}

	@OnClick(R.id.tv_addfriend)
	public void addUserClick() {
		if (user.getId() == userId) {
			ToastUtil.show(mContext, "不能添加自己为好友");
			return;
		}
		if (null == user) {
			return;
		}

		// Sends userId and the viewed user's id to addFriend; AddUserCallback handles the reply.
		ApiRequest params = RequestBuilder2.addFriend(userId,
				user.getId());
		ApiRequest request = RequestBuilder2.build(params);

		vhttp.request(this, request.url, request.json,
				2131427723, new AddUserCallback(this));

	}

	/**
	 * Opens MyFocuseActivity for the viewed user by passing that user's id as member_id.
	 */
	@OnClick(R.id.ll_focuse)
	public void focuseClick() {
		Intent intent = new Intent(this, MyFocuseActivity.class);
		Bundle bnd = new Bundle();
		bnd.putInt("member_id", user.getId());
		intent.putExtras(bnd);
		startActivity(intent);
	}

	/**
	 * Passes the id as a string under "key" together with a fixed type value of 514.
	 */
	@OnClick(R.id.ll_sociaty)
	public void sociatyClick() {

		Intent intent = new Intent(this, SearchSociatyActivity.class);
		Bundle bnd = new Bundle();
		bnd.putString("key", user.getId() + "");
		bnd.putInt("type", 514);
		intent.putExtras(bnd);
		startActivity(intent);

	}

	/**
	 * Opens MyCollectActivity with the viewed user's id and real name.
	 */
	@OnClick(R.id.ll_collect)
	public void collecClick() {

		Intent intent = new Intent(this, MyCollectActivity.class);
		Bundle bnd = new Bundle();
		bnd.putInt("member_id", user.getId());
		bnd.putString("ARGS_STRING_MEMBER_NAME",
				user.getMember_real_name());
		intent.putExtras(bnd);
		startActivity(intent);

	}

}
