/*
 * Shows the page of a guild the user has joined: guild details, its games, pinned posts and
 * ordinary posts in one pull-to-refresh list, plus daily sign-in and banner upload. onCreate
 * starts separate requests for guild info (which then loads games), sign state, member level and
 * pinned posts (which then loads the first page of ordinary posts). Most callbacks fill the shared
 * guild, postList or gameList in place and ask the single adapter to redraw. offset counts pages
 * already loaded and goes back to zero on refresh or on a new-post broadcast. The member level
 * decides, through the right-hand title text, whether the settings button, banner tap and post
 * screen work in manager mode.
 */
package com.miverix.lulu.ui.guild;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.miverix.lulu.AppManager;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GuildAfterJoinAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.MemberLevel;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.net.UserHttpClient;
import com.miverix.lulu.ocs_volley.luluRequst.game.GetGameIdBySociatyIdRequest;
import com.miverix.lulu.ocs_volley.luluRequst.post.GetSociatyPostRequest;
import com.miverix.lulu.ocs_volley.luluRequst.post.GetTopPostRequest;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.DoSignByMemberIdRequest;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetInfoBySociatyIdRequest;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetSignByMemberIdRequest;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetSociatyMemberRequest;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.UpDateSociatyInfo;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.post.PostContentActivity;
import com.miverix.lulu.ui.single.TakePhotoActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class GuildAfterJoinActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Groups page data with an optional adapter; notifyDataSetChanged forwards only when mAdapter
	 * has been set, so calling it earlier does nothing.
	 */
	public class PageHolder {
		public List<Game> focuesGames;
		public List<Post> listPost;
		public String sociaty_id;
		public String sociaty_avatar;
		public String sociaty_owner;
		public String sociaty_banner;
		public String is_signed;
		public String sociaty_notice;
		public BaseAdapter mAdapter;

		public void notifyDataSetChanged() {
			if (mAdapter != null)
				mAdapter.notifyDataSetChanged();
		}

	}

	public static final String MEMBERVERIFY = "member_verify";
	public static final String ACTION_EDIT_GUILD = "action.edit_guild";

	public interface IUpLoadImageListener {
		void onFinish(String imgUrl);
	}

	private XListView mListView;
	private GuildAfterJoinAdapter guildAfterJoinAdapter;
	private String sociaty_id;
	/**
	 * Rows shown by the list: index 0 holds a blank Post placeholder added by GetTopPost, then
	 * pinned posts, then paged posts; the adapter reads this same list object.
	 */
	private List<Post> postList = new ArrayList<Post>();
	private List<Game> gameList = new ArrayList<Game>();

	/**
	 * Worker thread that performs the blocking image upload.
	 */
	private Thread upLoadThread;
	/**
	 * Replaced by the server record in GetSociatyMember; a member level of "-1" turns on manager
	 * behaviour.
	 */
	private MemberLevel memberLevel = new MemberLevel();
	/**
	 * Banner URL from before an upload overwrote it, put back if saving the guild fails with a
	 * network error.
	 */
	private String savedBanner;

	/**
	 * Page size; offset is a page index, not a row count, so requests ask for rows from
	 * limit*offset, e.g. offset 2 gives rows from 40.
	 */
	private int limit = 20;
	private int offset = 0;

	public GuildAfterJoinActivity() {
		super(R.layout.guild_after_join);
	}

	/**
	 * One Guild object, also handed to the adapter; requests change its fields in place so a
	 * redraw shows the new values.
	 */
	private Guild guild = new Guild();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		// The launching intent must carry a "sociaty_id" string extra; it is copied into guild and
		// into the field every request uses.
		Bundle args = getIntent().getExtras();
		guild.setSociaty_id(args.getString("sociaty_id"));
		sociaty_id = args.getString("sociaty_id");
		setBack("");
		initView();
		// These requests run without waiting for each other, so each callback updates only its own
		// part of guild or the lists.
		GetSociatyInfoById();
		GetSignByMemberId();
		GetSociatyMember();
		
		GetTopPost(true);
		// Listens for exit, new-post and edit broadcasts; this registration is paired with
		// unregisterReceiver in onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action.exit_guild");
		intentFilter.addAction("action.guild_post");
		intentFilter.addAction(ACTION_EDIT_GUILD);
		registerReceiver(mRefreshBroadcastReceiver, intentFilter);
	}

	private void initView() {
		// The label starts as "公会资料" and GetSociatyMember changes it to "管理" for level "-1"; this
		// handler branches on that text to open the manage screen with request code 2 or the plain
		// settings screen.
		setRightText("公会资料", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (tvRight.getText().toString().equals("管理")) {

					Intent intent = new Intent(GuildAfterJoinActivity.this,
							MyGuildSettingActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("sociaty_id", sociaty_id);
					intent.putExtras(bundle);
					startActivityForResult(intent, 2);
				} else {
					Intent intent = new Intent(GuildAfterJoinActivity.this,
							JoinGuildSettingActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("sociaty_id", sociaty_id);
					intent.putExtras(bundle);
					startActivity(intent);
				}

			}
		});
		mListView = (XListView) findViewById(R.id.layout_guild_info_container);
		// Load-more starts off and is turned on only after a full page of posts arrives.
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(false);
		mListView.onLoading();
		// The adapter gets the same postList, gameList and guild objects, so later in-place
		// changes appear after notifyDataSetChanged.
		guildAfterJoinAdapter = new GuildAfterJoinAdapter(this, postList,
				gameList, guild, true, new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						switch (v.getId()) {
						case R.id.iv_guild_background:
							// Only a member whose level is "-1" may change the banner; taps from
							// others are ignored.
							if (guild != null
									&& guild.getMember_level().equals("-1")) {
								openTakePhotoActivity();
							}
							break;
						case R.id.tv_sign:
							// Sign-in sends the member and guild ids; any non-empty data in the
							// reply counts as success, which disables and relabels the button and
							// marks guild as signed.
							showPDialog("正在提交数据");
							DoSignByMemberIdRequest req = new DoSignByMemberIdRequest();
							DoSignByMemberIdRequest.GetDoSignByMemberIdReq reqParam = new DoSignByMemberIdRequest.GetDoSignByMemberIdReq();
							reqParam.member_id = GlobalData.getInstance()
									.getMemberId();
							reqParam.sociaty_id = sociaty_id;
							req.setResquestBean(reqParam);
							req.setOnResquestListener(new NetHelper.IRequestListener<DoSignByMemberIdRequest.GetDoSignByMemberIdRes>() {

								@Override
								public void onException(VolleyError e) {
									// On a network error the dialog closes and the button stays
									// enabled, so the user can try again.
									Util.showToast("网络连接错误,请检查网络");
									closePDialog();
								}

								@Override
								public void onComplete(DoSignByMemberIdRequest.GetDoSignByMemberIdRes res) {
									if (!TextUtils.isEmpty(res.data)) {
										Util.showToast("签到成功！");
										v.setEnabled(false);
										((TextView) v).setText("已签到");
										guild.setSigned(true);
									}
									closePDialog();
								}
							});
							req.excute();
							break;

						default:
							break;
						}
					}
				});
		mListView.setAdapter(guildAfterJoinAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// Refresh restarts paging at the first page and empties the rows at once so old
				// posts are not shown while reloading.
				offset = 0;
				if (postList != null)
					postList.clear();
				if (guildAfterJoinAdapter != null)
					guildAfterJoinAdapter.notifyDataSetChanged();
				GetTopPost(true);
			}

			@Override
			public void onLoadMore() {
				// Appends the next page of ordinary posts; pinned posts are not fetched again.
				GetSociatyPostPage(false);
			}
		});
	}

	/**
	 * 获取置顶帖子
	 * 
	 * @param isUpdate
	 *            true,update. false,loadmore
	 */
	public void GetTopPost(boolean isUpdate) {
		// Loads pinned posts first; its success callback then requests the first page of ordinary
		// posts.
		GetTopPostRequest req = new GetTopPostRequest();
		GetTopPostRequest.GetTopPostReq reqParam = new GetTopPostRequest.GetTopPostReq();
		reqParam.sociaty_id = sociaty_id;
		req.setResquestBean(reqParam);
		req.setOnResquestListener(new NetHelper.IRequestListener<GetTopPostRequest.GetTopPostRes>() {

			@Override
			public void onException(VolleyError e) {
				// On failure an error view is shown; its retry hides it, shows loading and runs
				// again with the same isUpdate.
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideAll();
						mListView.onLoading();
						GetTopPost(isUpdate);
					}
				});
			}

			@Override
			public void onComplete(GetTopPostRequest.GetTopPostRes res) {

				// Clearing when isUpdate is true keeps the placeholder from being added twice; the
				// blank Post then goes to index 0, ahead of pinned posts, which are each given
				// item view type 3.
				if (isUpdate)
					postList.clear();
				postList.add(new Post());

				if (res.data != null && res.data.size() > 0) {
					List<Post> list = res.data;
					for (int i = 0; i < list.size(); i++) {
						list.get(i).setItemViewType(3);
					}
					postList.addAll(res.data);
				}
				// Ordinary posts are requested only after pinned ones are in the list, which keeps
				// pinned posts ahead of them in postList.
				GetSociatyPost(true);
			}
		});
		req.excute();
	}

	/**
	 * 上交照片
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches openTakePhotoActivity; only a result carrying an "img" byte array
		// starts an upload, and other codes such as 2 just go to super.
		if (requestCode == 1 && data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				byte[] img = bundle.getByteArray("img");
				if (img != null) {
					upLoadBannerImage(img);
				}
			}
		}
	}

	/**
	 * 上传banner图片
	 */
	private void upLoadBannerImage(byte[] img) {
		// Arrays shorter than two bytes are dropped without any message.
		if (img == null || img.length < 2) {
			return;
		}
		if (userHttp == null) {
			userHttp = new UserHttpClient();
		}
		upLoadImage(img, new IUpLoadImageListener() {

			@Override
			public void onFinish(String imgUrl) {
				// Runs on the upload thread: the old banner is saved before being overwritten so a
				// failed save can restore it, then the dialog close and redraw are posted to the
				// UI thread.
				savedBanner = guild.getSociaty_banner();
				guild.setSociaty_banner(imgUrl);
				saveGuildInfo();
				if (guildAfterJoinAdapter != null)
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							closePDialog();
							guildAfterJoinAdapter.notifyDataSetChanged();
						}
					});
			}
		});
	}

	/**
	 * 打开上传图片页面
	 */
	private void openTakePhotoActivity() {
		Intent intent = new Intent(GuildAfterJoinActivity.this,
				TakePhotoActivity.class);
		Bundle extras = new Bundle();
		// Asks the photo screen for a 720 by 250 image; the bytes come back through
		// onActivityResult with code 1.
		extras.putInt("width", 720);
		extras.putInt("height", 250);
		extras.putString("PHOTO_TYPE", "TAKE_AVATAR");
		intent.putExtras(extras);
		startActivityForResult(intent, 1);
	}

	/**
	 * 保存更改的公会信息
	 */
	private void saveGuildInfo() {

		// Sends the whole guild. A network error restores the saved banner and redraws; a reply
		// that is null, has data "0" or a nonzero errorCode only shows a failure toast.
		UpDateSociatyInfo request = new UpDateSociatyInfo();
		UpDateSociatyInfo.UpdateSociatyInfoReq req = new UpDateSociatyInfo.UpdateSociatyInfoReq(guild);
		request.setResquestBean(req);
		request.setOnResquestListener(new NetHelper.IRequestListener<UpDateSociatyInfo.UpdateSociatyInfoRes>() {

			@Override
			public void onException(VolleyError e) {
				ShowToast("更新失败");
				guild.setSociaty_banner(savedBanner);
				guildAfterJoinAdapter.notifyDataSetChanged();
			}

			@Override
			public void onComplete(UpDateSociatyInfo.UpdateSociatyInfoRes res) {
				if (res == null || "0".equals(res.data)
						|| res.errorCode != 0) {
					ShowToast("更新失败");
				} else {
					ShowToast("更新成功");
					guildAfterJoinAdapter.notifyDataSetChanged();
				}
			}
		});
		request.excute();
	}

	private void onFinishUpLoadImage(String iconUrl) {
		if (!TextUtils.isEmpty(iconUrl) && !iconUrl.equals("0")
				&& guild != null) {
			guild.setSociaty_banner(iconUrl);
		}
	}

	private void upLoadImage(final byte[] img,
			final IUpLoadImageListener upLoadInterface) {
		// Returns at once, before any dialog appears, when the image is empty, guild is null or no
		// listener is given.
		if (img == null || img.length < 1 || guild == null
				|| upLoadInterface == null)
			return;
		if (userHttp == null) {
			userHttp = new UserHttpClient();
		}
		showPDialog("正在上传图片...");
		// UploadUserImg returns its result directly, so it runs off the UI thread. Failure (null
		// reply, null or "0" data, or a code other than LULU_NET_SUCCESS) closes the dialog on the
		// UI thread; success hands the URL to the listener on this worker thread, and the listener
		// must close the dialog itself.
		upLoadThread = new Thread(new Runnable() {

			@Override
			public void run() {
				ResponseBase res = userHttp.UploadUserImg(img);
				// 请求失败
				if (res == null || res.getData() == null
						|| res.getData().equals("0")
						|| res.getErrorCode() != MainHttpClient.LULU_NET_SUCCESS) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							closePDialog();
							ShowToast("上传图片失败");
						}
					});
					return;
				} else {
					upLoadInterface.onFinish(res.getData());
				}
			}
		});
		upLoadThread.start();
	}

	/**
	 * 分页读取帖子
	 */
	public void GetSociatyPostPage(boolean isUpdate) {
		// Same request as GetSociatyPost but ends a load-more gesture instead of a pull refresh;
		// isUpdate is only passed on to the retry.
		GetSociatyPostRequest req = new GetSociatyPostRequest();
		GetSociatyPostRequest.GetSociatyPostReq reqParam = new GetSociatyPostRequest.GetSociatyPostReq();
		reqParam.sociaty_id = sociaty_id;
		reqParam.limit = limit;
		reqParam.offset = limit * offset;

		req.setResquestBean(reqParam);
		req.setOnResquestListener(new NetHelper.IRequestListener<GetSociatyPostRequest.GetSociatyPostRes>() {

			@Override
			public void onException(VolleyError e) {
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideAll();
						GetSociatyPostPage(isUpdate);
					}
				});
			}

			@Override
			public void onComplete(GetSociatyPostRequest.GetSociatyPostRes res) {
				if (res.data != null && res.data.size() > 0) {
					// A page of exactly limit rows means more may follow, so load-more is enabled
					// and offset advances: 20 rows set offset 1 and the next request starts at row
					// 20, while 7 rows turn load-more off. An empty reply changes neither.
					if (res.data.size() == limit) {
						mListView.setPullLoadEnable(true);
						offset++;
					} else {
						mListView.setPullLoadEnable(false);
					}
					postList.addAll(res.data);
				}

				guildAfterJoinAdapter.notifyDataSetChanged();
				refreshLoad();
			}
		});
		req.excute();
	}

	/**
	 * 获取全部帖子
	 */
	public void GetSociatyPost(boolean isUpdate) {
		// Loads the page that follows the pinned posts and stops the pull-refresh indicator when
		// done.
		GetSociatyPostRequest req = new GetSociatyPostRequest();
		GetSociatyPostRequest.GetSociatyPostReq reqParam = new GetSociatyPostRequest.GetSociatyPostReq();
		reqParam.sociaty_id = sociaty_id;
		reqParam.limit = limit;
		reqParam.offset = limit * offset;

		req.setResquestBean(reqParam);
		req.setOnResquestListener(new NetHelper.IRequestListener<GetSociatyPostRequest.GetSociatyPostRes>() {

			@Override
			public void onException(VolleyError e) {
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideAll();
						mListView.onLoading();
						GetSociatyPost(isUpdate);
					}
				});
			}

			@Override
			public void onComplete(GetSociatyPostRequest.GetSociatyPostRes res) {
				if (res.data != null && res.data.size() > 0) {
					if (res.data.size() == limit) {
						mListView.setPullLoadEnable(true);
						offset++;
					} else {
						mListView.setPullLoadEnable(false);
					}
					postList.addAll(res.data);
				}
				mListView.stopRefresh();
				if (guildAfterJoinAdapter != null)
					guildAfterJoinAdapter.notifyDataSetChanged();
			}
		});
		req.excute();
	}

	/**
	 * 获取游戏
	 */
	public void GetGameIdBySociatyId(boolean isUpdate) {
		// Replaces the game list on each call instead of appending; isUpdate is only passed on to
		// the retry.
		GetGameIdBySociatyIdRequest req = new GetGameIdBySociatyIdRequest();
		GetGameIdBySociatyIdRequest.GetGameIdBySociatyIdReq reqParam = new GetGameIdBySociatyIdRequest.GetGameIdBySociatyIdReq();
		reqParam.sociaty_id = sociaty_id;
		req.setResquestBean(reqParam);
		req.setOnResquestListener(new NetHelper.IRequestListener<GetGameIdBySociatyIdRequest.GameIdBySociatyId>() {

			@Override
			public void onException(VolleyError e) {
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideAll();
						GetGameIdBySociatyId(isUpdate);
					}
				});
			}

			@Override
			public void onComplete(GetGameIdBySociatyIdRequest.GameIdBySociatyId res) {
				gameList.clear();
				if (res.data != null && res.data.size() > 0) {

					gameList.addAll(res.data);
				}

				if (guildAfterJoinAdapter != null)
					guildAfterJoinAdapter.notifyDataSetChanged();
			}
		});
		req.excute();
	}

	public void GetSociatyInfoById() {
		// Copies the listed fields into the shared guild instead of replacing it, so member level
		// and sign state from other requests are kept; games are loaded only after the info
		// arrives.
		GetInfoBySociatyIdRequest req = new GetInfoBySociatyIdRequest();
		GetInfoBySociatyIdRequest.GetInfoBySociatyIdReq reqParam = new GetInfoBySociatyIdRequest.GetInfoBySociatyIdReq();
		reqParam.sociaty_id = sociaty_id;

		req.setResquestBean(reqParam);
		req.setOnResquestListener(new NetHelper.IRequestListener<GetInfoBySociatyIdRequest.GetInfoBySociatyIdRes>() {

			@Override
			public void onException(VolleyError e) {
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideAll();
						GetSociatyInfoById();
					}
				});
			}

			@Override
			public void onComplete(GetInfoBySociatyIdRequest.GetInfoBySociatyIdRes res) {
				if (res.data != null) {
					Guild model = res.data;
					setTitle(model.getSociaty_name());
					guild.setSociaty_id(model.getSociaty_id());
					guild.setSociaty_image(model.getSociaty_image());
					guild.setSociaty_notice(model.getSociaty_notice());
					guild.setSociaty_member_count(model
							.getSociaty_member_count());
					guild.setSociaty_name(model.getSociaty_name());
					guild.setOwner_name(model.getOwner_name());
					guild.setSociaty_count(model.getSociaty_count());
					guild.setSociaty_gift_count(model.getSociaty_gift_count());
					guild.setSociaty_banner(model.getSociaty_banner());
					guild.setGroup_server_id(model.getGroup_server_id());
					if (guildAfterJoinAdapter != null)
						guildAfterJoinAdapter.notifyDataSetChanged();
					GetGameIdBySociatyId(true);
				}
			}
		});
		req.excute();
	}

	public void GetSociatyMember() {
		// A member level of "-1" switches the right-hand text to "管理", which the settings button
		// and onItemClick test later; the callback also ends any pull refresh.
		GetSociatyMemberRequest req = new GetSociatyMemberRequest();
		GetSociatyMemberRequest.GetSociatyMemberReq reqParam = new GetSociatyMemberRequest.GetSociatyMemberReq();
		reqParam.member_id = GlobalData.getInstance().getMemberId();
		reqParam.sociaty_id = sociaty_id;
		req.setResquestBean(reqParam);
		req.setOnResquestListener(new NetHelper.IRequestListener<GetSociatyMemberRequest.GetSociatyMemberRes>() {

			@Override
			public void onException(VolleyError e) {

			}

			@Override
			public void onComplete(GetSociatyMemberRequest.GetSociatyMemberRes res) {
				if (res.data != null) {
					memberLevel = res.data;
					guild.setMember_level(memberLevel.getMember_level());
					if (memberLevel.getMember_level().equals("-1"))
						tvRight.setText("管理");

				}
				guildAfterJoinAdapter.notifyDataSetChanged();
				refreshPull();
			}
		});
		req.excute();
	}

	public void GetSignByMemberId() {
		// Guild counts as signed when the reply data is longer than five bytes in the default
		// charset: a six-byte string marks it signed, while null or shorter data marks it
		// unsigned.
		GetSignByMemberIdRequest req = new GetSignByMemberIdRequest();
		GetSignByMemberIdRequest.GetSignByMemberIdReq reqParam = new GetSignByMemberIdRequest.GetSignByMemberIdReq();
		reqParam.member_id = GlobalData.getInstance().getMemberId();
		reqParam.sociaty_id = sociaty_id;
		req.setResquestBean(reqParam);
		req.setOnResquestListener(new NetHelper.IRequestListener<GetSignByMemberIdRequest.GetSignByMemberIdRes>() {

			@Override
			public void onException(VolleyError e) {
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideAll();
						GetSignByMemberId();
					}
				});
			}

			@Override
			public void onComplete(GetSignByMemberIdRequest.GetSignByMemberIdRes res) {
				if (res.data != null && res.data.getBytes().length > 5)
					guild.setSigned(true);
				else
					guild.setSigned(false);
			}
		});
		req.excute();
	}

	/**
	 * Stops the load-more indicator only while it is active.
	 */
	private void refreshLoad() {
		if (mListView.getPullLoading())
			mListView.stopLoadMore();
	}

	/**
	 * Stops the pull-refresh indicator only while it is active.
	 */
	private void refreshPull() {
		if (mListView.getPullRefreshing())
			mListView.stopRefresh();
	}

	/**
	 * An exit broadcast closes this page, a new-post broadcast resets paging and reloads pinned
	 * posts and the first page, and an edit broadcast reloads guild info and then games.
	 */
	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("action.exit_guild")) {
				finish();
			} else if (action.equals("action.guild_post")) {
				offset = 0;
				GetTopPost(true);
			} else if (action.equals(ACTION_EDIT_GUILD)) {
				GetSociatyInfoById();
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The click position is shifted down by one before indexing postList; index 0 is the blank
		// placeholder, so only results above 0 open a post, e.g. position 2 gives index 1. The
		// manager flag is added when the right-hand text reads "管理".
		position--;
		if (position > 0) {
			Post m = postList.get(position);
			Intent intent = new Intent(this, PostContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("POST_ID", m.getPost_id());
			bundle.putBoolean("gent", false);
			if (tvRight.getText().equals("管理")) {
				bundle.putBoolean("manager", true);
			}
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(mRefreshBroadcastReceiver);
	}
}
