/*
 * Shows a search box above a pull-to-refresh list of sociaty results. The query comes either from
 * a restored hot key, which is searched at once, or from the keyboard's editor action.
 * searchSociaty sends a SearchSociatyAction built from the shared condition and the base class's
 * page. On a fresh search it replaces the list, and on load-more it appends to it. Tapping a row
 * opens SociatyAfterFragment inside TitleBarActivity with that row's id, and the cancel text
 * closes the screen.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.SearchSociatyAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshActivity;
import com.miverix.lulu.view.main.sociaty.SociatyAfterFragment;
import com.miverix.lulu.view.main.sociaty.adapter.SearchSociatyListAdapter;

/**
 *搜索公会
 */
public class SearchSociatyFrg extends AbsPullRefreshActivity {

    @InjectView(R.id.view_search_edittext)
    protected EditText searchhEt;
    @InjectView(R.id.view_search_tv)
    protected TextView viewSearchTv;
    @InjectView(R.id.view_search_clear)
    protected ImageView mSearchClear;
    @Restore("HOT_KEY")
    protected String mHotKey;

    private SearchSociatyListAdapter mAdapter;
    private Handler mHandle = new Handler();
    private InputMethodManager inputManager;
    /**
     * The hot key, the editor action and every refresh or load-more all search with this value,
     * and it stays unchanged until the next editor action replaces it.
     */
    private String condition;//搜索公会的条件
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // List positions count header views, so the header count is subtracted. For example,
            // with one header, position 1 maps to adapter item 0.
            SocietyModel curItem = mAdapter.getItem(position - mListView.getRefreshableView().getHeaderViewsCount());
            Bundle bundle = new BundleWidth()
                    .with("targetClass", SociatyAfterFragment.class)
                    .with("sociaty_id", curItem.getSociaty_id())
                    .get();
            JumpToActivity.jumpToClose(SearchSociatyFrg.this, TitleBarActivity.class, bundle);
        }
    };

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH enables pull-down and pull-up, which drive onRefresh and onLoadMore below.
        return PullToRefreshBase.Mode.BOTH;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The base setup runs first, and initView then sets the adapter and the click listener on
        // the inherited mListView.
        super.afterCreate(savedInstanceState);
        //设置输入法模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initView();
        //请求搜索
        if (!TextUtils.isEmpty(mHotKey)) {
            //有 热词
            searchhEt.setText(mHotKey);
            condition = mHotKey;
            // This first search replaces the list and, unlike the editor-action path, does not
            // call showLoading.
            searchSociaty(false);
        } else {
            //没有热词
            searchhEt.setFocusable(true);
            searchhEt.setFocusableInTouchMode(true);
            searchhEt.requestFocus();
            // After 525 ms, hideKeyBorard calls showSoftInput on the edit text that has just taken
            // focus.
            mHandle.postDelayed(new Runnable() {
                public void run() {
                    hideKeyBorard();
                }
            }, 525);
        }

        searchhEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The input manager is fetched lazily here, and hideKeyBorard may already have set
                // it.
                if (inputManager == null) {
                    inputManager = (InputMethodManager) searchhEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                inputManager.hideSoftInputFromWindow(searchhEt.getWindowToken(), 0);
                // The trimmed text becomes the condition, so an empty or all-space entry still
                // sends a search with an empty condition.
                condition = searchhEt.getText().toString().trim();
                showLoading();
                searchSociaty(false);
                // Returning false leaves the event unconsumed, so the default handling for the
                // editor action still runs.
                return false;
            }
        });
        searchhEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // as text appears or clears.
                if (s.length() > 0) {
                    mSearchClear.setVisibility(View.VISIBLE);
                } else {
                    mSearchClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        // The adapter starts with no list; the first successful search fills it.
        mAdapter = new SearchSociatyListAdapter(mContext,null);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(itemClickListener);
        viewSearchTv.setText("取消");
        viewSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish only happens while the text equals "取消", which initView sets just
                // above and no shown code changes.
                if (viewSearchTv.getText().equals("取消")) {
                    finish();
                }
            }
        });
    }

    /**
     * 搜索公会
     */
    private void searchSociaty(final boolean more) {
        // Results are requested 30 at a time for the page currently tracked by the base class.
        SearchSociatyAction search = new SearchSociatyAction(DragonApp.INSTANCE.getUserId_2(), condition, page, 30);
        postAction(search, new RequestCallback<BaseListData<SocietyModel>>() {
            @Override
            public void onSuccess(BaseListData<SocietyModel> result) {
                if (result != null && result.isSuccess()) {
                    if (more) {
                        mAdapter.addAll(result.getList());
                    } else {
                        // An empty fresh result only shows a toast and leaves the previous rows in
                        // place.
                        if (result.getList().isEmpty()) {
                            ToastUtils.show(mContext, "没有你要找的东西");
                        } else {
                            mAdapter.setList(result.getList());
                        }
                    }
                    setMoreUrl(result.getMoreUrl());
                } else {
                    // A null or unsuccessful result shows the empty-page message, plus the
                    // server's error text when a result exists.
                    showPageMsg("没找到你要的东西~", R.mipmap.icon_empty_msg);
                    if (result != null) {
                        ToastUtils.show(mContext, result.getErrorMessge());
                    }
                }
                // The refresh indicator is stopped on both the success and failure paths, so the
                // pull gesture always ends.
                mListView.onRefreshComplete();
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
                mListView.onRefreshComplete();
            }
        });
    }

    /**
     * 打开输入面板
     */
    private void hideKeyBorard() {
        inputManager = (InputMethodManager) searchhEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(searchhEt, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_search_sociaty;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A fetch happens only when page is above 1 after the base onLoadMore runs. At page 1
        // nothing is requested, and onRefreshComplete is not called here.
        if (page > 1) {
            searchSociaty(true);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh repeats the current condition and replaces the list rather than appending to
        // it.
        searchSociaty(false);
    }

    @OnClick(R.id.view_search_clear)
    public void clearEt() {
        // Clearing the text fires onTextChanged with length 0, which hides the clear icon again.
        searchhEt.setText("");
        searchhEt.requestFocus();
    }
}
