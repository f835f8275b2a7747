/*
 * Wires SociatyPhotoAuditFrg's views through ButterKnife. The parent grid injector binds its views
 * first; then the two bottom buttons and the bar are stored in the fragment's fields. Both button
 * clicks go to the fragment's OnClick with the clicked view, which tells them apart by id. reset
 * clears the three fields after clearing the parent's.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class SociatyPhotoAuditFrg$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoAuditFrg> {
    @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoAuditFrg target, Object source) {
        new com.miverix.lulu.view.base.AbsPullRefreshGridFragment$$ViewInjector().inject(finder, target, source);
        View view;
        // Each required lookup fails with the quoted description if the layout lacks that id, so
        // tv_left, tv_right and lay must stay in the layout.
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'OnClick'");
        target.tvLeft = (android.widget.TextView) view;
        // Debounced, so several taps in quick succession don't each start an audit request.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.OnClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
        target.tvRight = (android.widget.TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.OnClick(p0);
                    }
                });
        target.lay = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.lay, "field 'lay'");
    }

    @Override public void reset(com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoAuditFrg target) {
        new com.miverix.lulu.view.base.AbsPullRefreshGridFragment$$ViewInjector().reset(target);
        target.tvLeft = null;
        target.tvRight = null;
        target.lay = null;
    }
}
