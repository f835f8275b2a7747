/*
 * Lets the user pick games to register with a society from a searchable pull-to-refresh list and
 * submit them in one request. Page requests go through UnEntryGameAction, whose callback only
 * records the next-page URL and closes the loading states; the rows themselves arrive through a
 * BasicListLoader that resets the adapter on each non-null update. Tapping a row toggles its
 * checkbox and rebuilds the adapter's gameSelectList. That list feeds a five-column grid in a
 * footer shown only while something is selected. Confirm sends the chosen ids with the society id
 * restored under sociaty_id.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.AddEntryGameAction;
import com.miverix.lulu.data.action.sociaty.UnEntryGameAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.game.AddEntryGameModel;
import com.miverix.lulu.event.AddGameEvent;
import com.miverix.lulu.event.SearchAddEvent;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.sociaty.adapter.AddGameAdapter;
import com.miverix.lulu.view.main.sociaty.adapter.AddGameGridAdapter;
import com.miverix.lulu.view.main.sociaty.adapter.ExpressionPagerAdapter;
import com.miverix.lulu.view.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加游戏
 */
public class AddEntryGameFragment extends AbsPullRefreshFragment implements TextWatcher, AdapterView.OnItemClickListener {

    @InjectView(R.id.rl_select_view)
    protected LinearLayout mFootView;//尾部布局
    @InjectView(R.id.gv_select_game)
    protected CustomViewPager mViewpager;//添加区域
    @InjectView(R.id.view_search_tv)
    protected TextView viewSearchTv;
    @InjectView(R.id.view_search_edittext)
    protected EditText mSearchEt;
    @InjectView(R.id.view_search_clear)
    protected ImageView viewSearchClear;
    @Restore("sociaty_id")
    protected long mSociaty_Id;

    /**
     * Holds the single GridView handed to the pager, so the pager has exactly one page.
     */
    private List<View> mViewList;
    private AddGameAdapter mAdapter;
    private AddGameGridAdapter mGridViewAdapter;
    /**
     * Null until the first search. Every later request sends the last searched text, so refresh
     * and load-more keep the filter.
     */
    private String mSearchKey;

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh always restarts from page 1 with isMore false.
        getGameList(1, false);
    }


    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The page loading view is hidden by whichever comes first: the loader's first non-null
        // update or the first request's callback.
        showPageLoading();
        setTitle("添加入驻游戏");
        viewSearchTv.setText("搜索");
        initView();
        initGameData();
        getGameList(1, false);
    }


    public void initGameData() {
        Class<AddEntryGameModel> c = AddEntryGameModel.class;
        ProviderCriteria pc = ProviderCriteriaFactory.createAllCriteria();
        // The loader reads every AddEntryGameModel through an all-match criteria. A null update
        // leaves the adapter and the page state unchanged.
        BasicListLoader<AddEntryGameModel> gameModelBasicListLoader =
                new BasicListLoader<AddEntryGameModel>(c, new IUpdateListener<List<AddEntryGameModel>>() {
                    @Override
                    public void onUpdate(List<AddEntryGameModel> data) {
                        if (data != null) {
                            mAdapter.reset(data);
                            hidePage();
                        }
                    }
                }, pc);
        // restartLoader replaces any earlier loader registered under mLoaderId instead of adding a
        // second one.
        getLoaderManager().restartLoader(mLoaderId, null,gameModelBasicListLoader);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_game;
    }


    @OnClick(R.id.view_search_tv)
    public void startSearch() {
        // The key is trimmed, so input made only of spaces searches with an empty key.
        mSearchKey = mSearchEt.getText().toString().trim();
        showLoading("搜索中...");
        getGameList(1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page comes from the base class. Load-more requests are sent only past the first page,
        // and they pass isMore true.
        if (page > 1) {
            getGameList(page, true);
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        mViewList = new ArrayList<View>();
        mAdapter = new AddGameAdapter(mContext, new ArrayList(),true);//初始化数据
        mGridViewAdapter = new AddGameGridAdapter(mContext, new ArrayList());//初始化数据
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        GridView gridView = new GridView(mContext);
        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gridView.setAdapter(mGridViewAdapter);
        gridView.setGravity(Gravity.CENTER);
        gridView.setNumColumns(5);//设置一行5个
        mViewList.add(gridView);
        ExpressionPagerAdapter mPagerAdapter = new ExpressionPagerAdapter(mViewList);
        mViewpager.setAdapter(mPagerAdapter);
        mSearchEt.addTextChangedListener(this);
        // Any editor action, including the keyboard search or enter key, starts a search.
        // Returning false lets the default action handling run as well.
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                startSearch();//开始搜索
                return false;
            }
        });
    }

    /**
     * 获取游戏列表
     */
    private void getGameList(int pageIndex, final boolean isMore) {
        UnEntryGameAction uegGameAction = new UnEntryGameAction("", pageIndex,mSearchKey,mSociaty_Id, isMore);
        postAction(uegGameAction, new RequestCallback<BaseListData<AddEntryGameModel>>() {
            @Override
            public void onSuccess(BaseListData<AddEntryGameModel> response) {
                // This callback never touches the adapter; rows change only through the loader's
                // onUpdate. Both outcomes end the pull animation and hide both loading views.
                if (response != null && response.isSuccess()) {
                    setMoreUrl(response.getMoreUrl());
                }
                mListView.onRefreshComplete();
                hidePage();
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                mListView.onRefreshComplete();
                hidePage();
                hideLoading();
            }
        });
    }

    @Override
    public void onEventMainThread(Object event) {//监听搜索事件
        super.onEventMainThread(event);
        if (event instanceof SearchAddEvent) {
            // A SearchAddEvent reloads page 1 with the current mSearchKey.
            getGameList(1, false);
        }
    }

    /**
     * 游戏项目点击事件（添加或取消选择）
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The checkbox is flipped here and its new state copied to the model, so the view and the
        // model agree after each tap.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_add_game);
        checkBox.setChecked(!checkBox.isChecked());
        // The adapter index is one less than the list position; the row at position 1 maps to
        // adapter item 0.
        AddEntryGameModel gameModel = mAdapter.getItem(position -1);
        gameModel.setIsSelect(checkBox.isChecked());
        List<AddEntryGameModel> list = mAdapter.gameSelectList;
        // A new list is built and then copied back. Checking appends the model at the end.
        // Unchecking keeps every entry whose game_id differs, which drops all copies of that game.
        List<AddEntryGameModel> list_temp = new ArrayList<>();
        if (checkBox.isChecked()) {//添加游戏
            list_temp.addAll(list);
            list_temp.add(gameModel);

        } else {//取消选择
            for (AddEntryGameModel g : list) {
                if (!g.getGame_id().equals(gameModel.getGame_id())) {
                    list_temp.add(g);
                }
            }
        }
        mAdapter.gameSelectList.clear();
        mAdapter.gameSelectList.addAll(list_temp);
        // The grid and the footer are refreshed from the new selection.
        initGridView();
    }


    /**
     * 取消已选择的游戏
     */
    @OnClick(R.id.btn_select_cancel)
    public void cancelReq() {
        mFootView.setVisibility(View.GONE);
        // notifyDataSetChanged runs once per selected model, so an empty selection makes no redraw
        // call.
        for (AddEntryGameModel model : mAdapter.gameSelectList) {
            model.setIsSelect(false);
            mAdapter.notifyDataSetChanged();
        }
        mGridViewAdapter.clear();
    }

    /**
     * 提交申请
     */
    @OnClick(R.id.btn_select_confirm)
    public void submitAddReq() {
        submitReq();
    }


    /**
     * 提交请求
     */
    private void submitReq() {
        // getAllChooseId yields the chosen ids as one string. An empty result stops here with a
        // toast and sends no request.
        String chooseIds = mAdapter.getAllChooseId();
        if (TextUtils.isEmpty(chooseIds)) {
            ToastUtils.show(mContext, "选择游戏为空");
        } else {
            showLoading("添加中...");
            AddEntryGameAction a = new AddEntryGameAction(DragonApp.INSTANCE.getUserId_2(), mSociaty_Id, chooseIds);
            postAction(a, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> response) {
                    // On success, a non-sticky AddGameEvent is posted and the activity is finished
                    // before the result toast. Loading is hidden only on the failure path.
                    EventBus.getDefault().post(new AddGameEvent());
                    getActivity().finish();//finish掉当前activity
                    ToastUtils.show(mContext, response.getErrorMessge());//展示返回结果
                }

                @Override
                public void onFail(ErrorType errorType) {
                    hideLoading();
                    ToastUtils.show(mContext, errorType.getMessage());//展示错误信息
                }
            });
        }
    }

    /**
     * 刷新GridView，显示选择游戏
     */
    private void initGridView() {
        mGridViewAdapter.reset(mAdapter.gameSelectList);
        // A non-empty selection shows the footer; an empty one hides it and clears the grid.
        if (mAdapter.gameSelectList.size() > 0) {
            mFootView.setVisibility(View.VISIBLE);

        } else if (mAdapter.gameSelectList.size() == 0) {
            mFootView.setVisibility(View.GONE);
            mGridViewAdapter.clear();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the search field
        // does not shift when text appears.
        viewSearchClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);//清空功能

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R.id.view_search_clear)
    public void clearEt(){
        // Setting empty text triggers onTextChanged, which hides the clear icon. Focus then
        // returns to the field for new input.
        mSearchEt.setText("");
        mSearchEt.requestFocus();
    }

}
