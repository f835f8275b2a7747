/*
 * Shows a pull-to-refresh list of games that have hall gifts, fetched page by page through
 * GetHallGiftGameRequest and shown through GiftGameAdapter. The first load runs once the activity
 * is created. Pull-down resets the page counter and reloads, and pull-up fetches the next page.
 * Each response stops the active pull indicator, then replaces or extends the list, and load-more
 * stays on only while a full page comes back. Tapping a game with a non-zero gift count opens
 * GameGiftsActivity with that game attached.
 */
package com.miverix.lulu.ui.gift;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GiftGameAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallGiftGameRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class HotPublishFragment extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView mListView;
    private GiftGameAdapter mAdapter;
    private List<Game> mGames;

    public HotPublishFragment() {
        super(R.layout.activity_hall_hot_gift);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        loadData(true);
    }

    private void initView() {
        mGames = new ArrayList<Game>();
        mAdapter = new GiftGameAdapter(getActivity(), mGames);
        mListView = (XListView) getActivity().findViewById(android.R.id.list);
        mListView.setAdapter(mAdapter);
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setOnItemClickListener(this);
        mListView.setXListViewListener(this);
        mListView.onLoading();
    }

    private final int LIMIT = 20;
    /**
     * Zero-based page index, not an item count; loadData multiplies it by LIMIT.
     */
    private int offset = 0;

    private void loadData(final boolean isRefresh) {
        GetHallGiftGameRequest request = new GetHallGiftGameRequest();
        GetHallGiftGameRequest.GetHallGiftGameReq req = new GetHallGiftGameRequest.GetHallGiftGameReq();
        req.limit = LIMIT;
        // For example, offset 2 requests a batch of 20 starting at item 40.
        req.offset = offset * LIMIT;
        request.setResquestBean(req);
        request.setOnResquestListener(new NetHelper.IRequestListener<GetHallGiftGameRequest.GetHallGiftGameRes>() {

            @Override
            public void onComplete(GetHallGiftGameRequest.GetHallGiftGameRes response) {
                // The indicator that started this request is stopped before the error code is
                // checked, so it also stops when the server reports an error.
                if (isRefresh)
                    refreshPull();
                else
                    refreshLoad();
                if (response.errorCode == 0) {
                    if (isRefresh)
                        HotPublishFragment.this.mAdapter.removeAll();
                    if (null != response.data && response.data.size() > 0) {
                        // A page of 20 or more counts as full, so the next pull-up asks for the
                        // following page. A shorter page marks the end, so the index resets and
                        // pull-up is turned off.
                        if (response.data.size() > LIMIT - 1) {
                            offset++;
                            HotPublishFragment.this.mListView.setPullLoadEnable(true);
                        } else {
                            offset = 0;
                            HotPublishFragment.this.mListView.setPullLoadEnable(false);
                        }
                        HotPublishFragment.this.mAdapter.addAll(response.data);
                    } else {
                        // No data on the first page shows the empty message; no data on a later
                        // page only ends paging.
                        if (offset == 0)
                            showEmpty("礼包正在上架，敬请期待！");
                        else {
                            HotPublishFragment.this.mListView.setPullLoadEnable(false);
                            offset = 0;
                        }
                    }
                } else {
                    ShowToast(response.errorMessge);
                }
            }

            @Override
            public void onException(VolleyError exception) {
                // A network failure stops both indicators. Retry shows the loading
                // state and reloads with refresh semantics.
                refreshPull();
                refreshLoad();
                showErrorNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideAll();
                        mListView.onLoading();
                        offset = 0;
                        loadData(true);
                    }
                });
            }
        });
        request.excute();
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 0 and loads with replace semantics.
        offset = 0;
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    private void refreshLoad() {
        // Stops load-more only when one is in progress; refreshPull does the same for pull-down.
        if (this.mListView.getPullLoading())
            this.mListView.stopLoadMore();
    }

    private void refreshPull() {
        if (this.mListView.getPullRefreshing())
            this.mListView.stopRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null == mGames || mGames.size() <= 0)
            return;
        // List positions run one ahead of mGames indexes, so position 1 reads the first game.
        Game game = mGames.get(position - 1);

        // A game whose gift count is empty or "0" opens nothing.
        if (!TextUtils.isEmpty(game.getGift_count())&&!game.getGift_count().equals("0")) {
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putString("guildType", "hall");
            extras.putSerializable("gameInfo", game);
            intent.setClass(getActivity(), GameGiftsActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }
}
