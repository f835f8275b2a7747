/*
 * Shows the news of the type given to newInstance as a list of titles, one server page at a time.
 * onCreateView builds the list and loads page 1, a pull-down reloads page 1 and a pull-up asks for
 * the page after the last one that loaded. load keeps newsList and the adapter's titles in step,
 * so index i of one matches index i of the other. onItemClick relies on that to find the tapped
 * news and opens its url in a web view.
 */
package com.miverix.lulu.ui.fragment.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.discover.News;
import com.miverix.lulu.http.api.news.NewsApi;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.web.WebViewFragment;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.yl.lib.pulltorefresh.IPullRefresh;
import com.yl.lib.pulltorefresh.LLRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The news of one type, by title, a page at a time: pulled down it reloads, scrolled to its end it
 * loads the next page; a tapped title opens the news in the web page screen.
 */
public class NewsListFragment extends Fragment implements IPullRefresh, AdapterView.OnItemClickListener {

    private static final String ARG_TYPE = "type";
    private static final String ARG_NAME = "name";

    /**
     * Holds the loaded news in display order, in parallel with the adapter's titles, so
     * onItemClick can get a title's url.
     */
    private final List<News> newsList = new ArrayList<News>();
    private ArrayAdapter<String> adapter;
    private LLRefreshListView listView;
    /**
     * The last page that loaded; load changes it only on success, so a failed load-more retries
     * the same page next time.
     */
    private int page = 1;

    public static NewsListFragment newInstance(int type, String name) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        listView = (LLRefreshListView) view.findViewById(R.id.news_list);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setMode(LLRefreshListView.Mode.BOTH);
        listView.setRefreshListener(this);
        listView.setOnItemClickListener(this);
        // Fills the list as soon as the view exists; the listener callbacks set just above handle
        // every later load.
        load(1);
        return view;
    }

    /**
     * The parameter shadows the field: it is the page being asked for, and the field becomes this
     * value only when the reply arrives.
     */
    private void load(final int page) {
        ApiRequest request = NewsApi.getInstance().getConsultationList(getArguments().getInt(ARG_TYPE), page);
        AppUtils.getInstance().request(getActivity(), this, request.url, request.params, null, new ResponseListener() {
            @Override
            public void onSuccess(DbQuery dbQuery) {
                // Page 1 (first load or pull-down) replaces the list, clearing both collections
                // together so they stay parallel; any other page appends.
                if (page == 1) {
                    newsList.clear();
                    adapter.clear();
                }
                for (News news : dbQuery.getList(News.class)) {
                    newsList.add(news);
                    adapter.add(news.getTitle());
                }
                // For example, with page 2 loaded, onLoadMore asks for 3; only if 3 succeeds does
                // the field become 3, otherwise the next pull-up asks for 3 again.
                NewsListFragment.this.page = page;
                listView.onRefreshComplete();
            }

            @Override
            public void onError(int code, String message) {
                // Each outcome ends the pull indicator, so a failed load does not leave the list
                // stuck refreshing.
                listView.onRefreshComplete();
            }

            @Override
            public void onFailure(int code, String message, DbQuery dbQuery) {
                listView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onLoadMore() {
        load(page + 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions here are one ahead of newsList: position 0 is ignored and position p maps to
        // index p-1, so position 3 opens the third loaded news.
        if (position < 1) {
            return;
        }
        News news = newsList.get(position - 1);
        // Sends WebViewFragment as targetClass with the news url to TitleBarActivity, which is the
        // same screen that CommunityFragment's news rows open.
        Bundle bundle = new BundleWidth().with("targetClass", WebViewFragment.class).with("url", news.getUrl()).get();
        JumpToActivity.jumpTo(getActivity(), TitleBarActivity.class, bundle);
    }
}
