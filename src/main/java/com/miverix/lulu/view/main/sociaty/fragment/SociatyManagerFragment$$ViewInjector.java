/*
 * Connects the society management fragment to its layout: inject finds seven row views by id,
 * keeps six of them in the fragment's LinearLayout fields and gives each of the seven a click
 * listener that calls the matching Jump method on the fragment. The photo row gets a listener
 * only, so it has no field and reset has nothing to clear for it. inject must run before the
 * fragment touches its row fields, as bindPower does. reset clears those fields afterwards so the
 * fragment no longer holds the views.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class SociatyManagerFragment$$ViewInjector implements ButterKnife.Injector<SociatyManagerFragment> {
    /**
     * target is final because every anonymous listener below captures it and calls back into it on
     * click; source is what the finder searches for each id.
     */
    @Override public void inject(ButterKnife.Finder finder, final SociatyManagerFragment target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing. The description
        // string names the field and method, so that failure says which binding needed the view.
        view = finder.findRequiredView(source, R.id.ll_manager_info, "field 'll_manager_info' and method 'JumpToInformationManager'");
        target.ll_manager_info = (LinearLayout) view;
        // DebouncingOnClickListener filters out repeat clicks that arrive too close together,
        // which keeps a quick double tap from running the handler twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.JumpToInformationManager();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_manager_member, "field 'll_manager_member' and method 'JumpToMemberManager'");
        target.ll_manager_member = (LinearLayout) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.JumpToMemberManager();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_manager_game, "field 'll_manager_game' and method 'JumpToGameManager'");
        target.ll_manager_game = (LinearLayout) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.JumpToGameManager();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_manager_group, "field 'll_manager_group' and method 'JumpToGroupManager'");
        target.ll_manager_group = (LinearLayout) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.JumpToGroupManager();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_manager_shield, "field 'll_manager_shield' and method 'JumpToShieldManager'");
        target.ll_manager_shield = (LinearLayout) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.JumpToShieldManager();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_manager_gift, "field 'll_manager_gift' and method 'JumpToGiftManager'");
        target.ll_manager_gift = (LinearLayout) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.JumpToGiftManager();
                    }
                });
        // Unlike the six rows above, the photo row is looked up only to receive its listener; the
        // fragment keeps no field for it.
        view = finder.findRequiredView(source, R.id.ll_manager_photo, "method 'JumpToPhotoManager'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.JumpToPhotoManager();
                    }
                });
    }

    /**
     * Nulls the same six fields that inject assigned; the listeners set in inject are left on the
     * views.
     */
    @Override public void reset(SociatyManagerFragment target) {
        target.ll_manager_info = null;
        target.ll_manager_member = null;
        target.ll_manager_game = null;
        target.ll_manager_group = null;
        target.ll_manager_shield = null;
        target.ll_manager_gift = null;
    }
}
