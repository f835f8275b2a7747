/*
 * Shows one guild's details and lets the user apply to join it or open a chat with its owner.
 * onCreate reads the guild id from the launching intent, then loadDetails merges a details request
 * and a games request into a single call behind a loading dialog. DetailsLoadCallback takes the
 * result from there. showDetails renders a loaded guild, but it reads the sociaty and games fields
 * as well as its argument, so those fields must be set before it runs. The click handlers act only
 * once sociaty is non-null.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.bean.SociatyDetails;
import com.miverix.lulu.ui.aty.contact.UserFriendActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.DateFormatter;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

import java.util.List;

// 公会详情
public class SociatyDetailsActivity extends BaseActivity {

	@InjectView(R.id.sociaty_head)
	protected com.belvaro.lulu.widget.RoundImageView mSociatyHead; // 公会头像

	@InjectView(R.id.sociaty_count)
	protected TextView mMemberCount; // 公会成员数量

	@InjectView(R.id.sociaty_gift_count)
	protected TextView mGiftCount; // 公会礼物数

	@InjectView(R.id.sociaty_game_count)
	protected TextView mGameCount; // 公会游戏数量

	@InjectView(R.id.sociaty_id)
	protected TextView mSociatyId; // 公会ID

	@InjectView(R.id.sociaty_name)
	protected TextView mName; // 公会名称

	@InjectView(R.id.sociaty_time)
	protected TextView mTime; // 公会创建的时间

	@InjectView(R.id.sociaty_note)
	protected TextView mNote; // 公会的宣言

	@InjectView(R.id.sociaty_detail_list)
	protected LinearLayout llGame; // 游戏列表

	@InjectView(R.id.sociaty_join)
	protected TextView mApply; // 公会申请

	/**
	 * Null until details load. joinToSociaty and contantOwner return without doing anything while
	 * it is null, and onSaveInstanceState saves its id only when that id is positive.
	 */
	SociatyDetails sociaty;
	List<GameBean> games;
	/**
	 * Decimal text of the intent's long id; it is "0" when the extra is missing.
	 */
	String sociatyId;
	private ApiRequest request;
	/**
	 * The games half of the merged request.
	 */
	ApiRequest pendingRequest;
	LoadingDialog loadingDialog;
	/**
	 * Closed in onDestroy when it is set.
	 */
	com.miverix.lulu.ui.widget.dialog.LoadingDialog actionDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sociaty_details_a);
		TitleBarManager.getInstance().setTitle(
				(ViewGroup) findViewById(R.id.root_view),
				"加入公会");
		readIntentId(); // 读取Intent传来的公会id
		loadDetails();
	}

	/**
	 * 从服务器加载公会详情和游戏详细信息
	 *
	 */
	private void loadDetails() {
		// The user id is passed as its decimal string.
		ApiRequest requestSociaty = RequestBuilder2.getSociatyDetails(sociatyId,
				new StringBuilder(String.valueOf(UserManager.getInstance().getUserId(this)))
						.toString()); // 公会详情请求
		pendingRequest = RequestBuilder2.getSociatyGames(sociatyId); // 公会游戏详情请求
		// Both requests go out as one merged call; the callback is also given requestSociaty on
		// its own.
		request = RequestBuilder2.build(requestSociaty, pendingRequest); // 请求合并
		loadingDialog = vhttp.requestWithDialog(this, request.url, request.params,
				R.string.loading, false, new DetailsLoadCallback(this,
						requestSociaty));
	}

	/**
	 * 显示公会的基本信息，并设置申请按钮的点击状态
	 *
	 * @param sociaty
	 *            公会信息
	 */
	final boolean showDetails(SociatyDetails sociaty) {
		// A null guild is treated as deleted: the user is told so and sent to the guild list, and
		// false tells the caller that nothing was rendered.
		if (sociaty == null) {
			showMsgAsToast("公会已被删除");
			ActivityLauncher.start(mContext, SociatyListActivity.class);
			return false;
		}
		// 公会信息
		mName.setText(sociaty.getSociaty_name());
		String shortId = String.valueOf(sociaty.getSociaty_short_id());
		mMemberCount.setText(new StringBuilder(String.valueOf(sociaty
				.getSociaty_member_count())).toString());
		mGiftCount.setText(new StringBuilder(String.valueOf(sociaty
				.getGift_num())).toString());
		// A short id of 0 falls back to the full id: short id 0 with sociatyId "5021" shows
		// "[ID/5021]", while short id 88 shows "[ID/88]".
		mSociatyId.setText("[ID/"
				+ (shortId.equals("0") ? sociatyId : shortId) + "]");
		// The creation time is turned into its decimal string before DateFormatter formats it with
		// the given pattern.
		mTime.setText(DateFormatter.format(new StringBuilder(String.valueOf(sociaty
				.getSociaty_time())).toString(), "yyyy-MM-dd HH:mm:ss"));
		// A description of "0" is shown as blank text.
		if (sociaty.getSociaty_desc().equals("0")) {
			mNote.setText(null);
		} else {
			mNote.setText(sociaty.getSociaty_desc());
		}
		// 载入头像
		int sociatyHeader = getResources().getDimensionPixelSize(
				R.dimen.sociaty_head);
		ImageLoader.load(mContext, sociaty.getSociaty_image(), mSociatyHead,
				sociatyHeader, R.drawable.avataaars);
		// Three games in the games field give "[3款游戏]".
		mGameCount.setText("[" + games.size() + "款游戏]");

		// 设置申请按钮的点击状态
		if (this.sociaty.getMember_level() == 0) {
			mApply.setText("申请加入");
			mApply.setEnabled(true);

		} else if (this.sociaty.getMember_level() == 100) {
			mApply.setText("等待验证");
			mApply.setEnabled(false);
		}
		return true;
	}

	/**
	 * 从Intent中读取公会id
	 */
	private void readIntentId(){
		Bundle bundle = getIntent().getExtras();
		// getLong returns 0 when the key is absent.
		sociatyId = String.valueOf(bundle.getLong("sociaty_id"));
	}

	/**
	 * 用户点击申请按钮后，加入公会
	 */
	@OnClick(R.id.sociaty_join)
	protected void joinToSociaty() {
		// Nothing happens before details load. A positive joined-guild id blocks the request with
		// a toast, because the user must leave that guild first.
		if (sociaty != null) {
			if (UserManager.getInstance().getJoinedSociatyId(mContext) > 0) {
				ToastUtils.show(mContext, "您已加入其它公会，请退出后再申请");
			} else {
				ApiRequest addSociatyApi = RequestBuilder2.build(RequestBuilder2.joinSociaty(
						String.valueOf(sociaty.getId()), new StringBuilder(String.valueOf(UserManager.getInstance().getUserId(this))).toString()));
				vhttp.request(this,
						addSociatyApi.url,
						addSociatyApi.params,
						R.string.api_error,
						new JoinCallback(this));
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only a loaded guild with a positive id is saved, under the same key the intent uses.
		if (sociaty != null && sociaty.getId() > 0) {
			outState.putLong("sociaty_id", sociaty.getId());
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * 联系会长
	 */
	@OnClick(R.id.sociaty_head_layout)
	protected void contantOwner(){
		// Opens the owner's friend screen, passing the owner id as a string and the owner's
		// nickname.
		if (sociaty == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("USER_ID",new StringBuilder(String.valueOf(sociaty.getSociaty_owner())).toString());
		bundle.putString("NICK_NAME",sociaty.getSociaty_owner_nick());
		ActivityLauncher.start(mContext, UserFriendActivity.class,bundle);
	}
	/**
	 * Opens a guild's details; sociatyId is the guild's id as text (empty: none, read as 0).
	 */
	public static void startActivity(Context context, String sociatyId) {
		Bundle bundle = new Bundle();
		// An empty string is stored as 0; non-numeric text makes parseLong throw
		// NumberFormatException.
		bundle.putLong("sociaty_id", TextUtils.isEmpty(sociatyId) ? 0 : Long.parseLong(sociatyId));
		ActivityLauncher.start(context, SociatyDetailsActivity.class, bundle);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The action dialog is closed only if it was created.
		if (actionDialog != null) {
			actionDialog.close();
		}
	}

}
