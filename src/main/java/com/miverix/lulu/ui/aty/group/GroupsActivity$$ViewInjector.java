/*
 * Binds GroupsActivity's main_container view to its field of the same name through ButterKnife's
 * Finder, casting it to the field's LinearLayout type; reset clears that field again.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class GroupsActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.group.GroupsActivity>
		implements Injector<T> {
	@Override
	public void inject(Finder finder, T target, Object source) {
		// loading Views
		View view;
		
		view = finder.findRequiredView(source, R.id.main_container, "field 'main_container'");
		target.main_container = finder.castView(view, R.id.main_container, "field 'main_container'");
	}
	
	@Override
	public void reset(T target) {
		target.main_container = null;
	}
}
