/*
 * Wires AccountSafetyFragment's views. It finds the WeChat, QQ and Weibo bind TextViews and stores
 * them in the target's fields. It routes clicks on those views and on the phone and password rows
 * to the target's handler methods. reset clears the stored fields again.
 */
package com.miverix.lulu.view.main.mine.function.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class AccountSafetyFragment$$ViewInjector implements ButterKnife.Injector<AccountSafetyFragment> {

    /**
     * Each lookup passes a string naming the field and method, so a missing view fails with a
     * message that points at them. Each click goes through DebouncingOnClickListener, so a rapid
     * double tap reaches the target method only once.
     */
    @Override public void inject(final ButterKnife.Finder finder, final AccountSafetyFragment target, Object source) {

        View view ;
        view = finder.findRequiredView(source, R.id.wx_bind_tv, "field 'wxBindTv' and method 'BindWeixin'");
        target.wxBindTv = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BindWeixin(v);
            }
        });

        view = finder.findRequiredView(source, R.id.qq_bind_tv, "field 'qqBindTv' and method 'BindQQ'");
        target.qqBindTv = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BindQQ(v);
            }
        });

        view = finder.findRequiredView(source, R.id.sina_bind_tv, "field 'sinaBindTv' and method 'BindSina'");
        target.sinaBindTv = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BindSina(v);
            }
        });

        // The phone and password rows get only a click binding and no field. Both call updateInfo,
        // which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.aty_Account_Safety_Change_Phone, "method 'updateInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateInfo(v);
            }
        });

        view = finder.findRequiredView(source, R.id.aty_Account_Safety_Change_Pwd_Ll, "method 'updateInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateInfo(v);
            }
        });
    }

    /**
     * Only the three stored fields are nulled here; the click listeners stay attached to their
     * views.
     */
    @Override public void reset(AccountSafetyFragment target) {

        target.wxBindTv = null;
        target.qqBindTv = null;
        target.sinaBindTv = null;

    }
}
