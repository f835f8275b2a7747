/*
 * Binds six view fields of a FindPwdActivity by R.id and routes clicks on three views to the one
 * onClickFind method. Those are the get-code text, the password eye icon and the submit button.
 * Each findRequiredView call fails with its description string if the view is absent, and castView
 * converts the view to the field's type. reset nulls the six fields but does not remove the click
 * listeners from the views.
 */
package com.miverix.lulu.ui.aty.user;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class FindPwdActivity$$ViewInjector<T extends FindPwdActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mineMiddle_view, "field 'mineMiddleView'");
        target.mineMiddleView = finder.castView(view, R.id.mineMiddle_view, "field 'mineMiddleView'");
        // One lookup serves two uses: the view is stored in getCode and then given a click
        // listener.
        view = finder.findRequiredView(source, R.id.findpwd_getyzm, "field 'getCode' and method 'onClickFind'");
        target.getCode = finder.castView(view, R.id.findpwd_getyzm, "field 'getCode'");
        // The listener passes the clicked view through, so onClickFind can pick its branch by the
        // view's id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClickFind(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.findpwd_usernum, "field 'userNum'");
        target.userNum = finder.castView(view, R.id.findpwd_usernum, "field 'userNum'");
        view = finder.findRequiredView(source, R.id.findpwd_new_psd, "field 'new_psd'");
        target.new_psd = finder.castView(view, R.id.findpwd_new_psd, "field 'new_psd'");
        // The eye icon is also both a field and a click source.
        view = finder.findRequiredView(source, R.id.findpwd_search_psd, "field 'search_psd' and method 'onClickFind'");
        target.search_psd = finder.castView(view, R.id.findpwd_search_psd, "field 'search_psd'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClickFind(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.findpwd_usercode, "field 'userCode'");
        target.userCode = finder.castView(view, R.id.findpwd_usercode, "field 'userCode'");
        // The submit button has no field; it is looked up only to attach the handler.
        view = finder.findRequiredView(source, R.id.findpwd_regist_btn, "method 'onClickFind'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClickFind(p0);
            }
        });
    }

    @Override public void reset(T target) {
        target.mineMiddleView = null;
        target.getCode = null;
        target.userNum = null;
        target.new_psd = null;
        target.search_psd = null;
        target.userCode = null;
    }
}
