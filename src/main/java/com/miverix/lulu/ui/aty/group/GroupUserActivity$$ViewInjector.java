/*
 * Binds GroupUserActivity's main_container view to its mContent field through ButterKnife, casting
 * it to the field's ViewGroup type; reset sets mContent back to null.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class GroupUserActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.group.GroupUserActivity>
		implements Injector<T> {
	@Override
	public void inject(Finder finder, T target, Object source) {
		// loading Views
		View view;
		
		view = finder.findRequiredView(source, R.id.main_container, "field 'mContent'");
		target.mContent = finder.castView(view, R.id.main_container, "field 'mContent'");
	}
	
	@Override
	public void reset(T target) {
		target.mContent = null;
	}
}
