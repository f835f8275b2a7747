/*
 * Fragment base for a pull-to-refresh list. After creation it puts a material header on the frame
 * and schedules one automatic refresh 100 ms later. It then sets itself as both the frame's
 * handler and the list's scroll listener. onDownBottom runs when the list comes to rest on its
 * last row. onRefreshBegin does nothing here, so a subclass must override it to load data on pull.
 */
package com.miverix.lulu.view.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.tools.DensityUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * Fragment form of PtrPullRefreshListActivity: a ListView inside a PtrFrameLayout that refreshes
 * once on open and calls onDownBottom when scrolling stops at the end.
 */
public abstract class PtrPullRefreshListFragment extends AbsThemeFragment
        implements AbsListView.OnScrollListener, PtrHandler {

    @InjectView(R.id.pull_list)
    protected ListView mListView;
    @InjectView(R.id.material_style_ptr_frame)
    protected PtrFrameLayout mPtrFrameLayout;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        final MaterialHeader header = new MaterialHeader(mContext);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and is as
        // tall as its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtils.dip2px(mContext, 10), 0, DensityUtils.dip2px(mContext, 10));
        // The spinner stays at least 1000 ms even when loading ends sooner, and the header takes
        // 1500 ms to close.
        mPtrFrameLayout.setLoadingMinTime(1000);
        mPtrFrameLayout.setDurationToCloseHeader(1500);
        mPtrFrameLayout.setHeaderView(header);
        // The header is also added as a UI handler, so it follows the pull and refresh states it
        // shows.
        mPtrFrameLayout.addPtrUIHandler(header);
        // Posted with a delay so the frame is laid out before the automatic refresh starts.
        mPtrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrameLayout.autoRefresh(false);
            }
        }, 100);
        mPtrFrameLayout.setPtrHandler(this);
        mListView.setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // An empty list has count 0 and last visible position -1, which also matches, so
        // onDownBottom runs then too.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
            onDownBottom();
        }
    }

    protected abstract void onDownBottom();

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Lets a pull start only when the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
