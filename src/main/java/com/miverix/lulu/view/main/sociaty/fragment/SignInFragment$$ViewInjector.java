/*
 * Binds SignInFragment's views from a ButterKnife finder. inject looks up each required view by
 * id, casts it into the matching fragment field, and attaches debounced click listeners that call
 * setTipMeListen and sociatySignClose. reset nulls the four view fields; the close icon is bound
 * only to a method, so there is no field for it to clear.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

/**
 * Desc: ButterKnife辅助类
 */
public class SignInFragment$$ViewInjector implements ButterKnife.Injector<SignInFragment> {
    @Override public void inject(ButterKnife.Finder finder, final SignInFragment target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field or method in that error.
        view = finder.findRequiredView(source, R.id.tv_today, "field 'mToday'");
        target.mToday = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_last_day, "field 'mLastDay'");
        target.mLastDay = (TextView) view;
        view = finder.findRequiredView(source, R.id.cb_notice_sign, "field 'mTipsCb' and method 'setTipMeListen'");
        target.mTipsCb = (CheckBox) view;
        // The same checkbox view is both stored in mTipsCb and used as the click source for
        // setTipMeListen.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.setTipMeListen();
                    }
                });
        view = finder.findRequiredView(source, R.id.view_calendar_page, "field 'mCalendarPage'");
        target.mCalendarPage = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_sign_close, "method 'sociatySignClose'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.sociatySignClose();
                    }
                });
    }

    /**
     * Only fields are cleared here; the click listeners stay attached to the views themselves.
     */
    @Override public void reset(SignInFragment target) {
        target.mToday = null;
        target.mLastDay = null;
        target.mTipsCb = null;
        target.mCalendarPage = null;
    }
}
