/*
 * Binds nine required views of GuildGameGiftListActivity by id and casts each to its field type.
 * Clicks on the focus button go to the activity's onClick through a debouncing listener. reset
 * nulls every bound field so the activity drops its view references.
 */
package com.miverix.lulu.ui.aty.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class GuildGameGiftListActivity$$ViewInjector<T extends GuildGameGiftListActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        // android.R.id.content is the platform's root content frame, so mContent is the container
        // that holds the whole activity layout.
        target.mContent = finder.castView(finder.findRequiredView(
            source, android.R.id.content, "field 'mContent'"), android.R.id.content, "field 'mContent'");
        target.main_container = finder.castView(finder.findRequiredView(
            source, 2131361972, "field 'main_container'"), 2131361972, "field 'main_container'");
        target.mTvGameName = finder.castView(finder.findRequiredView(
            source, 2131362116, "field 'mTvGameName'"), 2131362116, "field 'mTvGameName'");
        target.mImgGameIcon = finder.castView(finder.findRequiredView(
            source, 2131362117, "field 'mImgGameIcon'"), 2131362117, "field 'mImgGameIcon'");
        target.mTvGiftTypeCount = finder.castView(finder.findRequiredView(
            source, 2131362124, "field 'mTvGiftTypeCount'"), 2131362124, "field 'mTvGiftTypeCount'");
        View view;
        // The view is looked up once and kept in a local, so the same view serves both the field
        // cast and the click listener. The description names both uses, so a missing view reports
        // both.
        view = finder.findRequiredView(source, 2131362119, "field 'mBtnGameFocus' and method 'onClick'");
        target.mBtnGameFocus = finder.castView(view, 2131362119, "field 'mBtnGameFocus'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvGameType = finder.castView(finder.findRequiredView(
            source, 2131362123, "field 'mTvGameType'"), 2131362123, "field 'mTvGameType'");
        target.mTvGameDesc = finder.castView(finder.findRequiredView(
            source, 2131362121, "field 'mTvGameDesc'"), 2131362121, "field 'mTvGameDesc'");
        target.mTvGameFocusCount = finder.castView(finder.findRequiredView(
            source, 2131362120, "field 'mTvGameFocusCount'"), 2131362120, "field 'mTvGameFocusCount'");
    }

    @Override public void reset(T target) {
        target.mContent = null;
        target.main_container = null;
        target.mTvGameName = null;
        target.mImgGameIcon = null;
        target.mTvGiftTypeCount = null;
        target.mBtnGameFocus = null;
        target.mTvGameType = null;
        target.mTvGameDesc = null;
        target.mTvGameFocusCount = null;
    }
}
