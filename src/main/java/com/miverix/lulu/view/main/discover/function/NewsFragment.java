/*
 * Shows a news list under a horizontal bar of news types, both filled by loaders over stored
 * NewsType and News data. Network actions separately request the type names and pages of news.
 * afterCreate sets up the adapters, asks for page one and starts the loaders. Tapping a type or
 * pulling down reloads page one, and pulling up asks for the page held in page once it exceeds
 * one. The request callbacks only touch the more URL, loading view and refresh indicator; rows
 * change through the loaders' onUpdate. Tapping a news row opens its URL in a WebViewFragment.
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.GetConsultationList;
import com.miverix.lulu.data.action.discover.GetTypeNameList;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.News;
import com.miverix.lulu.data.model.discover.NewsType;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.discover.adapter.NewsAdapter;
import com.miverix.lulu.view.main.discover.adapter.NewsTopAdapter;
import com.miverix.lulu.view.web.WebViewFragment;
import com.miverix.lulu.view.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends AbsPullRefreshFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.title_top)
    protected HorizontalListView mHorListView;
    private NewsTopAdapter mAdapter;

    private NewsAdapter newsAdapter;
    /**
     * Type sent with every news request; it is -1 until a type is tapped, after which it holds
     * that type's value.
     */
    private int type = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infomation;
    }

    @OnClick(R.id.iv_back)
    public void closeThis() {
        getActivity().finish();
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // Both pull directions are enabled, from the top and from the bottom of the list.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitleVisible(false);
        showPageLoading();
        // initData must run before the loaders start, since their update callbacks write into the
        // adapters it creates.
        initData();
        getFromRemoteNews(1, type, false, true);
        reloadTypeNameList();
        getFromRemoteTypeNameList();
    }

    public void getFromRemoteTypeNameList() {
        GetTypeNameList getTypeNameList = new GetTypeNameList();
        postAction(getTypeNameList, new RequestCallback<BaseListData<NewsType>>() {
            @Override
            public void onSuccess(BaseListData<NewsType> data) {

            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    /**
     * Each restartLoader call replaces any loader already registered under that id. Both loaders
     * use the all-rows criteria, and a null result leaves the current rows untouched.
     */
    private void reloadTypeNameList() {
        Class<NewsType> newsTypeClass = NewsType.class;
        ProviderCriteria pc = ProviderCriteriaFactory.createAllCriteria();
        BasicListLoader<NewsType> modelBasicListLoader = new BasicListLoader<>(newsTypeClass,
                new IUpdateListener<List<NewsType>>() {
                    @Override
                    public void onUpdate(List<NewsType> newsTypes) {
                        if (newsTypes != null) {
                            mAdapter.reset(newsTypes);
                        }
                    }
                }, pc);
        getLoaderManager().restartLoader(genLoaderId(), null, modelBasicListLoader);


        int loardId = genLoaderId();
        BasicListLoader<News> hotkeyBasicListLoader = new BasicListLoader<>(
                News.class, new IUpdateListener<List<News>>() {
            @Override
            public void onUpdate(List<News> members) {
                if (members != null) {
                    newsAdapter.reset(members);
                    // The loading view is hidden as soon as stored news is delivered, which can
                    // happen before the network request completes.
                    hidePage();
                }
            }
        }, pc);
        getLoaderManager().restartLoader(loardId, null, hotkeyBasicListLoader);
    }


    public void getFromRemoteNews(int page, int type, final boolean isMore, final boolean isFirst) {
        GetConsultationList getConsultationList = new GetConsultationList(page, type, isMore);
        // isFirst is true only from afterCreate; refreshes, type taps and paging leave the page
        // visible and rely on the pull indicator.
        if (isFirst)
            showPageLoading();
        postAction(getConsultationList, new RequestCallback<BaseListData<News>>() {
            @Override
            public void onSuccess(BaseListData<News> data) {
                if (data != null) {
                    // A null result skips the more URL but still ends the loading view and the
                    // refresh indicator.
                    setMoreUrl(data.getMoreUrl());
                }
                hidePage();
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                mListView.onRefreshComplete();
                hidePage();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getFromRemoteNews(1, type, false, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A request is made only once page is above 1; with page at 1, pulling up sends nothing.
        if (page > 1)
            getFromRemoteNews(page, type, true, false);
    }

    private void initData() {
        mAdapter = new NewsTopAdapter(mContext, new ArrayList<NewsType>());
        mHorListView.setAdapter(mAdapter);
        mHorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All types are unmarked and the tapped row's label is turned blue in place. The
                // item is then marked chosen, and page one of its type is requested with the
                // loading view left as is.
                mAdapter.setAllNoChoose();
                TextView textView = (TextView) view.findViewById(R.id.type_name_tv);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                mAdapter.notifyDataSetChanged();
                NewsType newsType = mAdapter.getItem(position);
                newsType.setIsChoose(true);
                type = newsType.getType();
                getFromRemoteNews(1, type, false, false);
            }
        });

        newsAdapter = new NewsAdapter(mContext, new ArrayList<News>());
        mListView.setAdapter(newsAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One is subtracted from the list position, so tapping position 1 reads item 0; a null
        // item opens nothing.
        News news= newsAdapter.getItem(position- 1);
        if(news != null) {
            Bundle bundle = new BundleWidth().with("targetClass", WebViewFragment.class).
                    with("url",news.getUrl()).get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class,bundle);
        }
    }
}
