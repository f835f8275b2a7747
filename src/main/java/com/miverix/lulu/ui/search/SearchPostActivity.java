/*
 * Runs a post-title search for a key from the launching intent and shows matching posts in a
 * paged, pull-to-refresh list. Tapping a post opens its content screen. onCreate reads the key,
 * initView builds the list and adapter, and loadData fetches the pages. Its callbacks share the
 * page index offset with the list's refresh and load-more listeners. A refresh replaces the list,
 * and a load-more appends to it.
 */
package com.miverix.lulu.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.PostListAdapter;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.hall.SearchPostByTItleRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.post.PostContentActivity;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class SearchPostActivity extends BaseActivity implements View.OnClickListener {

    boolean __flag;

    private XListView mListViewPost;// 显示搜索结果
    private List<Post> postList = new ArrayList<>();

    private PostListAdapter postAdapter;
    /**
     * Page size; exactly this many rows in a response means another page may exist.
     */
    private int LIMIT = 20;
    /**
     * Zero-based page index, sent to the server as offset * LIMIT.
     */
    private int offset = 0;

    private String key;

    public SearchPostActivity() {
        super(R.layout.guild_search_new);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires extras carrying "key"; there is no null check.
        key = getIntent().getExtras().getString("key");
        setTitle("找帖子");
        setBack("");
        initView();
        loadData(true);
    }


    /**
     * Fetches one page of posts whose title matches key. isRefresh decides whether the adapter is
     * cleared first or the rows are appended.
     */
    public void loadData(final boolean isRefresh) {
        SearchPostByTItleRequest searchPostReq = new SearchPostByTItleRequest();
        SearchPostByTItleRequest.GetPostReq __getPostReq = new SearchPostByTItleRequest.GetPostReq();
        __getPostReq.post_title = key;
        __getPostReq.limit = String.valueOf(LIMIT);
        // For example, page index 1 with LIMIT 20 sends "20".
        __getPostReq.offset = String.valueOf(offset * LIMIT);
        searchPostReq.setResquestBean(__getPostReq);
        searchPostReq.setOnResquestListener(new NetHelper.IRequestListener<SearchPostByTItleRequest.GetPostRes>() {
            @Override
            public void onComplete(SearchPostByTItleRequest.GetPostRes response) {
                int code = response.errorCode;
                if (isRefresh) {
                    refreshPull();
                    postAdapter.removeAll();
                } else {
                    refreshLoad();
                }
                if (code == 0) {
                    if (response.data != null && response.data.size() > 0) {
                        // A full page advances the index and allows load-more; a short page resets
                        // the index and stops paging.
                        if (response.data.size() == LIMIT) {
                            offset++;
                            mListViewPost.setPullLoadEnable(true);
                        } else {
                            offset = 0;
                            mListViewPost.setPullLoadEnable(false);
                        }
                        postAdapter.addAll(response.data);
                    } else if (offset == 0) {
                        offset = 0;
                        showEmpty("搜索无结果=_=!");
                    }
                }
            }

            @Override
            public void onException(VolleyError error) {
                if (isRefresh) refreshPull();
                else refreshLoad();
                // The retry button resets to the first page and reloads as a refresh.
                showErrorNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAll();
                        mListViewPost.onLoading();
                        offset = 0;
                        loadData(true);
                    }
                });
            }
        });

        searchPostReq.excute();
    }

    /**
     * Required by View.OnClickListener. The activity is handed to the adapter as a listener but
     * reacts to no clicks.
     */
    @Override
    public void onClick(View v) {

    }

    public void initView() {
        mListViewPost = (XListView) this.findViewById(R.id.lv_search_game_result);
        mListViewPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the list run one ahead of the adapter, hence position - 1.
                Post item = postAdapter.getItem(position - 1);
                Intent i = new Intent(SearchPostActivity.this, PostContentActivity.class);
                Bundle b = new Bundle();
                // The post id travels to the content screen under "POST_ID".
                b.putString("POST_ID", item.getPost_id());
                i.putExtras(b);
                startActivity(i);
            }
        });
        mListViewPost.setPullLoadEnable(false);
        mListViewPost.setPullRefreshEnable(true);
        // Called before the first load started in onCreate; refreshPull stops the header only when
        // getPullRefreshing() reports it active.
        mListViewPost.pullRefreshing();
        mListViewPost.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                loadData(true);
            }

            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });

        postAdapter = new PostListAdapter(SearchPostActivity.this, postList, SearchPostActivity.this);
        mListViewPost.setAdapter(postAdapter);
    }

    /**
     * Ends load-more only if its footer is active; refreshPull does the same for the header.
     */
    private void refreshLoad() {
        if (mListViewPost.getPullLoading()) mListViewPost.stopLoadMore();
    }

    private void refreshPull() {
        if (mListViewPost.getPullRefreshing()) mListViewPost.stopRefresh();
    }
}
