/*
 * Shows a paged news list for one game and opens a tapped item in a web view titled with the game
 * name. getInstance packs the game name into the arguments, and the @Restore field reads it back
 * under the same key. afterCreate builds the list and requests page one. Each reply's next-page
 * link decides whether pulling up loads more, and the load-more listener turns that link into the
 * page number for the next request.
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.widget.xlist.XListView;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.MoreAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.News;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.main.discover.adapter.MoreAdapter;
import com.miverix.lulu.view.web.WebViewFragment;
import com.miverix.lulu.view.widget.parallaxviewpager.ListViewFragment;

import java.util.ArrayList;
import java.util.List;

public class MoreNewsFragment extends ListViewFragment {

    @Restore("GAME_CNAME")
    protected String gameName;

    @InjectView(R.id.ll_empty)
    protected TextView emptyView;

    private String moreUrl;
    private MoreAdapter mAdapter;

    public static MoreNewsFragment getInstance(String gameName, int position) {
        MoreNewsFragment fragment = new MoreNewsFragment();
        Bundle bundle = new BundleWidth()
                .with("GAME_CNAME", gameName)
                .with("POSITION", position)
                .get();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_more_news;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mPosition = 2;
        mAdapter = new MoreAdapter(mContext, new ArrayList<News>());
        mListView = (XListView) findViewByIdEx(R.id.xlist);
        mListView.setEmptyView(emptyView);
        // The placeholder header is added as non-selectable and shifts every row by one, which is
        // why item clicks read position - 1.
        View placeHolderView = mInflater.inflate(R.layout.header_placeholder, mListView, false);
        mListView.addHeaderView(placeHolderView, null, false);
        mListView.setAdapter(mAdapter);
        // Load-more stays off until a reply carries a next-page link.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(new XListView.IXListViewListener() {


            @Override
            public void onLoadMore() {
                if (!TextUtils.isEmpty(moreUrl)) {
                    // The page index is parsed from the stored link, so paging follows the server
                    // rather than a local counter.
                    int page = Utils.getPageIndex(moreUrl);
                    getList(page, true);
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                News news = mAdapter.getItem(position - 1);
                Bundle bd = new BundleWidth().with("targetClass", WebViewFragment.class)
                        .with("title", gameName)
                        .with("url", news.getUrl()).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bd);
            }
        });
        setListViewOnScrollListener();
        getList(1, false);
    }

    private void getList(int page, boolean isMore) {
        MoreAction action = new MoreAction(gameName, page);
        postAction(action, new RequestCallback<BaseListData<News>>() {
            @Override
            public void onSuccess(BaseListData<News> newsBaseListData) {
                // A null or failed response stops the footer and skips the rest, leaving paging as
                // it was.
                if (newsBaseListData == null || !newsBaseListData.isSuccess()) {
                    mListView.stopLoadMore();
                    return;
                }
                List<News> list = newsBaseListData.getList();
                // An appended page is added as given. A first page replaces the rows only when it
                // has items, so an empty first page keeps what was there, and an empty adapter
                // lets the empty view show.
                if (isMore) {
                    mAdapter.addAll(list);
                } else if (list != null && !list.isEmpty()) {
                    mAdapter.reset(newsBaseListData.getList());
                }
                mListView.stopLoadMore();
                // Each successful reply overwrites the link, so an empty link switches load-more
                // off and stops further requests.
                moreUrl = newsBaseListData.getMoreUrl();
                if (TextUtils.isEmpty(moreUrl)) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }

            }

            @Override
            public void onFail(ErrorType errorType) {
                // A failure only ends the footer. moreUrl is left unchanged, so the next pull-up
                // asks for the same page again.
                mListView.stopLoadMore();
            }
        });
    }
}
