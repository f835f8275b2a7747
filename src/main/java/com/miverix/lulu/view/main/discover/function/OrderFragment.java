/*
 * Shows one society ranking as a pull-to-refresh list, with the ranking chosen by the order value
 * that getInstance stores in the fragment arguments. afterCreate shows the loading page, then
 * initData reads that order and attaches the adapter, then onRefresh asks for page 1. A pull down
 * replaces the list with page 1, and a pull up appends the base class's current page once it is
 * past 1. Both go through getSocietyOrderRemote, whose callback hides the loading page and ends
 * the refresh on success and on failure. Tapping a row either returns to the current society or
 * opens that society's detail screen.
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.SocietyOrderAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SocietyOrderModel;
import com.miverix.lulu.event.TaskEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.discover.adapter.SocietyOrderAdapter;
import com.miverix.lulu.view.main.sociaty.SociatyAfterFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends AbsPullRefreshFragment implements AdapterView.OnItemClickListener {
    private static final String ARGS_INT_ORDER_BY = "ARGS_INT_ORDER_BY";

    private Logger logger = Logger.getLogger(OrderFragment.class);
    private SocietyOrderAdapter orderAdapter;
    private List<SocietyOrderModel> modelList;
    private int orderBy;

    /**
     * The order value travels in the arguments so initData can read it back with getArguments();
     * SocietyOrdersFragment creates one instance each for 0, 1 and 2.
     */
    public static OrderFragment getInstance(int orderby) {
        OrderFragment    societyOrderFragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_INT_ORDER_BY, orderby);
        societyOrderFragment.setArguments(args);
        return societyOrderFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_society_order;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page comes from the base class, and only a value above 1 sends a request, so the first
        // page is only ever loaded by onRefresh.
        if(page > 1){
            getSocietyOrderRemote(page,orderBy,true);
        }
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        showPageLoading();
        // initData has to run before onRefresh, because the request reads orderBy and its callback
        // writes into orderAdapter, and both are set in initData.
        initData();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Page 1 with isMore false makes the callback reset the adapter rather than append to it,
        // so a pull down never leaves old rows in place.
        getSocietyOrderRemote(1, orderBy, false);
    }

    private void initData() {
        modelList = new ArrayList<>();
        orderBy = getArguments().getInt(ARGS_INT_ORDER_BY);

        orderAdapter = new SocietyOrderAdapter(getActivity(), modelList);
        mListView.setAdapter(orderAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Asks for 30 rows at a time. isMore picks between appending and replacing the adapter
     * contents, and only a non-null reply that reports success changes the list or the next URL.
     */
    private void getSocietyOrderRemote(int page, int orderBy, final boolean isMore) {
        SocietyOrderAction societyOrderAction = new SocietyOrderAction(page, 30, orderBy);
        postAction(societyOrderAction, new RequestCallback<BaseListData<SocietyOrderModel>>() {
            @Override
            public void onSuccess(BaseListData<SocietyOrderModel> membersBaseListData) {
                if (membersBaseListData != null && membersBaseListData.isSuccess()) {
                    if (isMore) {
                        orderAdapter.addAll(membersBaseListData.getList());
                    } else {
                        orderAdapter.reset(membersBaseListData.getList());
                    }
                    setMoreUrl(membersBaseListData.getMoreUrl());
                }
                // This runs whether or not the data was usable, so the refresh indicator and the
                // loading page always close once a reply arrives.
                mListView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hidePage();
                logger.e(errorType.getMessage());
                mListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position runs one ahead of the adapter index, so tapping the first data row gives
        // position 1 and adapter item 0.
        SocietyOrderModel societyModel = orderAdapter.getItem(position - 1);
        // When the row is the society held in DragonApp, the screen closes and a TaskEvent is
        // posted instead of opening a detail page.
        if(societyModel.getSociaty_id() == DragonApp.INSTANCE.getSociatyId()){
            getActivity().finish();
            EventBus.getDefault().post(new TaskEvent());
        }else {
            // TitleBarActivity receives the fragment class to show under "targetClass" and the
            // society id under "sociaty_id".
            Bundle bundle = new BundleWidth()
                    .with("targetClass", SociatyAfterFragment.class)
                    .with("sociaty_id", societyModel.getSociaty_id())
                    .get();
            JumpToActivity.jumpTo(getActivity(), TitleBarActivity.class, bundle);
        }
    }
}
