/*
 * Wires GroupRemoveUserActivity's views through ButterKnife. inject stores the cancel button, the
 * OK button and the title container in the activity's public fields, and it sends clicks on both
 * buttons to the activity's single onClick, which tells them apart by view id. reset nulls the
 * three fields.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class GroupRemoveUserActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.group.GroupRemoveUserActivity>
		implements Injector<T> {
	@Override
	public void inject(final Finder finder, final T target, Object source) {
		// loading Views
		View view;
		
		// findRequiredView and castView use the description string to name the field or method in
		// the error they raise when the id is missing or the view has the wrong type.
		view = finder.findRequiredView(source, R.id.btncanacel, "field 'mBtnCanacel' and method 'onClick'");
		target.mBtnCanacel = finder.castView(view, R.id.btncanacel, "field 'mBtnCanacel'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onClick(p0);
			}
		});
		
		view = finder.findRequiredView(source, R.id.btnok, "field 'mBtnOK' and method 'onClick'");
		target.mBtnOK = finder.castView(view, R.id.btnok, "field 'mBtnOK'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onClick(p0);
			}
		});
		
		view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
		target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
	}
	
	/**
	 * Nulls all three references so the activity no longer holds views from the released layout.
	 */
	@Override
	public void reset(T target) {
		target.mBtnCanacel = null;
		target.mBtnOK = null;
		target.mContainer = null;
	}
}
