/*
 * Binds MyScoreFragment's views. inject first runs the parent injector for the pull-to-refresh
 * base, then puts the score count TextView into mScoreTv and makes the tips view call Tips() when
 * clicked. reset undoes the parent binding and clears mScoreTv.
 */
package com.miverix.lulu.view.main.mine.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;

public class MyScoreFragment$$ViewInjector implements ButterKnife.Injector<MyScoreFragment> {
    @Override public void inject(ButterKnife.Finder finder, final MyScoreFragment target, Object source) {

        new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
        View view;
        // findRequiredView fails when the id is missing from the inflated view, and the
        // description string names the member in that failure.
        view = finder.findRequiredView(source, R.id.aty_My_Score_Count_Tv, "field 'mScoreTv'");
        target.mScoreTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_Score_Tips_Tv, "method 'Tips'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous one is handled,
        // so a quick double tap opens the FAQ once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Tips();
            }
        });
    }

    @Override public void reset(MyScoreFragment target) {
        new AbsPullRefreshFragment$$ViewInjector().reset(target);
        target.mScoreTv = null;
    }
}
