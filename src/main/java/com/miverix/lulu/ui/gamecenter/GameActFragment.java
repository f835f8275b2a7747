/*
 * Shows a paged list of activities or news items for one game, chosen by the "game_id" and "type"
 * fragment arguments. initLoad runs the hallHttp request on a new thread and applies the reply on
 * the UI thread, either replacing the rows on refresh or appending them on load-more. offset is a
 * page index advanced only by full pages; empty results show a hint chosen from type and game_id.
 * Tapping a row opens ArticleContentActivity with the item's id and title.
 */
package com.miverix.lulu.ui.gamecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GameActAdapter;
import com.miverix.lulu.entities.GameAct;
import com.miverix.lulu.entities.httpresult.ResponseGameAct;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.ui.hall.ArticleContentActivity;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏活动/新闻/攻略列表fragment
 * 
 */
public class GameActFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	
	/**
	 * Values of the "type" argument; it is sent as text with the request and picks the empty-list
	 * hint.
	 */
	public static final int GAME_ACTIVITY = 1;
	public static final int GAME_NEWS = 2;
	
	/**
	 * With GAME_NEWS, "-1" selects the first empty hint and any other value the second.
	 */
	private String game_id;
	
	private XListView mListView;
	
	private GameActAdapter adapter;
	
	private List<GameAct> mList;
	
	private int mType;
	
	private int offset = 0;
	
	/**
	 * Rows per page; a reply of this size means more may follow.
	 */
	private int pageSize = 8;
	
	
	public GameActFragment() {
		super(R.layout.fragment_game_news);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// A new list each time the view is built; the adapter is created over it in initView.
		mList = new ArrayList<GameAct>();
		
		Bundle args = getArguments();
		if (args != null) {
			game_id = args.getString("game_id");
			mType = args.getInt("type");
		}

		initView();
	}

	/**
	 * 初始化控件
	 */
	public void initView() {
		mListView = (XListView) getView().findViewById(R.id.xlistview);
		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				initLoad(true);
			}

			@Override
			public void onLoadMore() {
				initLoad(false);
			}
		});
		
		mListView.setOnItemClickListener(this);
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		// Loading view is shown before the first request and hidden once a valid reply arrives.
		mListView.onLoading();
		adapter = new GameActAdapter(getActivity(), mList);
		mListView.setAdapter(adapter);

		initLoad(true);
	}

	/**
	 * 加载数据
	 */
	public void initLoad(final boolean isUpdate) {

		if (isUpdate) {
			// Reset before the request so a refresh asks for the first page.
			offset = 0;
		}

		new Thread(new Runnable() {

			@Override
			public void run() {
				// offset counts pages, so offset 2 skips 16 rows. The response is kept in a local
				// that the UI-thread block below reads, so each request handles its own reply.
				final ResponseGameAct responseGameAct = hallHttp.getGameAct(game_id, String.valueOf(mType), pageSize, offset * pageSize);
				// If the fragment has been detached meanwhile, the reply is dropped.
				if(getActivity() == null){
					return;
				}
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {

						// A reply that fails IsNetValidate shows the error view, whose retry
						// reloads from the first page.
						if(IsNetValidate(responseGameAct)){
							
							if (isUpdate) {
								adapter.removeAll();
								// Reset again on the reply, since a load-more finishing in between
								// may have advanced it.
								offset = 0;
							} 

							if (responseGameAct.getGameActList() != null
									&& responseGameAct.getGameActList().size() > 0) {
								
								// Only a full page of 8 rows advances offset and keeps load-more
								// on; 7 or fewer end paging.
								if (responseGameAct.getGameActList().size() < pageSize) {
									mListView.setPullLoadEnable(false);
								} else {
									offset ++;
									mListView.setPullLoadEnable(true);
								}
								adapter.addAll(responseGameAct
										.getGameActList());
							} else {
								// An empty page turns load-more off and resets paging.
								offset = 0;
								mListView.setPullLoadEnable(false);
							}
							// Judged on the adapter's rows, so a load-more that returns nothing
							// after earlier rows does not show the empty view.
							boolean isEmpty = adapter.list.size() == 0 ? true : false;
							
							hideLoading();
							if(isEmpty){
								showEmpty();
								TextView tvEmptyHint = (TextView) empty.findViewById(R.id.tvEmpty);
								// The hint is chosen by type; for other type values the view keeps
								// its own text.
								if(mType == GameActFragment.GAME_ACTIVITY){
									tvEmptyHint.setText("暂无活动，敬请期待！");
								}else if(mType == GameActFragment.GAME_NEWS){
                                    if (game_id.equals("-1")) {
                                        tvEmptyHint.setText("暂无新闻！");
                                    }
									else {
										tvEmptyHint.setText("暂无攻略！");
									}
								}
							}
						}else{
							showErrorNetWork(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									showLoading();
									initLoad(true);
								}
							});
						}

						// Stops only the indicator matching the request kind.
						if (isUpdate) {
							refreshPull();
						} else {
							refreshLoad();
						}
					}
				});

			}
		}).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The click position is one ahead of the mList index, so position 1 maps to item 0.
		GameAct model = mList.get(position-1);
		Intent intent = new Intent(getActivity(), ArticleContentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("arc_id", model.getNews_id());
		bundle.putString("title", model.getNews_title());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void refreshLoad() {
		if (mListView.getPullLoading()) {
			mListView.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}
	
	@Override
	public void onDestroyView() {
		// Drops the list with the view; onActivityCreated creates a new one.
		if (mList != null) {
			mList = null;
		}
		super.onDestroyView();
	}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}
	
	@Override
	public void setInitialSavedState(Fragment.SavedState state) {
		super.setInitialSavedState(state);
	}

}
