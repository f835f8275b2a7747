/*
 * Shows the guild's games with their gift-application state and lets the user apply for a game's
 * gift. For GET, LoadData runs on a worker thread: it fetches the game list, the application
 * statuses and the server time, then merges the statuses into the games on the UI thread. It then
 * starts a timer thread that advances the stored server time and pushes it to the adapter. Clicks
 * from the adapter submit an application, and a successful response triggers another GET.
 * mServerTime is shared by the loader and the timer and locked by both; the timer loop runs until
 * onDestroyView clears flag.
 */
package com.miverix.lulu.ui.guild;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GuildGiftApplyAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.GuildApplyGift;
import com.miverix.lulu.entities.TimeStamp;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.entities.httpresult.ResponseGuildApplyGift;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.PostSociatyGiftRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.widget.LuluLog;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 公会礼包申请
 */
public class GuildGiftApplyFragment extends BaseFragment implements
		View.OnClickListener, XListView.IXListViewListener {
	public static final String SOCIATY_ID = "sociaty_id";
	private List<Game> mList;
	private String sociaty_id;
	private GuildGiftApplyAdapter mAdapter;
	private XListView mListView;
	private TimeStamp mServerTime;

	/**
	 * Request codes for LoadData's switch: GET reloads the list, and APPLY submits a gift
	 * application.
	 */
	private final int GET = 0x100;
	private final int APPLY = 0x200;
	

	public GuildGiftApplyFragment() {
		super(R.layout.fragment_guild_apply);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Bundle mBundle = savedInstanceState == null ? getArguments()
				: savedInstanceState;

		// This is the same key that GuildGiftActivity's adapter puts in the arguments.
		sociaty_id = mBundle.getString(SOCIATY_ID);
		this.initView();
		// The timer must exist before LoadData, because the GET branch calls getState and start on
		// mTimer.
		this.initTimer();
		this.LoadData(GET, "");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(SOCIATY_ID, sociaty_id);

		super.onSaveInstanceState(outState);
	}

	private void initView() {
		mListView = (XListView) this.getView()
				.findViewById(android.R.id.list);

		mList = new ArrayList<Game>();
		// Created before any load, so both the loader and the timer thread have an object to lock
		// on.
		mServerTime = new TimeStamp();
		// The fragment is passed as the adapter's click listener; onClick expects each clicked
		// view's tag to be a Game.
		mAdapter = new GuildGiftApplyAdapter(getActivity(), mList, this);
		mListView.setAdapter(mAdapter);
	}

	/**
	 * @description:提交游戏礼包申请
	 */
	private void submitApply(String gameIds) {
		// A null or empty id ends here without sending a request.
		if (gameIds == null || gameIds.equals(""))
			return;

		PostSociatyGiftRequest giftRequest = new PostSociatyGiftRequest();
		PostSociatyGiftRequest.PostSociatyGiftReq req = new PostSociatyGiftRequest.PostSociatyGiftReq();
		req.sociaty_id = sociaty_id;
		req.game_id = gameIds;
		giftRequest.setResquestBean(req);

		giftRequest.setOnResquestListener(new NetHelper.IRequestListener<PostSociatyGiftRequest.PostSociatyGiftRes>() {

			@Override
			public void onComplete(PostSociatyGiftRequest.PostSociatyGiftRes response) {

				// A non-zero error code is ignored without a toast; a zero code with empty data is
				// reported as a failure.
				if(response.errorCode == 0){
					if (!TextUtils.isEmpty(response.data)) {
						// Reloading after success refreshes the status shown for each game.
						LoadData(GET, "");
					} else {
						ShowToast("领取礼包失败！");
					}
				}
			}

			@Override
			public void onException(VolleyError error) {
				ShowToast("网络连接错误，请重新连接！");
			}
		});
		giftRequest.excute();
	}

	/**
	 * @description:加载礼包数据
	 */
	public void LoadData(final int flag, final String gameIds) {
		// The guildHttp calls return their responses directly, so they run on this new thread, and
		// UI changes are posted back through runOnUiThrad.
		new Thread(new Runnable() {

			@Override
			public void run() {

				switch (flag) {
				case GET:
					ResponseGame responseGame = guildHttp
							.getGameIdBySociatyId(sociaty_id);
					ResponseGuildApplyGift responseGift = guildHttp
							.getSociatyGiftStatus(sociaty_id);

					ResponseBase timeStramp = guildHttp.getTimestamp();
					// This lock is shared with the timer thread, which increments the same time on
					// every pass.
					synchronized (mServerTime) {// 同步服务器时间
						if (timeStramp != null && timeStramp.getData() != null) {
							try {
								// A timestamp that is not a number leaves the previous time in
								// place.
								mServerTime
										.setTime(Long.parseLong(timeStramp.getData()));
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
					}

					List<ResponseBase> list = new ArrayList<ResponseBase>();
					list.add(responseGame);
					list.add(responseGift);
					// Both responses must pass this check; the timestamp is not part of it.
					if (IsNetValidate(list)) {
						final List<Game> gameList = responseGame.getGameList();
						final List<GuildApplyGift> listGift = responseGift
								.getList();

						runOnUiThrad(new Runnable() {

							@Override
							public void run() {
								// 本身游戏
								if (gameList != null) {
									// A null game list keeps the previous rows, whose statuses
									// compareList then overwrites.
									mList.clear();
									mList.addAll(gameList);
								}

								// 礼包申请状态
								if (listGift != null) {
									compareList(mList, listGift);
								}
								refreshPull();
								mAdapter.notifyDataSetChanged();
							}
						});

						// The state check starts the timer only on the first successful GET; later
						// reloads find it already started, and a Thread cannot be started twice.
						synchronized (mTimer) {
							if (mTimer.getState() == Thread.State.NEW) {
								mTimer.start();
							}
						}
					} else {
						runOnUiThrad(new Runnable() {

							@Override
							public void run() {
								showErrorNetWork(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										// The retry repeats the same flag, which is GET in this
										// branch.
										LoadData(flag, "");
									}
								});
								stopRefresh();
							}
						});
					}
					break;

				case APPLY:
					// The submission is made from this worker thread, and its result arrives
					// through the request listener.
					submitApply(gameIds);
					break;
				}

			}
		}).start();
	}

	private void runOnUiThrad(Runnable action) {
		// Drops the action when the fragment has no activity, so late callbacks do not touch a
		// missing activity.
		if (action == null || getActivity() == null)
			return;
		getActivity().runOnUiThread(action);
	}

	private List<Game> getSociatyGame() {
		List<Game> listGame = null;
		ResponseGame responseBase = guildHttp.getGameIdBySociatyId(sociaty_id);

		if (responseBase != null) {
			listGame = responseBase.getGameList();
		}

		return listGame;
	}

	/**
	 * For each status entry, copies the submit time and status onto the first game with the same
	 * id, then stops searching; a status with no matching game is skipped. Example: statuses for
	 * ids 5 and 9 against games 5 and 7 update only game 5.
	 */
	private void compareList(List<Game> gameList, List<GuildApplyGift> listGift) {
		for (GuildApplyGift item : listGift) {
			// 匹配游戏
			
			LuluLog.i("time", item.getSubmit_time());
			for (Game game : gameList) {
				if (item.getGame_id().equals(game.getGame_id())) {
					game.setSubmit_time(item.getSubmit_time());
					game.setGuildGiftStatus(item.getStatus());
					break;
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mTimer != null && mAdapter != null) {
			// Clearing flag makes the timer loop exit once its current sleep ends.
			flag = false;
		}

	}

	private Thread mTimer;
	private boolean flag = true;

	private void initTimer() {
		mTimer = new Thread() {

			public void run() {
				super.run();

				while (flag) {
					try {
						synchronized (mServerTime) {
							// Adds 1 to the stored time on each pass and hands the new value to
							// the adapter inside the same lock.
							mServerTime.setTime(mServerTime.getTime() + 1);
							mAdapter.setTime(mServerTime.getTime());
						}
						runOnUiThrad(new Runnable() {

							@Override
							public void run() {
								if (mAdapter != null) {
									mAdapter.notifyDataSetChanged();
								}
							}
						});

						// The one-second sleep sets the tick rate; an interrupt is only logged,
						// and the loop keeps checking flag.
						sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};
		};
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag is the Game whose id is submitted.
		LoadData(APPLY, ((Game) v.getTag()).getGame_id());
	}

	@Override
	public void onRefresh() {
		this.LoadData(GET, "");
	}

	@Override
	public void onLoadMore() {

	}

	private void stopRefresh() {
		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}

	/**
	 * Called after a successful GET to close the pull-to-refresh header; stopRefresh does the same
	 * on the failure path.
	 */
	private void refreshPull() {
		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}
}
