/*
 * Binds GroupNoticeActivity's views through ButterKnife's Finder. inject looks up the notice
 * TextView and stores it in mNotice, then gives the drawer layout and the close button click
 * listeners that both call closeNotice with the clicked view; reset clears mNotice again.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class GroupNoticeActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.group.GroupNoticeActivity>
		implements Injector<T> {
	@Override
	public void inject(Finder finder, final T target, Object source) {
		// loading Views
		View view;
		
		view = finder.findRequiredView(source, R.id.mNotice, "field 'mNotice'");
		target.mNotice = finder.castView(view, R.id.mNotice, "field 'mNotice'");
		
		// Both the background layout and the close button go to the same handler, so a tap on
		// either one dismisses the notice.
		view = finder.findRequiredView(source, R.id.mNoticeDrawerLayout,
				"method 'closeNotice'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.closeNotice(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.mClose, "method 'closeNotice'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.closeNotice(p0);
			}
		});
	}
	
	/**
	 * Only mNotice is held as a field; the two listeners stay on their views and are not cleared
	 * here.
	 */
	@Override
	public void reset(T target) {
		target.mNotice = null;
	}
}
