/*
 * Searches games and shows paged results, either for a restored search type or for text typed in
 * the search box. afterCreate asks for the soft keyboard, builds the list in initView and calls
 * onRefresh only when a type or key already exists; later, an editor action runs search, which
 * stores the trimmed key and requests page 1. getSearchList is the one request path, sending
 * either a type with an empty key or a key with an empty type. A stored key wins over the type on
 * refresh, and load-more uses the type only while no key has been set.
 */
package com.miverix.lulu.view.main.discover.function.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.SearchGameAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.SearchTypeModel;
import com.miverix.lulu.data.model.game.GameModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.discover.adapter.SearchGameAdapter;
import com.miverix.lulu.view.main.discover.function.NewGameDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchGameFragment extends AbsPullRefreshFragment implements TextWatcher {

    private static final String TAG = SearchGameFragment.class.getSimpleName();

    /**
     * Restored search type; queried only while mSearchKey is empty.
     */
    @Restore("search_key")
    protected SearchTypeModel mSearchModel;

    @InjectView(R.id.view_search_edittext)
    protected EditText mSearchEt;

    @InjectView(R.id.view_search_clear)
    protected ImageView mClearIv;

    @InjectView(R.id.view_search_tv)
    protected TextView view_search_tv;

    private SearchGameAdapter mAdapter;

    /**
     * Trimmed text from the last search call; null until search first runs.
     */
    private String mSearchKey;

    /**
     * List from Utils.getAppGameList, passed to the adapter together with the results.
     */
    private List<String> installGameList;


    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Asks the window to show the soft keyboard when it takes focus, so typing can start at
        // once.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initView();
        // With neither a type nor a key, no first load runs and the list stays empty until the
        // user searches.
        if (mSearchModel != null || !TextUtils.isEmpty(mSearchKey)) {
            onRefresh();
        }

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action runs the query; returning false leaves the action unconsumed
                // so the default handling still runs.
                search();
                return false;
            }
        });


    }

    @OnClick(R.id.view_search_tv)
    public void searchReq() {
        // Finishes the host activity only while the label reads the cancel text; any other label
        // does nothing.
        if (view_search_tv.getText().equals("取消")) {
            getActivity().finish();
        }
    }

    private void search() {
        mSearchKey = mSearchEt.getText().toString().trim();
        // Blank or whitespace-only input shows a prompt toast and makes no request.
        if (TextUtils.isEmpty(mSearchKey)) {
            ToastUtils.show(mContext, "请输入搜索条件");
        } else {
            showLoading();
            // An empty type means the key alone filters; the results replace the list.
            getSearchList("", mSearchKey, 1, false);
        }
    }


    private void initView() {
        setTitleVisible(false);
        // Read once when the view is built and shared with the adapter.
        installGameList = Utils.getAppGameList(mContext);
        mAdapter = new SearchGameAdapter(mContext, new ArrayList<GameModel>(), installGameList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting the header count maps the view position to an adapter index; with
                // one header, position 1 is item 0.
                GameModel gameModel = mAdapter.getItem(position - mListView.getRefreshableView().getHeaderViewsCount());
                // Opens the game detail screen with the game's id, the name from getGame_cname and
                // its type.
                Bundle bundle = new BundleWidth().with("game_id", gameModel.getGame_id()).with("game_name", gameModel.getGame_cname()).with("GAME_TYPE", gameModel.getGame_type()).get();
                JumpToActivity.jumpTo(mContext, NewGameDetailFragment.class, bundle);
            }
        });
        mSearchEt.addTextChangedListener(this);
    }

    /**
     * 从服务器拿出搜索列表
     */
    private void getSearchList(String search_type, String search_key, int page, final boolean loadMore) {
        // Exactly one of type and key is non-empty in each call made here.
        SearchGameAction searchGameAction = new SearchGameAction(search_type, search_key, page);
        postAction(searchGameAction, new RequestCallback<BaseListData<GameModel>>() {
            @Override
            public void onSuccess(BaseListData<GameModel> gameModelBaseListData) {

                if (gameModelBaseListData != null && gameModelBaseListData.isSuccess()) {
                    List<GameModel> list = gameModelBaseListData.getList();
                    if (list != null) {
                        // On a first page an empty result shows the no-match message, and the
                        // reset still runs so earlier results disappear.
                        if (!loadMore) {
                            if (list == null || list.isEmpty()) {
                                showListPageMsg("没有找到对应的游戏", R.mipmap.icon_empty_msg);
                            }
                            mAdapter.reset(list);
                        } else {
                            mAdapter.addAll(list);
                        }
                        // The more URL is updated only when a list came back.
                        setMoreUrl(gameModelBaseListData.getMoreUrl());
                    }
                }
                // Both indicators close on every reply, so the list stays usable after a null or
                // unsuccessful response.
                hideLoading();
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail(ErrorType errorType) {
                mListView.onRefreshComplete();
                hideLoading();
                // A failure is only logged; the user sees no toast and the rows stay as they were.
                Log.i(TAG, "onFail: " + errorType.getMessage());
            }
        });
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // The type path is taken only while no key has been entered; once a key exists, refresh
        // repeats that key.
        if (mSearchModel != null && TextUtils.isEmpty(mSearchKey)) {
            String search_type = mSearchModel.getSearch_type();
            getSearchList(search_type, "", 1, false);
        } else if (!TextUtils.isEmpty(mSearchKey)) {
            // Puts the key back in the box so the shown text matches the query being refreshed.
            mSearchEt.setText(mSearchKey);
            getSearchList("", mSearchKey, 1, false);
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Requests the next page whenever the inherited page counter is positive, using the same
        // type-or-key choice as onRefresh.
        if (page > 0) {
            if (TextUtils.isEmpty(mSearchKey) && mSearchModel != null) {
                String type = mSearchModel.getSearch_type();
                getSearchList(type, "", page, true);
            } else {
                getSearchList("", mSearchKey, page, true);
            }
        }
    }


    @OnClick(R.id.view_search_clear)
    public void clearEt() {
        mSearchEt.setText("");
        // Focus returns to the box so the user can type again at once.
        mSearchEt.requestFocus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_game;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon shows only while the box has text; INVISIBLE keeps its space so the row
        // does not shift.
        mClearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
