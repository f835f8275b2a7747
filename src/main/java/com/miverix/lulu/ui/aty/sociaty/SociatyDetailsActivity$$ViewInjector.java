/*
 * Wires the guild details screen to its layout. Each named view is looked up in the source, cast
 * to its field's type and stored on the activity. Two views also get click handlers that call the
 * activity's join and contact methods. reset clears the stored view references again.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class SociatyDetailsActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.sociaty.SociatyDetailsActivity>
		implements Injector<T> {
	@Override
	public void inject(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.sociaty_gift_count, "field 'mGiftCount'");
		target.mGiftCount = finder.castView(view, R.id.sociaty_gift_count, "field 'mGiftCount'");
		view = finder.findRequiredView(source, R.id.sociaty_game_count, "field 'mGameCount'");
		target.mGameCount = finder.castView(view, R.id.sociaty_game_count, "field 'mGameCount'");
		view = finder.findRequiredView(source, R.id.sociaty_id, "field 'mSociatyId'");
		target.mSociatyId = finder.castView(view, R.id.sociaty_id, "field 'mSociatyId'");
		view = finder.findRequiredView(source, R.id.sociaty_name, "field 'mName'");
		target.mName = finder.castView(view, R.id.sociaty_name, "field 'mName'");
		view = finder.findRequiredView(source, R.id.sociaty_time, "field 'mTime'");
		target.mTime = finder.castView(view, R.id.sociaty_time, "field 'mTime'");
		// This one view backs both a field and a click method, so its description names both.
		view = finder.findRequiredView(source, R.id.sociaty_join, "field 'mApply' and method 'joinToSociaty'");
		target.mApply = finder.castView(view, R.id.sociaty_join, "field 'mApply'");
		// The debouncing listener ignores repeat clicks that come in before the previous one has
		// cleared, which keeps a double tap from starting two join requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.joinToSociaty();
			}
		});
		view = finder.findRequiredView(source, R.id.sociaty_note, "field 'mNote'");
		target.mNote = finder.castView(view, R.id.sociaty_note, "field 'mNote'");
		view = finder.findRequiredView(source, R.id.sociaty_detail_list, "field 'llGame'");
		target.llGame = finder.castView(view, R.id.sociaty_detail_list, "field 'llGame'");
		view = finder.findRequiredView(source, R.id.sociaty_count, "field 'mMemberCount'");
		target.mMemberCount = finder.castView(view, R.id.sociaty_count, "field 'mMemberCount'");
		view = finder.findRequiredView(source, R.id.sociaty_head, "field 'mSociatyHead'");
		target.mSociatyHead = finder.castView(view, R.id.sociaty_head, "field 'mSociatyHead'");
		// The head layout is bound only for its click; no field keeps a reference to it.
		view = finder.findRequiredView(source, R.id.sociaty_head_layout, "method 'contantOwner'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.contantOwner();
			}
		});

	}

	@Override
	public void reset(T target) {
		target.mGiftCount = null;
		target.mGameCount = null;
		target.mSociatyId = null;
		target.mName = null;
		target.mTime = null;
		target.mApply = null;
		target.mNote = null;
		target.llGame = null;
		target.mMemberCount = null;
		target.mSociatyHead = null;

	}
}
