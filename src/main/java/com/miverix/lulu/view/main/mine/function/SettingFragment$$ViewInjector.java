/*
 * Binds click handlers for SettingFragment's layout at injection time. It finds each row by id in
 * the source view and attaches a debounced listener that forwards the click to the fragment. The
 * ids used here must match the @OnClick ids declared on SettingFragment.
 */
package com.miverix.lulu.view.main.mine.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

/**
 * Sends the three setting rows to openSetting, which tells them apart by view id, and the log-out
 * row to logout.
 */
public class SettingFragment$$ViewInjector implements ButterKnife.Injector<SettingFragment> {

    @Override public void inject(final ButterKnife.Finder finder, final SettingFragment target, Object source) {
        View view;
        // findRequiredView fails with this description if the layout lacks the id, so removing a
        // row from the layout also means removing its binding here.
        view = finder.findRequiredView(source, R.id.lv_setting_account_safety, "method 'openSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSetting(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_setting_private, "method 'openSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSetting(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_setting_sound_ball, "method 'openSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSetting(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_setting_logout, "method 'logout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logout();
            }
        });
    }

    /**
     * Nothing to clear, because only listeners are bound and no fields are set.
     */
    @Override public void reset(SettingFragment target) {
    }
}
