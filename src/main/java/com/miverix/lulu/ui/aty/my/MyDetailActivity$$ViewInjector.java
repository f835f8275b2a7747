/*
 * Wires MyDetailActivity's seven profile views into their fields and gives five clickable views
 * their click handlers, all through ButterKnife's Finder. findRequiredView fails if any of these
 * views is missing, and the description string is used in that failure. Each click listener is a
 * separate object built from this injector and the target. reset nulls the seven fields but leaves
 * the click listeners on their views.
 */
package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyDetailActivity$$ViewInjector<T extends MyDetailActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // The field descriptions passed here only label which binding failed; the id alone chooses
        // the view.
        view = finder.findRequiredView(source, 2131362167, "field 'middleTitle'");
        target.middleTitle = finder.castView(view, 2131362167, "field 'middleTitle'");
        view = finder.findRequiredView(source, 2131362174, "field 'userNick'");
        target.userNick = finder.castView(view, 2131362174, "field 'userNick'");
        view = finder.findRequiredView(source, 2131362186, "field 'userSign'");
        target.userSign = finder.castView(view, 2131362186, "field 'userSign'");
        view = finder.findRequiredView(source, 2131362182, "field 'userBirth'");
        target.userBirth = finder.castView(view, 2131362182, "field 'userBirth'");
        view = finder.findRequiredView(source, 2131362178, "field 'userSex'");
        target.userSex = finder.castView(view, 2131362178, "field 'userSex'");
        view = finder.findRequiredView(source, 2131362175, "field 'etNickName'");
        target.etNickName = finder.castView(view, 2131362175, "field 'etNickName'");
        view = finder.findRequiredView(source, 2131362170, "field 'userImg'");
        target.userImg = finder.castView(view, 2131362170, "field 'userImg'");
        // Each of the five clickable ids gets its own listener class, which is constructed with
        // this injector and the target activity.
        view = finder.findRequiredView(source, 2131362172, "method 'onClickListen'");
        view.setOnClickListener(
            new ProfileClickListener(this, target)
        );
        view = finder.findRequiredView(source, 2131362168, "method 'onClickListen'");
        view.setOnClickListener(
            new PhotoClickListener(this, target)
        );
        view = finder.findRequiredView(source, 2131362176, "method 'onClickListen'");
        view.setOnClickListener(
            new SexClickListener(this, target)
        );
        view = finder.findRequiredView(source, 2131362184, "method 'onClickListen'");
        view.setOnClickListener(
            new SignClickListener(this, target)
        );
        view = finder.findRequiredView(source, 2131362180, "method 'onClickListen'");
        view.setOnClickListener(
            new BirthClickListener(this, target)
        );
    }

    /**
     * Clearing the fields releases the activity's view references; the listeners set in inject
     * stay attached to their views.
     */
    @Override public void reset(T target) {
        target.middleTitle = null;
        target.userNick = null;
        target.userSign = null;
        target.userBirth = null;
        target.userSex = null;
        target.etNickName = null;
        target.userImg = null;
    }
}
