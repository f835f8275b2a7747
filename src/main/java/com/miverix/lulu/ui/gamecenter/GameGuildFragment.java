/*
 * Lists the guilds found for a game in a pull-to-refresh XListView, searching by the game name
 * passed in the fragment arguments. getData(true) replaces the list from the first page, and
 * getData(false) appends the next page. The offset field counts pages, and load-more stays enabled
 * only while full pages keep arriving. Tapping a guild opens either the joined-guild screen or the
 * guild detail screen, depending on the member level the row carries.
 */
package com.miverix.lulu.ui.gamecenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GuildAdapter;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.SearchSociatyByTypeRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.ui.guild.GuildAfterJoinActivity;
import com.miverix.lulu.ui.guild.GuildDetailActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class GameGuildFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	private XListView xlistview;
	private GuildAdapter guildListAdpater;
	private List<Guild> guildList = new ArrayList<Guild>();
	private String game_id;
	private String game_cname;
	public static final String GAME_CNAME = "game_cname";

	/**
	 * Counts pages already loaded, not rows; the request offset is offset * pageSize, so after two
	 * full pages offset is 2 and rows start at 40.
	 */
	private int offset = 0;
	private int pageSize = 20;
	/**
	 * Parsed to an int for the request's search type.
	 */
	private String type = "1";

	public GameGuildFragment() {
		super(R.layout.guild_game_list_fragment);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			game_id = bundle.getString(GameDetailActivity.GAME_ID);
			game_cname = bundle.getString(GAME_CNAME);
		}
		initGuildListView();
		// The first load is a refresh, and onLoading shows the loading state until it returns.
		getData(true);
		xlistview.onLoading();
	}

	
	/**
	 * 初始化公会列表
	 */
	private void initGuildListView() {
		xlistview = (XListView) getView().findViewById(R.id.xlistview);
		// 当数据加载完后设置大于pageSize再设置PullLoad为true
		xlistview.setPullLoadEnable(false);
		xlistview.setOnItemClickListener(this);
		xlistview.setPullRefreshEnable(true);// 启用下拉刷新
		guildListAdpater = new GuildAdapter(getActivity(), guildList);
		xlistview.setAdapter(guildListAdpater);
		xlistview.pullRefreshing();
		xlistview.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// A refresh restarts paging from the first page.
				offset = 0;
				getData(true);

			}

			@Override
			public void onLoadMore() {
				getData(false);
			}
		});
	}

	/**
	 * Stops the load-more indicator only if it is running, so the caller need not know which
	 * gesture started the request.
	 */
	private void refreshLoad() {
		if (xlistview.getPullLoading()) {
			xlistview.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (xlistview.getPullRefreshing()) {
			xlistview.stopRefresh();
		}
	}

	/**
	 * 按游戏查询游戏公会~_~
	 */
	private void getData(final boolean isUpdate) {
		SearchSociatyByTypeRequest req = new SearchSociatyByTypeRequest();
		SearchSociatyByTypeRequest.GetGuildReq reqData = new SearchSociatyByTypeRequest.GetGuildReq();
		// The search condition is the game name; the request does not send game_id.
		reqData.condition = game_cname;
		reqData.type = Integer.parseInt(type);
		reqData.limit = String.valueOf(pageSize);
		reqData.offset = String.valueOf((offset * pageSize));
		reqData.member_id = GlobalData.getInstance().getMemberId();
		req.setResquestBean(reqData);
		req.setOnResquestListener(new NetHelper.IRequestListener<SearchSociatyByTypeRequest.GetGuildRes>() {

			@Override
			public void onComplete(SearchSociatyByTypeRequest.GetGuildRes response) {
				// Old rows are cleared only once the reply arrives, so the list stays filled while
				// a refresh is in flight.
				if (isUpdate) {
					guildList.clear();
					refreshPull();
				} else {
					refreshLoad();
				}
				if (response.data != null) {
					// A full page means more may follow, so offset advances and load-more is
					// enabled; e.g. 20 rows makes offset 1, while 7 rows turns load-more off.
					if (response.data.size() == pageSize) {
						offset++;
						xlistview.setPullLoadEnable(true);
					} else {
						xlistview.setPullLoadEnable(false);
					}
					guildList.addAll(response.data);
				}
				guildListAdpater.notifyDataSetChanged();
				// The empty message is shown only when the adapter holds no rows after this reply.
				if (guildListAdpater.getCount() == 0) {
					showEmpty("此游戏没有相关公会！");
				}

			}

			@Override
			public void onException(VolleyError error) {
				if (isUpdate) {
					refreshPull();
				} else {
					refreshLoad();
				}
				// Retry hides the error view and reloads from the first page.
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideAll();
						xlistview.onLoading();
						offset = 0;
						getData(true);
					}
				});
			}
		});
		req.excute();

	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position is shifted by one because it counts the list's header row.
		Guild model = guildListAdpater.getItem(position - 1);
		// A non-empty member_level other than "0" or "100" opens GuildAfterJoinActivity and passes
		// the level as member_verify; all other values open GuildDetailActivity with only the
		// guild id.
		if (TextUtils.isEmpty(model.getMember_level()) == false
				&& model.getMember_level().equals("0") == false
				&& model.getMember_level().equals("100") == false) {
			// 若已进入公会则进入公会一级界面
			Intent intent = new Intent(getActivity(),
					GuildAfterJoinActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("sociaty_id",
					model.getSociaty_id());
			bundle.putString("member_verify",
					model.getMember_level());
			intent.putExtras(bundle);
			startActivity(intent);

		} else {
			// 若没有进入公会则进入公会详情界面
			Intent intent = new Intent(getActivity(),
					GuildDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("sociaty_id",
					model.getSociaty_id());
			intent.putExtras(bundle);
			startActivity(intent);

		}
	}
}
