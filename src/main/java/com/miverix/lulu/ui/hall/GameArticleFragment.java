/*
 * Shows a pull-to-refresh, paged list of game items for one game id and opens
 * ArticleContentActivity for a tapped item. The game id and the "type" (GAME_ACTIVITY or
 * GAME_NEWS) come from the fragment arguments. initView wires the XListView's refresh and
 * load-more callbacks to initLoad. initLoad fetches one page on a new thread and posts the result
 * back to the UI thread, where mList and the adapter are updated. offset counts the full pages
 * already loaded and is reset on refresh. onDestroyView nulls mList, and a result that arrives
 * after that is dropped.
 */
package com.miverix.lulu.ui.hall;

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
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class GameArticleFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Values of mType, sent to getGameAct as a string; they also choose the empty-list hint text.
     */
    public final static int GAME_ACTIVITY = 1;
    public final static int GAME_NEWS     = 2;

    /**
     * The request skips offset * pageSize items. For example, after two full pages of 10, offset
     * is 2 and the next load-more asks from item 20.
     */
    private int offset = 0;
    private int pageSize = 10;

    private XListView mListView;
    private List<GameAct> mList;
    private GameActAdapter adapter;
    private String game_id;
    private int mType;

    public GameArticleFragment() {
        super(R.layout.fragment_game_news);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mList = new ArrayList<GameAct>();

        Bundle bundle = getArguments();
        // Without arguments, game_id stays null and mType stays 0; then neither hint branch below
        // runs.
        if (bundle != null){
            game_id = bundle.getString("game_id");
            mType = bundle.getInt("type");
        }

        initView();
    }

    public void initView(){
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
        // Load-more stays off until a full page has arrived.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.onLoading();

        adapter = new GameActAdapter(getActivity(), mList);
        mListView.setAdapter(adapter);
        initLoad(true);
    }

    /**
     * 初始化加载数据
     */
    public void initLoad(final boolean isUpdate) {
        if (isUpdate) {
            // Reset before the request so that a refresh always asks for the first page; the
            // worker thread reads offset when it builds the call.
            offset = 0;
        }
        mListView.onLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResponseGameAct responseGameAct = hallHttp.getGameAct(game_id, String.valueOf(mType),
                        pageSize, offset * pageSize);

                // getActivity() is null once the fragment is detached; the response is then
                // discarded.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // mList is null after onDestroyView, so a late response must not touch
                            // the views.
                            if (mList == null) {
                                return;
                            }
                            boolean isEmpty = true;
                            mListView.stopLoadMore();
                            mListView.stopRefresh();

                            if (IsNetValidate(responseGameAct)) {
                                // The old items are cleared only after a successful response, so a
                                // failed refresh keeps the current list on screen.
                                if (isUpdate) {
                                    mList.clear();
                                    offset = 0;
                                }

                                if (responseGameAct.getGameActList() != null && responseGameAct.getGameActList().size() > 0) {
                                    mList.addAll(responseGameAct.getGameActList());
                                    adapter.notifyDataSetChanged();
                                   // A short page means there is nothing more to fetch. For
                                   // example, 7 items (< 10) disables load-more and leaves offset;
                                   // a full page of 10 increments offset so the next load-more
                                   // gets the following page.
                                   if (responseGameAct.getGameActList().size() < pageSize){
                                       mListView.setPullLoadEnable(false);
                                   }else {
                                       offset++;
                                       mListView.setPullLoadEnable(true);
                                   }
                                }

                                // isEmpty is true when the adapter holds no items after this
                                // response.
                                isEmpty = adapter.list.size() == 0;
                                hideLoading();
                                if (isEmpty){
                                    showEmpty();
                                    TextView tvEmptyHint = (TextView) empty.findViewById(R.id.tvEmpty);
                                    if (mType == GAME_ACTIVITY) {
                                        tvEmptyHint.setText("暂无活动，敬请期待！");
                                    } else if (mType == GAME_NEWS) {
                                        // For news, a game_id of "-1" selects the no-news text;
                                        // any other id selects the no-guide text.
                                        if (game_id.equals("-1")) {
                                            tvEmptyHint.setText("暂无新闻！");
                                        }else {
                                            tvEmptyHint.setText("暂无攻略！");
                                        }
                                    }
                                }
                            } else {
                                showErrorNetWork(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showLoading();
                                        initLoad(true);
                                    }
                                });
                            }

                            // These only stop the list's refresh or load-more state if it is still
                            // active.
                            if (isUpdate){
                                refreshPull();
                            }else {
                                refreshLoad();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Click positions are one ahead of mList, so position 1 maps to mList.get(0).
        GameAct model = mList.get(position - 1);
        Intent i = new Intent(getActivity(), ArticleContentActivity.class);
        Bundle b = new Bundle();
        // ArticleContentActivity reads only ID to fetch the article; it takes the title from the
        // fetched record.
        b.putString(ArticleContentActivity.ID, model.getNews_id());
        b.putString(ArticleContentActivity.TITLE, model.getNews_title());
        i.putExtras(b);
        startActivity(i);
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
        if (mList != null){
            // Setting mList to null makes any pending UI-thread callback from initLoad return at
            // its null check.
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
