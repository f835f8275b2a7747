/*
 * Looks up the three required views of the sign-in screen, change_main_middle, txtTotal and ll,
 * and casts each into its field on UserSignInActivity. reset sets all three back to null.
 */
package com.miverix.lulu.ui.aty.sociaty;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class UserSignInActivity$$ViewInjector<T extends UserSignInActivity> implements ButterKnife.Injector<T> { 
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) { 
		target.change_main_middle = finder.castView(finder.findRequiredView(source, R.id.change_main_middle, "field 'change_main_middle'"), R.id.change_main_middle, "field 'change_main_middle'");
		target.txtTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'txtTotal'"), R.id.tv_total, "field 'txtTotal'");
		target.ll = finder.castView(finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
	}
	@Override
	public void reset(T target) {
		target.change_main_middle = null;
		target.txtTotal = null;
		target.ll = null;
	}
}
