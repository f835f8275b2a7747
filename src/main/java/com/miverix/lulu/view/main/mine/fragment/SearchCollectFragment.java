/*
 * Lists the current user's collected items that match a typed keyword, with pull-to-refresh and
 * load-more from PtrPullRefreshListFragment. Searches go out as GetCollectAction requests through
 * initList. The list itself is filled only by the loader built in initCollectInfo, whose update
 * callback resets MyCollectAdapter. The request callbacks only manage the spinner, the refresh
 * state and the next-page URL. Typing toggles the clear icon and switches the action label between
 * search and cancel, and startSearch reads that label to choose between searching and leaving; a
 * CollectEvent is posted whenever the fragment pauses.
 */
package com.miverix.lulu.view.main.mine.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.user.GetCollectAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.user.MyCollectModel;
import com.miverix.lulu.event.CollectEvent;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.PtrPullRefreshListFragment;
import com.miverix.lulu.view.main.mine.adapter.MyCollectAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchCollectFragment extends PtrPullRefreshListFragment implements TextWatcher {

    @InjectView(R.id.view_search_edittext)
    protected EditText mSearchEt;
    @InjectView(R.id.view_search_clear)
    protected ImageView mClearIv;
    @InjectView(R.id.view_search_tv)
    protected TextView viewSearchTv;
    /**
     * Next-page URL from the last successful response; onDownBottom turns it into a page index.
     */
    private String mMoreUrl;
    /**
     * Trimmed keyword of the last search attempt, reused by pull-to-refresh and load-more.
     */
    private String mSearchKey;

    private MyCollectAdapter myCollectAdapter;

    @Override
    protected void onDownBottom() {
        // Load-more keeps the last keyword and asks for the page taken from mMoreUrl, with isMore
        // set.
        int page = Utils.getPageIndex(mMoreUrl);
        initList(mSearchKey, "", page, true);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mPtrFrameLayout.autoRefresh(false);
        setTitle("搜索");
        // initCollectInfo only registers the loader; its onUpdate uses myCollectAdapter, which
        // initView creates on the next line.
        initCollectInfo();
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted on every pause, whether or not a search was made.
        EventBus.getDefault().post(new CollectEvent());
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        super.onRefreshBegin(frame);
        // Pull-to-refresh reruns the current keyword from page 1.
        initList(mSearchKey, "", 1, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_collect;
    }

    private void initView() {
        mSearchEt.addTextChangedListener(this);
        myCollectAdapter = new MyCollectAdapter(this.mContext, new ArrayList<MyCollectModel>());
        mListView.setAdapter(myCollectAdapter);
    }

    @OnClick(R.id.view_search_clear)
    public void clearListen() {
        mSearchEt.setText("");
    }

    @OnClick(R.id.view_search_tv)
    public void startSearch() {
        // The label reads 取消 (cancel) while the box is empty (see onTextChanged), so tapping it
        // then closes the screen instead of searching.
        if (viewSearchTv.getText().equals("取消")) {
            getActivity().finish();
        } else {
            mSearchKey = mSearchEt.getText().toString().trim();
            // An empty or all-space entry shows a toast and sends no request, but mSearchKey has
            // already been overwritten with the empty value that refresh and load-more will reuse.
            if (TextUtils.isEmpty(mSearchKey)) {
                ToastUtils.show(mContext, "搜索内容不能为空");
            } else {
                initList(mSearchKey, "", 1, false);
            }
        }
    }

    private void initCollectInfo() {
        Class<MyCollectModel> c = MyCollectModel.class;
        ProviderCriteria pc = ProviderCriteriaFactory.getSearchCollect();
        // The loader delivers rows matching the search-collect provider criteria; a null list
        // leaves the adapter unchanged.
        BasicListLoader<MyCollectModel> satusLoader = new BasicListLoader<>(
                c, new IUpdateListener<List<MyCollectModel>>() {
            @Override
            public void onUpdate(List<MyCollectModel> members) {
                if (members != null) {
                    myCollectAdapter.reset(members);
                }
            }
        }, pc);
        // restartLoader under mLoaderId replaces any loader already registered with that id.
        getLoaderManager().restartLoader(mLoaderId, null, satusLoader);
    }


    private void initList(String key, String type, int p, final boolean isMore) {
        // Every caller in this class passes an empty type; page and isMore separate a fresh search
        // (1, false) from load-more.
        GetCollectAction action = new GetCollectAction(DragonApp.INSTANCE.getUserId_2(),key,type, p,isMore, 1);
        showLoading("搜索中...");
        postAction(action, new RequestCallback<BaseListData<MyCollectModel>>() {
            @Override
            public void onSuccess(BaseListData<MyCollectModel> myCollectModelBaseListData) {

                // A total of 0 only adds a toast; the spinner and refresh state are still cleared
                // below.
                if (myCollectModelBaseListData.getTotal() == 0) {
                    ToastUtils.show(mContext, "没有你要找的东西");
                }

                hideLoading();
                // Stored so that the next onDownBottom can work out the following page.
                mMoreUrl = myCollectModelBaseListData.getMoreUrl();
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onFail(ErrorType errorType) {
                // Failure also ends the pull-to-refresh animation and the spinner, so the list is
                // not left in a loading state.
                mPtrFrameLayout.refreshComplete();
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing one character shows the clear icon and relabels the button 搜索 (search).
        // Deleting back to empty makes the icon INVISIBLE, so it still takes its layout space, and
        // restores 取消.
        mClearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        viewSearchTv.setText(s.length() > 0 ? "搜索" : "取消");

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
