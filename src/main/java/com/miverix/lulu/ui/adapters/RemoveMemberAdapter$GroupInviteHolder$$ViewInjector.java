/*
 * Looks up the five views of a GroupInviteHolder row by resource id and assigns them to its
 * fields, then nulls them on reset; ButterKnife.inject in the holder's constructor runs it.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RemoveMemberAdapter$GroupInviteHolder$$ViewInjector<T extends RemoveMemberAdapter.GroupInviteHolder> implements Injector<T> {

    @Override
    public void inject(Finder finder, T target, Object source) {
        View view;
        // Each findRequiredView fails with the quoted field name if the row lacks that id, and
        // castView converts the view to the field's declared type, so a layout mismatch shows up
        // when a holder is built rather than at bind time.
        view = finder.findRequiredView(source, 2131361911, "field 'tvName'");
        target.tvName = finder.castView(view, 2131361911, "field 'tvName'");
        view = finder.findRequiredView(source, 2131362602, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, 2131362602, "field 'ivAvatar'");
        view = finder.findRequiredView(source, 2131362440, "field 'tvHeader'");
        target.tvHeader = finder.castView(view, 2131362440, "field 'tvHeader'");
        view = finder.findRequiredView(source, 2131362694, "field 'mTvManager'");
        target.mTvManager = finder.castView(view, 2131362694, "field 'mTvManager'");
        view = finder.findRequiredView(source, 2131362695, "field 'cb'");
        target.cb = finder.castView(view, 2131362695, "field 'cb'");
    }

    @Override
    public void reset(T target) {
        target.tvName = null;
        target.ivAvatar = null;
        target.tvHeader = null;
        target.mTvManager = null;
        target.cb = null;
    }
}
