/*
 * Lists game activities or news for one game, chosen by the "type" argument (GAME_ACTIVITY or
 * GAME_NEWS) and "game_id", with pull-to-refresh and page-by-page loading. onActivityCreated reads
 * the arguments, sets up the list and fetches page 0. Refresh resets the page counter and reloads,
 * while load-more fetches the next page. Tapping an item opens ArticleContentActivity with that
 * item's news id and title.
 */
package com.miverix.lulu.ui.hall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GameActAdapter;
import com.miverix.lulu.entities.GameAct;
import com.miverix.lulu.ocs_volley.luluRequst.game.GetGameNewsRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class GamePostFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	private String game_id;
	/**
	 * Sent as news_type and used to pick the empty-state message; 1 and 2 match GAME_ACTIVITY and
	 * GAME_NEWS.
	 */
	private int mType;
	private List<GameAct> mList;
    /**
     * Page counter; getData sends offset*pageSize, e.g. page 1 starts at item 20.
     */
    private int offset=0;
    private int pageSize=20;
    public static final int GAME_ACTIVITY=1;
    public static final int GAME_NEWS=2;
    private GameActAdapter adapter;
	private XListView mListView;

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

	public GamePostFragment() {
		super(R.layout.fragment_game_news);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mList = new ArrayList<>();
		Bundle bundle = getArguments();
		if (bundle != null) {
            game_id=bundle.getString("game_id");
            mType=bundle.getInt("type");
		}
		initView();
        getData(true);
	}

	public void initView() {
		mListView = (XListView) getView().findViewById(R.id.xlistview);
		mListView.setOnItemClickListener(this);
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		mListView.onLoading();
        adapter = new GameActAdapter(getActivity(), mList);
		mListView.setAdapter(adapter);
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
                offset=0;
                getData(true);
            }

			@Override
			public void onLoadMore() {
                getData(false);
            }
		});

	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void getData(final boolean isUpdate){
		GetGameNewsRequest req =new GetGameNewsRequest();
		GetGameNewsRequest.GetGameNewsReq reqParam=new GetGameNewsRequest.GetGameNewsReq();
		reqParam.news_game=game_id;
		reqParam.news_type=mType;
		reqParam.limit=pageSize;
		reqParam.offset=offset*pageSize;

		req.setResquestBean(reqParam);
		req.setOnResquestListener(new NetHelper.IRequestListener<GetGameNewsRequest.GetGameNewsRes>() {
			@Override
			public void onComplete(GetGameNewsRequest.GetGameNewsRes response) {
				if(isUpdate){
					adapter.removeAll();
					refreshPull();
				}else{
					refreshLoad();
				}
				if(response.data!=null){
					// Only a full page of pageSize items enables load-more and advances offset;
					// fewer items means the end was reached.
					if(response.data.size()==pageSize){
						mListView.setPullLoadEnable(true);
						offset++;
					}else{
						mListView.setPullLoadEnable(false);
					}
					adapter.addAll(response.data);
				}
				// Checks the adapter's total rather than the response, so an empty load-more after
				// earlier pages shows no empty state.
				if(adapter.getCount()==0){
					if(mType==1){
						showEmpty("暂无活动，敬请期待！");
					}else if(mType==2){
						// "-1" is the id HallFragment gives its official-bar entry, which gets a
						// different empty message from a regular game.
						if(game_id.equals("-1")){
							showEmpty("暂无新闻！");
						}else{
							showEmpty("暂无攻略！");
						}
					}
				}
			}

			@Override
			public void onException(VolleyError e) {
				if(isUpdate){
					refreshPull();
				}else{
					refreshLoad();
				}
				showErrorNetWork(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideAll();
						mListView.onLoading();
						// The retry always restarts from page 0 with a replacing load, whichever
						// gesture failed.
						offset=0;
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

		// List positions run one ahead, so position 1 maps to index 0 of mList.
		GameAct model = mList.get(position-1);
		Intent intent = new Intent(this.getActivity(),
				ArticleContentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("arc_id", model.getNews_id());
		bundle.putString("title", model.getNews_title());
		intent.putExtras(bundle);
		startActivity(intent);

	}
}
