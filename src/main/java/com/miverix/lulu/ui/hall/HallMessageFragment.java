/*
 * Shows a pull-to-refresh, paged list of hall posts topped by link buttons, for the type and
 * subType passed in the fragment arguments. onActivityCreated reads the arguments, builds the list
 * in initView and calls GetHallLink. GetHallLink fills hallLinkList and then always chains into
 * GetHallPost, which pages through posts using the offset field as a page counter. hallList and
 * hallLinkList are the same instances the adapter holds, so both request callbacks change them in
 * place and then notify the adapter. A pull refresh resets offset and restarts the chain from the
 * links; load-more calls GetHallPost alone.
 */
package com.miverix.lulu.ui.hall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.HallPostAdapter;
import com.miverix.lulu.adapters.ScrollAdapter;
import com.miverix.lulu.entities.Hall;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallLinkRequest;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallPostRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.util.HallUtils;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.FloatingActionButton;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 热点频道
 */
public class HallMessageFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Argument keys read in onActivityCreated; if the fragment has no arguments at all, only the
     * empty view is shown and no request is made.
     */
    public static final String SUB_TYPE = "sub_type";
    public static final String TYPE = "type";
    /**
     * Values a caller can store under TYPE; the received value is sent unchanged as the link
     * request's type.
     */
    public static final int TYPE_BEST = 1280;
    /**
     * 最热
     */
    public static final int TYPE_HOT = 1281;
    public static final int TYPE_COLLEAGE = 1282;

    /**
     * 每次加载的数量
     */
    private final int LIMIT = 4;
    /**
     * 加载更多的offset
     */
    private int offset = 0;

    private XListView mListView;
    private FloatingActionButton fab;
    private FloatingActionButton mBtnSpringActivity;

    /**
     * Built over the same hallList and hallLinkList objects, so those lists must be changed in
     * place and followed by notifyDataSetChanged.
     */
    private ScrollAdapter<?> mAdapter;
    /**
     * Read from the arguments and sent as the link request's type; subType goes to the same
     * request as a string.
     */
    private int type;
    /**
     * 频道
     */
    private int subType;

    /**
     * 热点频道消息 data bean
     */
    private List<Hall> hallList = new ArrayList<Hall>();
    /**
     * 热点频道消息 head button
     */
    private List<HallLink> hallLinkList = new ArrayList<HallLink>();

    /**
     * The layout id is handed to BaseFragment.
     */
    public HallMessageFragment() {
        super(R.layout.fragment_hallmessage);
    }

    /**
     * Needs getView() to be non-null, which holds because it is only called from
     * onActivityCreated.
     */
    private void initView() {
        mListView = (XListView) getView().findViewById(android.R.id.list);
        mListView.setEmptyView(null);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        // Puts the list into its loading state before the first request returns.
        mListView.onLoading();
        mAdapter = new HallPostAdapter(getActivity(), hallList, hallLinkList);
        mListView.setAdapter(mAdapter);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Resetting offset makes the next GetHallPost treat its result as the first page
                // and replace hallList instead of appending.
                offset = 0;
                GetHallLink();
            }

            @Override
            public void onLoadMore() {
                // Uses the current offset, which already points at the next unloaded page.
                GetHallPost();
            }
        });

        mListView.setOnItemClickListener(this);

        fab = (FloatingActionButton) getView().findViewById(R.id.floatButton);
        // The button shows or hides itself as the list scrolls.
        fab.attachToListView(mListView, FloatingActionButton.ShowType.auto);
        fab.setShadow(false);
        fab.setColorNormal(Color.TRANSPARENT);
        fab.setColorPressed(Color.TRANSPARENT);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.smoothScrollToPosition(0);
            }
        });

        mBtnSpringActivity = (FloatingActionButton) getView().findViewById(R.id.btn_spring_activity);
        // 活动按钮只在这段时间内显示（秒）
        if (DateUtils.isInRange(System.currentTimeMillis() / 1000, 1424188800L, 1424793599L)) {
            mBtnSpringActivity.setVisibility(View.VISIBLE);
        } else {
            mBtnSpringActivity.setVisibility(View.GONE);
        }
        mBtnSpringActivity.setShadow(false);
        mBtnSpringActivity.setColorNormal(Color.TRANSPARENT);
        mBtnSpringActivity.setColorPressed(Color.TRANSPARENT);

        mBtnSpringActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.Activity(getActivity());
            }
        });
    }

    /**
     * 结束加载更多
     */
    private void refreshLoad() {
        // Stops the load-more indicator only when one is running.
        if (mListView.getPullLoading()) {
            mListView.stopLoadMore();
        }
    }

    /**
     * 结束下拉刷新
     */
    private void refreshPull() {
        if (mListView.getPullRefreshing()) {
            mListView.stopRefresh();
        }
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

            // initView must run before GetHallLink, because the request callbacks use mListView
            // and mAdapter.
            initView();
            GetHallLink();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An id of 0 is treated as a header or footer row and opens nothing.
        if (id == 0) {
            // footer or header's position
            return;
        } else {
            // list view item position
            Hall hall = (Hall) parent.getItemAtPosition(position);
            HallUtils.getInstance().jumpToActivity(getActivity(), hall);
        }
    }

    /**
     * Whatever the errorCode, a completed response replaces hallLinkList and then calls
     * GetHallPost, so the links always load before the posts.
     */
    public void GetHallLink() {
        GetHallLinkRequest getHallLink = new GetHallLinkRequest();
        GetHallLinkRequest.GetHallReq getInfoReq = new GetHallLinkRequest.GetHallReq();
        getInfoReq.type = type;
        getInfoReq.sub_type = String.valueOf(subType);
        getHallLink.setResquestBean(getInfoReq);
        getHallLink.setOnResquestListener(new NetHelper.IRequestListener<GetHallLinkRequest.GetHallRes>() {

            @Override
            public void onComplete(GetHallLinkRequest.GetHallRes response) {
                // Clearing before the check leaves the list empty, not stale, when errorCode is
                // non-zero or data is empty.
                hallLinkList.clear();
                if (response.errorCode == 0 && response.data != null && response.data.size() > 0) {
                    hallLinkList.addAll(response.data);
                }
                GetHallPost();
            }

            @Override
            public void onException(VolleyError error) {
                // On a network error only the pull-refresh indicator is stopped; the retry clears
                // the error view and restarts the whole chain from the links.
                refreshPull();
                showErrorNetWork(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        hideAll();
                        mListView.onLoading();
                        GetHallLink();
                    }
                });
            }
        });
        getHallLink.excute();
    }

    /**
     * offset counts loaded pages, so the item offset sent is offset * LIMIT; for example, offset 2
     * sends limit "4" and offset "8".
     */
    public void GetHallPost() {
        GetHallPostRequest getHallLink = new GetHallPostRequest();
        GetHallPostRequest.GetModelReq getInfoReq = new GetHallPostRequest.GetModelReq();
        getInfoReq.limit = LIMIT + "";
        getInfoReq.offset = offset * LIMIT + "";
        getHallLink.setResquestBean(getInfoReq);
        getHallLink.setOnResquestListener(new NetHelper.IRequestListener<GetHallPostRequest.GetModelRes>() {
            @Override
            public void onComplete(GetHallPostRequest.GetModelRes response) {

                // On the first page the list is cleared and an empty Hall is put at index 0 as a
                // placeholder row, so hallList always holds one entry more than the loaded posts;
                // load-more is also re-enabled here.
                if (offset == 0 && hallList != null) {
                    mListView.setPullLoadEnable(true);
                    hallList.clear();
                    hallList.add(new Hall());
                }

                if (response.errorCode == 0) {
                    if (response != null && response.data != null && response.data.size() > 0) {
                        hallList.addAll(response.data);
                        // offset only advances when a page has data, so an empty or failed page is
                        // asked for again on the next load.
                        offset++;
                        // With LIMIT 4, a page of 1 or 2 items disables load-more, while a page of
                        // 3 leaves it enabled.
                        if (response.data.size() < 3) {
                            mListView.setPullLoadEnable(false);
                        }
                    } else {
                        // An empty first page keeps load-more enabled; an empty later page
                        // disables it.
                        if (offset != 0) {
                            mListView.setPullLoadEnable(false);
                        }
                    }
                } else {
                    if (offset != 0) {
                        mListView.setPullLoadEnable(false);
                    }
                }

                // Called once, after every change to hallList has been made.
                mAdapter.notifyDataSetChanged();

                // Both indicators are stopped because this call may come from either a pull
                // refresh or a load-more.
                refreshPull();
                refreshLoad();
            }

            @Override
            public void onException(VolleyError error) {
                refreshPull();
                refreshLoad();
                // offset is not reset here, so the retried chain asks again for the same post
                // page.
                showErrorNetWork(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        hideAll();
                        mListView.onLoading();
                        GetHallLink();
                    }
                });

            }
        });
        getHallLink.excute();
    }

}
