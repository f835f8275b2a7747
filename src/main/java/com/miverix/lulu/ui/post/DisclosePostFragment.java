/*
 * Shows a paged, pull-to-refresh list of posts together with hall links, plus a floating button
 * that opens post creation. Every load first fetches hall links using the type and sub_type from
 * the fragment arguments, then chains into GetTipOffPost for a page of posts. A refresh resets the
 * page counter and rebuilds the list, while load-more appends to it. An "action.game_post"
 * broadcast runs a full refresh, and "update_post_list" reloads posts without refetching hall
 * links. Without arguments the fragment shows its empty state and registers neither receiver.
 */
package com.miverix.lulu.ui.post;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.HotPostListAdapter;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetBurstRequest;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallLinkRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.receiver.PostListUpdateReceiver;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.widget.FloatingActionButton;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class DisclosePostFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public static final String SUB_TYPE = "sub_type";
    public static final String TYPE = "type";

    private XListView mListView;
    /**
     * Posts per request; a page shorter than this disables load-more.
     */
    private int pageSize = 30;
    /**
     * Page counter, not an item index. The request offset is offset times pageSize, so after two
     * full pages it is 2 and the next request starts at item 60.
     */
    private int offset = 0;
    private List<Post> postList = new ArrayList<>();
    /**
     * Filled by GetHallLink and handed to the adapter in initView.
     */
    private List<HallLink> hallLinkList = new ArrayList<>();
    private HotPostListAdapter mAdapter;
    private FloatingActionButton fab;
    private int subType;
    private int type;
    private IntentFilter filter;
    private BroadcastReceiver mPostListReceiver;

    public DisclosePostFragment() {
        super(R.layout.fragment_disclose_post);
    }

    private void refresh() {
        if (mListView != null) {
            // Shows the loading indicator before the reload starts.
            mListView.onLoading();
        }
        offset = 0;
        GetHallLink(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle data = getArguments();
        if (data == null) {
            showEmpty();
        } else {
            subType = data.getInt(SUB_TYPE);
            type = data.getInt(TYPE);
            initView();
            filter = new IntentFilter();
            filter.addAction("action.game_post");
            getActivity().registerReceiver(innerBroadcastReceiver, filter);
            GetHallLink(true);
            registPostListReceiver();
        }
    }

    /**
     * 注册广播（发帖，删除，举报后，更新帖子列表）
     */
    private void registPostListReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_post_list");
        PostListUpdateReceiver.UpdateCallback callback = new PostListUpdateReceiver.UpdateCallback() {
            @Override
            public void onUpdate() {
                // Resets paging and reloads only posts; hallLinkList keeps its current contents.
                offset = 0;
                GetTipOffPost(true);
            }
        };
        mPostListReceiver = new PostListUpdateReceiver(callback);
        getActivity().registerReceiver(mPostListReceiver, intentFilter);
    }

    private void initView() {
        mListView = (XListView) getView().findViewById(android.R.id.list);
        mListView.setEmptyView(null);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        mListView.onLoading();
        mAdapter = new HotPostListAdapter(getActivity(), postList, hallLinkList);
        mListView.setAdapter(mAdapter);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                // Load-more also refetches hall links, because GetHallLink always chains into
                // GetTipOffPost for the next page.
                GetHallLink(false);
            }

            @Override
            public void onRefresh() {
                offset = 0;
                GetHallLink(true);
            }
        });
        mListView.setOnItemClickListener(this);
        /*floatButton*/
        fab = (FloatingActionButton) getView().findViewById(R.id.floatButton);
        fab.attachToListView(mListView, FloatingActionButton.ShowType.always);
        fab.setShadow(false);
        fab.setColorNormal(0);
        fab.setColorPressed(0);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PostCreateActivity.class);
                Bundle args = new Bundle();
                // The create screen receives POST_TYPE 2.
                args.putInt("POST_TYPE", 2);
                intent.putExtras(args);
                startActivity(intent);
            }
        });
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list header is at position 0, hence the minus one. After a refresh, adapter index 0
        // holds the blank Post added in GetTipOffPost.
        Post post = mAdapter.getItem(position - 1);
        Intent intent = new Intent(getActivity(), PostContentActivity.class);
        Bundle args = new Bundle();
        args.putString("POST_ID", post.getPost_id());
        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * 获取 圈子.二级圈子
     */
    public void GetHallLink(final boolean isUpdate) {
        GetHallLinkRequest getHallLink = new GetHallLinkRequest();
        GetHallLinkRequest.GetHallReq getInfoReq = new GetHallLinkRequest.GetHallReq();
        getInfoReq.type = type;
        getInfoReq.sub_type = String.valueOf(subType);
        getHallLink.setResquestBean(getInfoReq);
        getHallLink.setOnResquestListener(new NetHelper.IRequestListener<GetHallLinkRequest.GetHallRes>() {
            @Override
            public void onComplete(GetHallLinkRequest.GetHallRes response) {
                // Cleared before the result is checked, so a non-zero error code or empty data
                // leaves no hall links. The post request follows either way.
                hallLinkList.clear();

                if (response.errorCode == 0) {
                    if (response.data != null && response.data.size() > 0) {
                        hallLinkList.addAll(response.data);
                    }
                }
                GetTipOffPost(isUpdate);
            }

            @Override
            public void onException(VolleyError error) {
                // A network failure here stops the chain, so no posts are requested. The retry
                // button reruns this method with the same isUpdate.
                refreshPull();
                hideAll();
                showErrorNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAll();
                        mListView.onLoading();
                        GetHallLink(isUpdate);
                    }
                });
            }
        });
        getHallLink.excute();
    }

    /**
     *请求帖子数据
     */

    public void GetTipOffPost(final boolean isUpdate) {
        GetBurstRequest getHallLink = new GetBurstRequest();
        GetBurstRequest.GetBurstReq getInfoReq = new GetBurstRequest.GetBurstReq();
        getInfoReq.limit = pageSize;
        // For example, offset 1 and pageSize 30 ask for 30 posts starting at item 30.
        getInfoReq.offset = (offset) * pageSize;
        getHallLink.setResquestBean(getInfoReq);
        getHallLink.setOnResquestListener(new NetHelper.IRequestListener<GetBurstRequest.GetBurstRes>() {
            @Override
            public void onComplete(GetBurstRequest.GetBurstRes response) {
                // On refresh the adapter list is emptied and a blank Post is placed first, so the
                // new page is appended after it.
                if (isUpdate) {
                    offset = 0;
                    mAdapter.list.clear();
                    mAdapter.add(new Post());
                }

                if (response.data != null) {
                    mAdapter.addAll(response.data);
                    // A short page, such as 12 of 30, means no more data. A full page advances
                    // offset so the next load-more fetches the following page.
                    if (response.data.size() < pageSize) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        offset++;
                        mListView.setPullLoadEnable(true);
                    }
                } else {
                    // Null data disables load-more without changing offset.
                    mListView.setPullLoadEnable(false);
                }
                if (isUpdate) {
                    refreshPull();
                } else {
                    refreshLoad();
                }
            }

            @Override
            public void onException(VolleyError error) {
                // Both the header and the footer are stopped because this request serves both
                // refresh and load-more. The retry always does a full refresh.
                refreshPull();
                refreshLoad();
                hideAll();
                showErrorNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAll();
                        refresh();
                    }
                });
            }
        });
        getHallLink.excute();
    }

    /**
     * 发帖后广播
     */
    private BroadcastReceiver innerBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新ListView
            refresh();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 没有参数时广播未注册
        if (mPostListReceiver != null) {
            // Both receivers are registered together in onActivityCreated, so checking one covers
            // both.
            getActivity().unregisterReceiver(innerBroadcastReceiver);
            getActivity().unregisterReceiver(mPostListReceiver);
        }
    }

}
