/*
 * Binds the game-delete screen's count label and root layout to gameNum and rootView, failing when
 * either id is missing from the layout; reset clears both references.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SociatyGameDeleteActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.sociaty.SociatyGameDeleteActivity>
		implements Injector<T> {
	@Override
	public void inject(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.game_count, "field 'gameNum'");
		target.gameNum = finder.castView(view, R.id.game_count, "field 'gameNum'");
		view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
		target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");

	}

	@Override
	public void reset(T target) {
		target.gameNum = null;
		target.rootView = null;

	}
}
