/*
 * Lists the interests followed by the signed-in member and opens InterestDetailAct for a tapped
 * one. The request is keyed by the member id from GlobalData, and each successful response
 * replaces the whole static mList that the adapter shows. A tap passes the row's id, name and icon
 * through the three public extra keys, which InterestDetailAct reads in getExtra. Pull-to-refresh
 * reruns the request, and a network failure shows a retry view that does the same.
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
import com.miverix.lulu.adapters.InterestListAdapter;
import com.miverix.lulu.imp.InterestBean;
import com.miverix.lulu.ocs_volley.luluRequst.users.InterestPostRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class InterestListAct extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private XListView mListView;
    private InterestListAdapter adapter;
    /**
     * Static list shared by all instances of this activity. The adapter holds this same object, so
     * refilling it and calling notifyDataSetChanged is enough to update the rows.
     */
    private static List<InterestBean> mList = new ArrayList<InterestBean>();

    private int offset = 0;
    private int pageSize = 10;
    /**
     * Extra keys written in onItemClick below and read back by InterestDetailAct, so both screens
     * depend on these exact values.
     */
    public static final String INTEREST_ID = "interest_id";
    public static final String INTEREST_ICON_URL = "interest_icon_url";
    public static final String INTEREST_NAME = "interest_name";


    public InterestListAct() {
        super(R.layout.activity_interest_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack("");
        setTitle("兴趣号");
        initView();
        offset = 0;
    }

    @Override
    public void onResume() {
        // Redraws from the current contents of mList each time the screen comes back.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    public void initView() {
        mListView = (XListView) this.findViewById(R.id.game_center_my_game_list);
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
        // Load-more stays off because every response carries the full list and replaces mList.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.onLoading();

        adapter = new InterestListAdapter(this, mList);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is skipped and row n reads mList.get(n - 1). For example, tapping row
                // 1 opens the first interest.
                if (position != 0) {
                    String game_id = mList.get(position - 1).getGame_id();
                    // The game_log value is what is passed on as the detail screen's icon URL.
                    String game_icon = mList.get(position - 1).getGame_log();
                    String game_name = mList.get(position - 1).getGame_cname();
                    // Only the id is required. A null name or icon reaches the detail screen as a
                    // missing extra, and there it falls back to the default title or an empty icon
                    // URL.
                    if (!TextUtils.isEmpty(game_id)) {
                        Intent intent = new Intent(InterestListAct.this, InterestDetailAct.class);
                        intent.putExtra(INTEREST_ID, game_id);
                        intent.putExtra(INTEREST_NAME, game_name);
                        intent.putExtra(INTEREST_ICON_URL, game_icon);
                        startActivity(intent);
                    }
                }
            }
        });
        initLoad(true);
    }

    public void initLoad(boolean isUpdate) {
        InterestPostRequest request = new InterestPostRequest();
        InterestPostRequest.InterestReq req = new InterestPostRequest.InterestReq();
        // Keys the request to the member id held in GlobalData, so the list reflects whoever is
        // signed in when it is sent.
        req.member_id = GlobalData.getInstance().getMemberId();
        request.setResquestBean(req);
        request.setOnResquestListener(new NetHelper.IRequestListener<InterestPostRequest.InterestRes>() {

            @Override
            public void onComplete(InterestPostRequest.InterestRes response) {
                // Stops a pull-to-refresh indicator before the response is examined, covering both
                // the success and error-code branches.
                refreshPull();
                if (response.errorCode == 0) {
                    if (response.data != null && response.data.size() > 0) {
                        mList.clear();
                        mList.addAll(response.data);
                    } else {
                        // An empty or null data list clears any earlier interests and shows the
                        // "no followed games" message instead.
                        mList.clear();
                        showEmpty("您似乎还没有关注任何游戏！");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-zero errorCode keeps the current list and only toasts the server's
                    // message.
                    Util.showToast(response.errorMessge);
                }
            }

            @Override
            public void onException(VolleyError error) {
                // The retry view reruns the same request after showing the loading state.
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

    private void refreshPull() {
        if (mListView.getPullRefreshing()) {
            mListView.stopRefresh();

        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
