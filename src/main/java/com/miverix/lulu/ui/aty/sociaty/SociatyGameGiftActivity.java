/*
 * Declares a recycler list screen in refresh-and-load-more mode whose layout id is 0, whose layout
 * manager and adapter are null, and whose loadData and loadMore do nothing.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.support.v7.widget.RecyclerView;

import com.miverix.lulu.ui.adapters.GiftAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;

public class SociatyGameGiftActivity extends BaseRecyclerViewActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // createAdapter hands the base class the null that getAdapter returns.
        return getAdapter();
    }

    protected GiftAdapter getAdapter() {
        return null;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void loadMore(int nextPage, int itemCount, int lastVisibleItem) {

    }

}
