package com.miverix.lulu.view.base;

import android.view.View;

import butterknife.ButterKnife;

import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.miverix.lulu.R;

public class AbsPullRefreshFragment$$ViewInjector {
    /**
     * findRequiredView fails if pull_refresh_list is absent, so every subclass layout must contain
     * it.
     */
    public static void inject(ButterKnife.Finder finder, final AbsPullRefreshFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mListView'");
        target.mListView = (LLRefreshListView) view;
    }

    /**
     * Drops the list reference when the views are reset.
     */
    public static void reset(AbsPullRefreshFragment target) {
        target.mListView = null;
    }
}
