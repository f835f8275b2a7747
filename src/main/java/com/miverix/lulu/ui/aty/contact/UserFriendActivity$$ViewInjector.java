/*
 * Binds the views of a UserFriendActivity screen to the activity's fields and wires four click
 * handlers. Each view is looked up by id through the ButterKnife Finder from the given source.
 * inject fills ten fields and attaches debounced listeners that call chatClick, collecClick,
 * sociatyClick and focuseClick on the target. reset nulls the same ten fields. Every lookup is
 * required, so inject must run once the layout holding all these ids is in place, or injection
 * fails.
 */
package com.miverix.lulu.ui.aty.contact;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound on T lets inject write straight into the activity's non-private view fields and call
 * its click methods.
 */
public class UserFriendActivity$$ViewInjector<T extends UserFriendActivity> implements Injector<T> {

    @Override
    public  void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362013, "field 'gmIcon'");
        target.gmIcon = finder.<ImageView>castView(view, 2131362013, "field 'gmIcon'");
        view = finder.findRequiredView(source, 2131362021, "field 'mTvCollectCount'");
        target.mTvCollectCount = finder.<android.widget.TextView>castView(view, 2131362021, "field 'mTvCollectCount'");
        view = finder.findRequiredView(source, 2131362011, "field 'mTvNickName'");
        target.mTvNickName = finder.<android.widget.TextView>castView(view, 2131362011, "field 'mTvNickName'");
        view = finder.findRequiredView(source, 2131362014, "field 'mTvMemberId'");
        target.mTvMemberId = finder.<android.widget.TextView>castView(view, 2131362014, "field 'mTvMemberId'");
        // This id is both a field and a click target, so the view is found once, cast into
        // btnChat, and then given its listener before view is reassigned.
        view = finder.findRequiredView(source, 2131362022, "field 'btnChat' and method 'chatClick'");
        target.btnChat = finder.<android.widget.TextView>castView(view, 2131362022, "field 'btnChat'");
        // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap opens the chat
        // screen only once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(
                   android.view.View p0
              ) {
                target.chatClick();
              }
            });
        view = finder.findRequiredView(source, 2131362016, "field 'mTvFocusGameCount'");
        target.mTvFocusGameCount = finder.<android.widget.TextView>castView(view, 2131362016, "field 'mTvFocusGameCount'");
        view = finder.findRequiredView(source, 2131361844, "field 'mImgIcon'");
        target.mImgIcon = finder.<ImageView>castView(view, 2131361844, "field 'mImgIcon'");
        view = finder.findRequiredView(source, 2131361972, "field 'main_container'");
        target.main_container = finder.<android.widget.LinearLayout>castView(view, 2131361972, "field 'main_container'");
        view = finder.findRequiredView(source, 2131362012, "field 'mTVSign'");
        target.mTVSign = finder.<android.widget.TextView>castView(view, 2131362012, "field 'mTVSign'");
        view = finder.findRequiredView(source, 2131362018, "field 'mTvGuildCount'");
        target.mTvGuildCount = finder.<android.widget.TextView>castView(view, 2131362018, "field 'mTvGuildCount'");
        // The remaining three views are only click targets and store no field, so reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, 2131362019, "method 'collecClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(
                   android.view.View p0
              ) {
                target.collecClick();
              }
            });
        view = finder.findRequiredView(source, 2131362017, "method 'sociatyClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(
                   android.view.View p0
              ) {
                target.sociatyClick();
              }
            });
        view = finder.findRequiredView(source, 2131362015, "method 'focuseClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(
                   android.view.View p0
              ) {
                target.focuseClick();
              }
            });
    }

    @Override
    public  void reset(T target) {
        target.gmIcon = null;
        target.mTvCollectCount = null;
        target.mTvNickName = null;
        target.mTvMemberId = null;
        target.btnChat = null;
        target.mTvFocusGameCount = null;
        target.mImgIcon = null;
        target.main_container = null;
        target.mTVSign = null;
        target.mTvGuildCount = null;
    }

}
