/*
 * Loads and shows one guild's data. onCreateView registers a broadcast receiver and the event bus.
 * initViews then resolves the user and guild ids and, for a positive guild id, runs a batch of API
 * requests through requestExecutor with a LoadCallback. Bus events either open a guild-choice
 * dialog, switch the current guild, or reload the same batch. The list adapter is built once over
 * gameBeans and sociatyHeader. onDestroyView undoes both registrations.
 */
package com.miverix.lulu.ui.frg.guild;

import android.support.v7.widget.RecyclerView;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.utils.INoProguard;
import com.belvaro.lulu.widget.confirm.ConfirmDialog;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Bean;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.bean.GameGroup;
import com.miverix.lulu.bean.Order;
import com.miverix.lulu.db.model.DB_GetSociatyHeader;
import com.miverix.lulu.db.model.DB_Group;
import com.miverix.lulu.ui.adapters.OrderAdapter;
import com.miverix.lulu.ui.adapters.SociatyGameAdapter;
import com.miverix.lulu.ui.base.BaseListFragment;
import com.miverix.lulu.ui.base.RefreshMode;
import com.miverix.lulu.ui.event.GuildEvent;
import com.miverix.lulu.ui.event.GuildJoinEvent;
import com.miverix.lulu.ui.event.MessageAlterEvent;
import com.miverix.lulu.ui.event.SociatyChangeEvent;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.GameListRequests;
import com.miverix.lulu.ui.utils.MessageDialog;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 公会Fragment
 */
public class SociatyJoinFragment extends BaseListFragment {

	/**
	 * These are the same objects the adapter is built over in ensureAdapter.
	 */
	List<MainSociatyGameBean> gameBeans = new ArrayList<MainSociatyGameBean>();
	DB_GetSociatyHeader sociatyHeader = new DB_GetSociatyHeader();

	/**
	 * A value of 0 means unset, and initData then reads the stored id; loading only happens for
	 * ids above 0.
	 */
	int sociatyId = 0;
	OrderAdapter orderAdapter;
	List<DB_Group> groups;
	Map<Integer, List<GameGroup>> groupsByGame = new HashMap<Integer, List<GameGroup>>();

	List<Order> orders = new ArrayList<Order>();
	private ApiRequest headerRequest;
	ApiRequest memberListRequest, sociatyInfoRequest, gameListRequest, groupListRequest;
	private ApiRequest userGameRequest, userInfoRequest;
	private String userId;
	LoadingDialog loadingDialog;
	private BroadcastReceiver gameChangeReceiver = new GameChangeReceiver(this);

	@InjectView(R.id.root_view)
	protected LinearLayout root_view;

	@Override
	protected int getLayoutId() {
		return R.layout.frg_main_sociaty;
	}

	@Override
	protected void initViews(View containerView) {
		loadingDialog = new LoadingDialog(context);
		loadingDialog.setCanceledOnTouchOutside(false);
		initData();
	}

	final void initData() {
		// The id is turned into a string here; buildRequests parses it back with Integer.parseInt,
		// so it must stay numeric or that call throws.
		userId = UserManager.getInstance().getUserId(context) + "";
		if (sociatyId == 0) {
			sociatyId = UserManager.getInstance().getSociatyId(context);
		}
		// With no guild, orderAdapter and groups stay null, and that is why selectGuild checks
		// groups.
		if (sociatyId > 0) {
			orderAdapter = new OrderAdapter(getActivity(), orders);
			groups = new ArrayList<DB_Group>();
			buildRequests();
			loadData(true);
		}
	}

	@Subscribe
	public void showMenu(GuildJoinEvent joinEvent) {
		String data = "";
		// This joins the order keys with commas and then removes the trailing one: keys "a" and
		// "b" give "a,b," and then "a,b". With no orders the message is empty.
		for (int i = 0; i < orders.size(); i++) {
			data += orders.get(i).getKey() + ",";
		}
		data = StringUtils.removeEnd(data, ",");
		Intent intent = new Intent(context, MessageDialog.class);
		intent.putExtra("isOk", true);
		intent.putExtra("msg", data);
		intent.putExtra("title", "选择公会");
		// selectGuild only reacts to a MessageAlterEvent whose type is 1, the same value passed
		// here.
		intent.putExtra("type", 1);
		startActivity(intent);
	}

	@Subscribe
	public void selectGuild(MessageAlterEvent msgEvent) {
		if (msgEvent.type == 1) {
			if (groups != null) {
				// The event's position is used as an index into groups; a position outside its
				// size throws IndexOutOfBoundsException.
				sociatyId = groups.get(msgEvent.position).getGroup_sociaty();
				// The id is saved so that a later initData, which reads it while sociatyId is 0,
				// picks the same guild.
				UserManager.getInstance().setSociatyId(context, sociatyId);
				loadData(true);
			}
		}
	}
	
	/**
	 * Every call rebuilds all requests from the current userId and sociatyId, so a load after the
	 * guild changes uses the new id. The requests are combined into one ApiRequest by
	 * RequestBuilder2.
	 */
	private ApiRequest buildRequests() {

		sociatyInfoRequest = GameListRequests.sociatyInfo(userId, sociatyId + "");

		headerRequest = GameListRequests.sociatyHeader(userId, sociatyId + "", 0 + "");
		memberListRequest = GameListRequests.memberList(sociatyId + "");
		gameListRequest = SociatyRequests.gameList(sociatyId);
		groupListRequest = GameListRequests.groupList(sociatyId, Integer.parseInt(userId));

		userGameRequest = SociatyRequests.userInfo(Integer.parseInt(userId));
		userInfoRequest = SociatyRequests.userInfo(memberId);
		return RequestBuilder2.build(sociatyInfoRequest, headerRequest, memberListRequest, gameListRequest, groupListRequest, userGameRequest, userInfoRequest);

	}

	@Override
	protected void onLoadFinished(int pageIndex, int pageSize, int responseCount) {

	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		return null;
	}

	@Override
	protected RecyclerView.Adapter getListAdapter() {
		return ensureAdapter();
	}

	@com.squareup.otto.Subscribe
	public void changeUi(GuildEvent event) {
		loadData(false);
	}

	@com.squareup.otto.Subscribe
	public void onEvent(SociatyChangeEvent message) {
		sociatyId = message.sociaty_id;
		// The base class's autoLoad flag decides whether the loading text is shown for this
		// reload.
		loadData(autoLoad);
	}

	@Override
	protected RefreshMode getRefreshMode() {
		return RefreshMode.NeedRefrsh;
	}

	public void searchSociaty(String sociaty) {
		searchRequest = GameListRequests.search(userId, sociaty);
		ApiRequest request = RequestBuilder2.build(searchRequest);
		// 0 is passed as the message id, the same value loadData uses when no loading text is
		// wanted.
		requestExecutor.execute(request.url, request.params, 0, new SearchCallback(this));
	}

	ApiRequest searchRequest;

	@Override
	protected void onRefresh() {
		loadData(false);
	}

	/**
	 * When the flag is true, loading shows R.string.mm_loading; refresh and GuildEvent pass false,
	 * so the method id stays 0. The flag is also handed to LoadCallback.
	 */
	private void loadData(boolean isLoadedFinnish) {
		ApiRequest apiRequest = buildRequests();
		int method = 0;
		if (isLoadedFinnish) {
			method = R.string.mm_loading;
		}
		requestExecutor.execute(getActivity(), apiRequest.url,  apiRequest.params, method,
				new LoadCallback(this, isLoadedFinnish));
	}

	@Override
	protected void onFirstLoad() {
		super.onFirstLoad();
	}

	protected SociatyGameAdapter ensureAdapter() {
		SociatyGameAdapter sociatyGameAdapter;
		// The adapter is created on the first call and reused after that, so the inherited adapter
		// field must hold a SociatyGameAdapter or the cast fails.
		if (adapter == null) {
			sociatyGameAdapter = new SociatyGameAdapter(context, gameBeans, sociatyHeader);
		} else {
			sociatyGameAdapter = (SociatyGameAdapter) adapter;
		}
		adapter = sociatyGameAdapter;
		return sociatyGameAdapter;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final IntentFilter filter = new IntentFilter();
		filter.addAction("intent_action_game_change");
		// One receiver is registered for two actions through two calls, and onDestroyView
		// unregisters it once.
		getActivity().registerReceiver(gameChangeReceiver, filter);
		getActivity().registerReceiver(gameChangeReceiver, new IntentFilter("success"));
		// This pairs with the unregister in onDestroyView, so bus subscribers only run between
		// view creation and view destruction.
		EventBusHelper.getInstance().register(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(gameChangeReceiver);
		EventBusHelper.getInstance().unregister(this);
		super.onDestroyView();
	}

	ConfirmDialog confirmDialog;

	/**
	 * Holds a game's text fields, group count and flags, together with references to views.
	 * Equality and hashing go by id.
	 */
	public static class MainSociatyGameBean extends Bean implements INoProguard {
		private static final long serialVersionUID = 1L;
		private String game_desc, game_log, game_cname;
		private int group_count = 0;
		private boolean isSelected = false;
		private boolean isGroup = true;

		private List<View> listGroup;
		private View llView;

		public View getLlView() {
			return llView;
		}

		public void setLlView(View llView) {
			this.llView = llView;
		}

		public List<View> getListGroup() {
			return listGroup;
		}

		public void setListGroup(List<View> listGroup) {
			this.listGroup = listGroup;
		}

		/**
		 * Equal only to a GameBean or MainSociatyGameBean with the same id.
		 */
		@Override
		public boolean equals(Object o) {
			if (o instanceof MainSociatyGameBean) {
				return this.getId() == ((MainSociatyGameBean) o).getId();
			}
			if (o instanceof GameBean) {
				GameBean gameBean = (GameBean) o;
				if (this.getId() == gameBean.getId()) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Returning the id means beans that are equal by id also share a hash code.
		 */
		@Override
		public int hashCode() {
			return getId();
		}

		public String getGame_cname() {
			return game_cname;
		}

		public String getGame_desc() {
			return game_desc;
		}

		public String getGame_log() {
			return game_log;
		}

		public int getGroup_count() {
			return group_count;
		}

		public boolean isGroup() {
			return isGroup;
		}

		public boolean isSelected() {
			return isSelected;
		}

		public void setGame_cname(String game_cname) {
			this.game_cname = game_cname;
		}

		public void setGame_desc(String game_desc) {
			this.game_desc = game_desc;
		}

		public void setGame_log(String game_log) {
			this.game_log = game_log;
		}

		public void setGroup(boolean isGroup) {
			this.isGroup = isGroup;
		}

		public void setGroup_count(int group_count) {
			this.group_count = group_count;
		}

	}

	/**
	 * The second argument becomes the dialog title and the third its content, while groupName goes
	 * to the positive button's listener.
	 */
	private void showConfirmDialog(final String groupName, String btnOk, String connent) {
		confirmDialog = new ConfirmDialog(context);
		confirmDialog.setContent(connent);
		confirmDialog.setTitle(btnOk);
		confirmDialog.setPositiveButton("确定", new ConfirmClickListener(this, groupName));
		confirmDialog.setNegativeButton("取消", new CancelClickListener(this));
	}

}
