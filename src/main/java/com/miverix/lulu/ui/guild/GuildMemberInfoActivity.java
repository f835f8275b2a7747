/*
 * Shows another member's profile. The member id comes from the launch extras or from saved state.
 * One background action loads the profile, the member's posts, guilds and followed games, and
 * onLoaded binds them into the views and into three lists shown as counters. Each background
 * action is keyed by a string constant that onActionChanges returns unchanged and onLoaded
 * branches on, so a new action needs a case in both. The chat and add-friend buttons act only
 * after a profile has been bound into m. Guild item taps first look up the current user's level in
 * that guild to choose which guild screen to open.
 */
package com.miverix.lulu.ui.guild;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.MemberLevel;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.entities.httpresult.ResponseGuild;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.entities.httpresult.ResponseMemberLevel;
import com.miverix.lulu.entities.httpresult.ResponsePost;
import com.miverix.lulu.net.PostHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.ui.message.ChatActivity;
import com.miverix.lulu.ui.post.PostContentActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.MemberInfoUtils;
import com.belvaro.lulu.widget.CircularImageView;
import com.miverix.lulu.widget.LuluLog;

import java.util.ArrayList;

/**
 * 陌生用户的详细信息
 *
 */
public class GuildMemberInfoActivity extends BaseEditActivity implements OnItemClickListener, OnClickListener {
	private RelativeLayout memberGuildLayout;
	private RelativeLayout memberGameLayout;
	private RelativeLayout memberPostLayout;
	private TextView mTvNickName;
	private TextView mTvMemberId;
	private TextView mTvSignTure;
	private CircularImageView iv_avatar;
	private Button btn_guildmember_chat;
	private Button mButton;
	private TextView tv_my_sex;
	private TextView tv_my_sex_left;
	private TextView tv_game_total;
	private TextView tv_guild_total;
	private TextView tv_post_total;
	private ImageView iv_my_sex;

	/**
	 * Recreated at the start of every onLoaded; failure paths store their message under "MSG".
	 */
	private Bundle extra;
	private ResponseMember responseMember;
	private ResponseBase response;
	private String guildMemberId;
	/**
	 * Set from the tapped item id in onItemClick just before GET_GUILD_LEVEL runs, which sends it
	 * to the server.
	 */
	private String guild_id;
	/**
	 * Member bound by dataBinding; null until the first successful profile load, which is why both
	 * button handlers check it.
	 */
	private Member m;

	/**
	 * Extras keys read in onCreate; only MEMBER_ID is written back in onSaveInstanceState.
	 */
	public static final String MEMBER_ID = "member_id";
	public static final String SEATRCH_TYPE = "searchType";
	public static final String PLAY_MATE = "playMate";
	private final String NOW_LOADING = "数据加载中....";
	/**
	 * Action keys passed to ActionTask; each must match a branch in onActionChanges and onLoaded.
	 */
	private final String GET_MEMBER_INFO = "get_info";
	private final String GET_ATTEND_GAME = "get_game";
	private final String ADD_FRIEND = "add_friend";
	private final String GET_MEMBER_POST = "get_member_post";
	private final String GET_GUILD_LEVEL = "get_guild_level";

	private PostHttpClient postHttp;
	private ResponsePost responsePost;
	private ResponseMemberLevel responseMemberLevel;
	private ResponseGuild responseGuild;
	private ResponseGame responseGame;
	/**
	 * Filled in onLoaded and handed whole to the list screens in onClick.
	 */
	private ArrayList<Post> mPostList;
	private ArrayList<Game> mGameList;
	private ArrayList<Guild> mGuildList;

	public GuildMemberInfoActivity() {
		super(R.layout.activity_member_info);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// 获取启动Intent
		Bundle extras = getIntent().getExtras();
		// Saved state replaces the launch extras entirely. Because only MEMBER_ID is saved, the
		// search type reads as null after recreation and the final else branch sets the title.
		if (savedInstanceState != null) {
			extras = savedInstanceState;
		}

		String searchType = extras.getString(SEATRCH_TYPE);
		if (!TextUtils.isEmpty(searchType)) {
			if (searchType.equals(PLAY_MATE)) {
				setTitle("TA");
			} else {
				setTitle("TA");
			}
		} else {
			setTitle("TA");
		}
		setBack("");

		// Must be non-null: initView calls equals on it straight away.
		guildMemberId = extras.getString(MEMBER_ID);
		postHttp = new PostHttpClient();
		// initView must run before refresh, because the loaded data is bound into the views that
		// initView looks up.
		initView();
		refresh();
	}

	private void refresh() {
		new ActionTask(GuildMemberInfoActivity.this, NOW_LOADING).execute(GET_MEMBER_INFO);
	}

	/**
	 * 保存用户信息
	 *
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the id survives recreation; the profile and lists are fetched again by refresh in
		// onCreate.
		outState.putString(MEMBER_ID, guildMemberId);
		super.onSaveInstanceState(outState);
	}

	private void initView() {
		// The lists start empty so that onClick can pass them on before any data arrives.
		mPostList = new ArrayList<Post>();
		mGameList = new ArrayList<Game>();
		mGuildList = new ArrayList<Guild>();
		mButton = (Button) findViewById(R.id.btn_add_new_friend);

		// When the profile is the current user's own, the add-friend button is removed from the
		// layout.
		if (guildMemberId.equals(GlobalData.getInstance().getMemberId())) {
			mButton.setVisibility(View.GONE);
		}

		mButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (m != null) {
					new ActionTask(GuildMemberInfoActivity.this, "提交数据中....").execute(ADD_FRIEND);
				}
			}
		});

		this.mTvNickName = (TextView) findViewById(R.id.tv_nick_name);
		this.mTvSignTure = (TextView) findViewById(R.id.tv_signture);
		this.mTvMemberId = (TextView) findViewById(R.id.tv_member_id);
		this.iv_avatar = (CircularImageView) findViewById(R.id.iv_my_logo);
		this.iv_my_sex = (ImageView) findViewById(R.id.iv_my_sex);
		this.btn_guildmember_chat = (Button) findViewById(R.id.guildmember_chat);
		this.tv_my_sex = (TextView) findViewById(R.id.tv_my_sex);
		this.tv_my_sex_left = (TextView) findViewById(R.id.tv_my_sex_left);

		this.tv_game_total = (TextView) findViewById(R.id.tv_game_total);
		this.tv_guild_total = (TextView) findViewById(R.id.tv_guild_total);
		this.tv_post_total = (TextView) findViewById(R.id.tv_post_total);
		this.btn_guildmember_chat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (m != null) {
					// Opens a one-to-one chat (chatType 1) seeded with the bound member's id, nick
					// name and photo.
					Intent intent = new Intent(GuildMemberInfoActivity.this, ChatActivity.class);
					intent.putExtra("userId", m.getMember_id());
					intent.putExtra("userName", m.getMember_nick_name());
					intent.putExtra("userPhoto", m.getMember_photo());
					intent.putExtra("chatType", 1);
					startActivity(intent);
				}
			}
		});

		/*********** 公会、游戏、活动  start********/
		memberGuildLayout = (RelativeLayout) findViewById(R.id.relativlayout_guild);
		memberGameLayout = (RelativeLayout) findViewById(R.id.relativlayout_game);
		memberPostLayout = (RelativeLayout) findViewById(R.id.relativlayout_post);
		// All three rows route to this activity's onClick, which picks the target screen by view
		// id.
		memberGuildLayout.setOnClickListener(this);
		memberGameLayout.setOnClickListener(this);
		memberPostLayout.setOnClickListener(this);
		/*********** 公会、游戏、活动  end********/
	}

	private void dataBinding(Member m) {

		this.m = m;
		String photo = m.getMember_photo();
		// Null, an empty string and "0" all mean no photo, so the layout's default avatar stays.
		if (photo != null && !photo.equals("") && !photo.equals("0")) {
			ImageLoader.getInstance().displayImage(photo, iv_avatar);
		}
		mTvNickName.setText(MemberInfoUtils.getMemberNickName(m));
		mTvSignTure.setText(MemberInfoUtils.getMemberSign(m.getMember_sign()));
		mTvMemberId.setText("[ID:" + guildMemberId + "]");

		// Only "2" selects the girl icon and the pink colour rgb(233, 56, 130). Any other value,
		// such as "1", gets the other label with the default colours.
		if (m.getMember_sex().equals("2")) {
			iv_my_sex.setImageResource(R.drawable.ic_profile_sex_girl);
			tv_my_sex.setText("萌妹子 ]");
			tv_my_sex.setTextColor(Color.rgb(233, 56, 130));
			tv_my_sex_left.setTextColor(Color.rgb(233, 56, 130));
		} else {
			tv_my_sex.setText("纯爷们 ]");
		}

		// Visibility is set in both directions, so a reload with a different member leaves the
		// button in the right state.
		if (m.getMember_id().equals(GlobalData.getInstance().getMemberId())) {
			btn_guildmember_chat.setVisibility(View.GONE);
		} else {
			btn_guildmember_chat.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public String onActionChanges(String... args) {
		// The four requests for the profile run one after another inside this single action. Their
		// responses are kept in fields for onLoaded to read.
		if (args[0].equals(GET_MEMBER_INFO)) {
			responseMember = userHttp.MemberGetInfo(guildMemberId);

			responsePost = postHttp.searchMyPosts(guildMemberId);
			responseGuild = guildHttp.getSociatyIdByMemberId(guildMemberId, null);
			responseGame = userHttp.GetFocusGame(guildMemberId);
		} else if (args[0].equals(GET_ATTEND_GAME)) {
		} else if (args[0].equals(ADD_FRIEND)) {
			try {
				// Sends a contact request with a fixed greeting through the EaseMob SDK. A
				// successful call only means the request went out; the other user still has to
				// accept it.
				EMContactManager.getInstance().addContact(guildMemberId, "加个好友");
				ShowToast("发送请求成功，等待对方验证");
			} catch (EaseMobException e) {
				e.printStackTrace();
				ShowToast("添加失败,错误原因:" + e.toString());
			}
		}  else if (args[0].equals(GET_MEMBER_POST)) {

		} else if (args[0].equals(GET_GUILD_LEVEL)) {
			// Looks up the current user's level in the chosen guild, not the level of the member
			// being viewed.
			String member_id = GlobalData.getInstance()
					.getMemberId();
			responseMemberLevel = guildHttp
					.getSociatyMember(guild_id, member_id);
		}
		// The key is returned unchanged so that onLoaded can branch on the same value.
		return args[0];
	}

	@Override
	public void onLoaded(String... result) {
		hideLoading();

		extra = new Bundle();
		if (result[0].equals(GET_MEMBER_INFO)) {
			// A null response is treated as a network failure and shows the retry view. A response
			// that holds no member shows a toast instead.
			if (responseMember != null) {
				if (responseMember.getMyMember() != null) {
					Member m = responseMember.getMyMember();
					dataBinding(m);
					// 发帖
					if ((responsePost != null) && (responsePost.getPostList() != null)
							&& (responsePost.getPostList().size() > 0)) {
						mPostList.addAll(responsePost.getPostList());
					}
					// The post and guild counters are always written, so an empty result shows
					// "[0]".
					tv_post_total.setText("[" + mPostList.size() + "]");

					// 公会
					if ((responseGuild != null) && (responseGuild.getGuildList() != null)
							&& (responseGuild.getGuildList().size() > 0)) {
						mGuildList.addAll(responseGuild.getGuildList());
					}
					tv_guild_total.setText("[" + mGuildList.size() + "]");

					// 游戏
					if ((responseGame != null) && (responseGame.getGameList() != null)
							&& (responseGame.getGameList().size() > 0)) {
						mGameList.addAll(responseGame.getGameList());
						// The game counter is written only when at least one game came back;
						// otherwise the layout's own text stays.
						tv_game_total.setText("[" + mGameList.size() + "]");
					}
				} else {
					ShowToast("用户信息获取失败");
					extra.putString("MSG", "用户信息获取失败");
				}
			} else {
				// The retry button runs GET_MEMBER_INFO again.
				showErrorNetWork(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showLoading();
						new ActionTask(GuildMemberInfoActivity.this, NOW_LOADING).execute(GET_MEMBER_INFO);
					}
				});
			}
		} else if (result[0].equals(GET_ATTEND_GAME)) {

		} else if (result[0].equals(ADD_FRIEND)) {
			if (response != null) {
				if (response.getErrorCode() == 0) {
					ShowToast("发送请求成功，等待对方验证");
				} else {
					LuluLog.i(getClass().getName(), "add friend");
					extra.putString("MSG", response.getErrorMessge());
					ShowToast(response.getErrorMessge());
				}
			}
		} else if (result[0].equals(GET_MEMBER_POST)) {
		} else if (result[0].equals(GET_GUILD_LEVEL)) {
			// Outcomes by level: a null level opens GuildDetailActivity as for a non-member. "0"
			// or "100" returns without opening anything. Any other value, for example "2", opens
			// GuildAfterJoinActivity with the verify flag. An invalid response also opens the
			// detail screen.
			if (IsNetValidate(responseMemberLevel)) {
				MemberLevel member_level = responseMemberLevel.getMemberLevel();
				if ((member_level.getMember_level() == null)) {
					Intent noJoinIntent = new Intent(GuildMemberInfoActivity.this, GuildDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("sociaty_id", guild_id);
					noJoinIntent.putExtras(bundle);
					startActivity(noJoinIntent);
				} else if (member_level.getMember_level().equals("0")
						|| member_level.getMember_level().equals("100")) {
					return;
				} else {
					Intent alreadyJoinIntent = new Intent(GuildMemberInfoActivity.this,
							GuildAfterJoinActivity.class);

					Bundle data = new Bundle();
					data.putString("sociaty_id", guild_id);
					data.putString("member_verify", member_level.getMember_verify());
					alreadyJoinIntent.putExtras(data);
					startActivity(alreadyJoinIntent);
				}
			} else {
				Intent noJoinIntent = new Intent(GuildMemberInfoActivity.this, GuildDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("sociaty_id", guild_id);
				noJoinIntent.putExtras(bundle);
				startActivity(noJoinIntent);
			}
		} else {
			return;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		Bundle extras = new Bundle();
		// The adapter's view type decides the action. Type 0 is a guild and goes through the level
		// lookup, type 2 is a post, and type 1 does nothing. For a guild or a post, the row id is
		// used as its id.
		switch (parent.getAdapter().getItemViewType(position)) {

		case 0:
			guild_id = String.valueOf(id);
			new ActionTask(GuildMemberInfoActivity.this, NOW_LOADING).execute(GET_GUILD_LEVEL);
			break;
		case 2:
			intent = new Intent(GuildMemberInfoActivity.this, PostContentActivity.class);
			extras.putString("POST_ID", String.valueOf(id));
			extras.putBoolean("gent", false);
			intent.putExtras(extras);
			startActivity(intent);
			break;
		case 1:
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// Each row sends its whole list as a Serializable extra under its own key to the matching
		// list screen.
		Intent intent = new Intent();
		Bundle data = new Bundle();
		switch (view.getId()) {
			case R.id.relativlayout_guild:
				intent.setClass(GuildMemberInfoActivity.this, MemberGuildActivity.class);
				data.putSerializable("MEMBER_GUILD", mGuildList);
				break;
			case R.id.relativlayout_game:
				intent.setClass(GuildMemberInfoActivity.this, MemberGamesActivity.class);
				data.putSerializable("MEMBER_GAMES", mGameList);
				break;
			case R.id.relativlayout_post:
				intent.setClass(GuildMemberInfoActivity.this, MemberPostsActivity.class);
				data.putSerializable("MEMBER_POST", mPostList);
				break;
		}
		intent.putExtras(data);
		startActivity(intent);
	}
}
