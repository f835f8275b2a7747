/*
 * Shows the items posted under one interest and opens a tapped item's link in PushWebAct. onCreate
 * reads the interest id, icon URL and title from the extras that InterestListAct puts on the
 * intent, then initView wires the list and sends the first request. Each successful response
 * replaces the whole contents of the static mList, which the adapter displays directly. A network
 * failure shows a retry view that sends the same request again. The extras must be read before
 * initView, because the adapter takes the icon URL and the request takes the id.
 */
package com.miverix.lulu.ui.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.InterestDeAdapter;
import com.miverix.lulu.imp.InterestDetailBean;
import com.miverix.lulu.ocs_volley.luluRequst.users.InterestDetailReques;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class InterestDetailAct extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private XListView mListView;
    private InterestDeAdapter adapter;

    /**
     * Static, so one list object is shared by every instance of this activity. The adapter wraps
     * this same object, so clear/addAll followed by notifyDataSetChanged updates the screen
     * without building a new adapter.
     */
    private static List<InterestDetailBean> mList = new ArrayList<InterestDetailBean>();

    private int offset = 0;
    private int pageSize = 30;
    private String game_id;
    private String game_icon_url;


    public InterestDetailAct() {
        super(R.layout.activity_interest_detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack("");
        // Must run before initView, which passes game_icon_url to the adapter and game_id to the
        // first request.
        getExtra();
        initView();
        offset = 0;
    }

    @Override
    public void onResume() {
        // Redraws the rows from whatever mList holds when the screen returns to the foreground.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }


    public void getExtra() {
        // A missing extra becomes an empty id or icon URL, and a missing name gives the default
        // title.
        if (getIntent().getStringExtra(InterestListAct.INTEREST_ID) != null) {
            game_id = getIntent().getStringExtra(InterestListAct.INTEREST_ID);
        } else {
            game_id = "";
        }
        if (getIntent().getStringExtra(InterestListAct.INTEREST_ICON_URL) != null) {
            game_icon_url = getIntent().getStringExtra(InterestListAct.INTEREST_ICON_URL);
        } else {
            game_icon_url = "";
        }
        if (getIntent().getStringExtra(InterestListAct.INTEREST_NAME) != null) {
            setTitle(getIntent().getStringExtra(InterestListAct.INTEREST_NAME));
        } else {
            setTitle("兴趣号");
        }
    }

    public void initView() {
        mListView = (XListView) this.findViewById(R.id.game_news_list);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                initLoad(true);
            }

            @Override
            public void onLoadMore() {
                initLoad(false);
            }

        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
        // Only pull-to-refresh is enabled because each response replaces the list instead of
        // appending a page.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.onLoading();

        // The adapter is given the single icon URL for this interest along with the shared list.
        adapter = new InterestDeAdapter(this, mList, game_icon_url);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Row 0 is never treated as data, so each later row maps to index position - 1.
                // For example, tapping row 3 opens mList.get(2).
                if (position != 0) {
                    String url = mList.get(position - 1).getUrl();
                    String title = mList.get(position - 1).getTitle();
                    // Items without a URL do nothing when tapped.
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(InterestDetailAct.this, PushWebAct.class);
                        intent.putExtra("url", url);
                        intent.putExtra("notice_title", title);
                        startActivity(intent);
                    }
                }
            }
        });
        // Starts the first fetch only after the adapter is attached, so the result has a view to
        // land in.
        initLoad(true);
    }

    /**
     * Sends one request keyed by game_id for the full item list. The listener below either fills
     * mList, shows the empty state, toasts the server error, or offers a retry.
     */
    public void initLoad(boolean isUpdate) {
        InterestDetailReques request = new InterestDetailReques();
        InterestDetailReques.InterestDetailReq req = new InterestDetailReques.InterestDetailReq();
        req.game_id = game_id;
        request.setResquestBean(req);
        request.setOnResquestListener(new NetHelper.IRequestListener<InterestDetailReques.InterestDetailRes>() {

            @Override
            public void onComplete(InterestDetailReques.InterestDetailRes response) {
                // Ends a running pull-to-refresh before the result is checked, so the indicator
                // stops for both success and server-side errors.
                refreshPull();
                // errorCode 0 is success. Any other code leaves mList untouched and only shows the
                // server's message.
                if (response.errorCode == 0) {
                    if (response.data != null && response.data.size() > 0) {
                        mList.clear();
                        mList.addAll(response.data);
                    } else {
                        // An empty result clears the earlier items in mList and shows the
                        // empty message.
                        mList.clear();
                        showEmpty("暂时没有相关消息！");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Util.showToast(response.errorMessge);
                }
            }

            @Override
            public void onException(VolleyError error) {
                // On a transport failure the retry view's click shows the loading state and sends
                // a fresh request.
                showErrorNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        initLoad(true);

                    }
                });
            }
        });
        request.excute();
    }


    private void refreshLoad() {
        if (mListView.getPullLoading()) {
            mListView.stopLoadMore();
        }
    }

    /**
     * Calls stopRefresh only while a pull-to-refresh is actually in progress.
     */
    private void refreshPull() {
        if (mListView.getPullRefreshing()) {
            mListView.stopRefresh();

        }
    }

    @Override
    public void onClick(View v) {
        // Any click delivered to this listener closes the screen.
        finish();
    }
}
