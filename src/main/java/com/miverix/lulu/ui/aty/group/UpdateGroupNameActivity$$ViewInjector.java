/*
 * Binds UpdateGroupNameActivity's title container and name input to views in the source. It then
 * attaches a click listener to the submit button, whose view is found but kept in no field. reset
 * clears only the two bound fields.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class UpdateGroupNameActivity$$ViewInjector<T extends UpdateGroupNameActivity>
		implements Injector<T> {
	@Override
	public void inject(Finder finder, final T target, Object source) {
		target.middleCon = finder.castView(finder
				.findRequiredView(source, R.id.ll_middle_con,
						"field 'middleCon'"), R.id.ll_middle_con,
				"field 'middleCon'");
		target.newName = finder.castView(finder
				.findRequiredView(source, R.id.et_new_name, "field 'newName'"),
				R.id.et_new_name, "field 'newName'");
		// The button is looked up only for its listener, so reset has no field to null for it.
		View view = finder.findRequiredView(source,
				R.id.btn_submit_gname, "method 'onClick'");
		view.setOnClickListener(new SubmitNameClickListener(this, target));
	}

	@Override
	public void reset(T target) {
		target.middleCon = null;
		target.newName = null;
	}
}
