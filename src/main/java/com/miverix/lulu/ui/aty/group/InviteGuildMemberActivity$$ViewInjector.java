/*
 * Binds InviteGuildMemberActivity's views through ButterKnife: the main container is stored in
 * mainContainer, the cancel button calls cancelClick and the OK button calls okClick, and neither
 * handler receives the clicked view. mainContainer is the only field set, so reset has just that
 * one reference to clear.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class InviteGuildMemberActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.group.InviteGuildMemberActivity>
		implements Injector<T> {
	@Override
	public void inject(final Finder finder, final T target, Object source) {
		// loading Views
		View view;
		
		view = finder.findRequiredView(source, R.id.main_container,
				"field 'mainContainer'");
		target.mainContainer = finder.castView(view, R.id.main_container,
				"field 'mainContainer'");
		view = finder.findRequiredView(source, R.id.btncanacel,
				"method 'cancelClick'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.cancelClick();
			}
		});
		view = finder.findRequiredView(source, R.id.btnok,
				"method 'okClick'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.okClick();
			}
		});
	}
	
	@Override
	public void reset(T target) {
		target.mainContainer = null;
	}
}
