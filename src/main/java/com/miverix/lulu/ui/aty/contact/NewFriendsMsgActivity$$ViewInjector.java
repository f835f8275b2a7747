/*
 * Binds the parent_container view into the activity's parent field when injected and clears that
 * field on reset, using findRequiredView so a layout without that id fails at injection.
 */
package com.miverix.lulu.ui.aty.contact;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class NewFriendsMsgActivity$$ViewInjector<T extends NewFriendsMsgActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source) {
		target.parent = finder.castView(
				finder.findRequiredView(source, R.id.parent_container,
						"field 'parent'"), R.id.parent_container, "field 'parent'");
	}

	@Override
	public void reset(T target) {
		target.parent = null;
	}
}
