/*
 * Binds the guild edit screen's avatar container to lay_avatar, failing if the layout lacks that
 * id; reset clears the reference.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SociatyEditActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.sociaty.SociatyEditActivity>
		implements Injector<T> {
	@Override
	public void inject(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.sociaty_edit_avatar, "field 'lay_avatar'");
		target.lay_avatar = finder.castView(view, R.id.sociaty_edit_avatar, "field 'lay_avatar'");

	}

	@Override
	public void reset(T target) {
		target.lay_avatar = null;

	}
}
