/*
 * Binds the member screen's views and click handlers onto a SociatyMemberActivity. inject looks up
 * each required view in the source by id and casts it into the matching field. It also wraps taps
 * on the search, delete and cancel views in debouncing listeners that call the activity's
 * onSearch, onRemoveClick and onCancelClick. reset sets the four view fields back to null.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class SociatyMemberActivity$$ViewInjector<T extends SociatyMemberActivity> implements ButterKnife.Injector<T> { 
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) { 
		View view;
		// One lookup serves both the searchTv field and the onSearch click listener, so the
		// description names both the field and the method.
		view = finder.findRequiredView(source, R.id.tv_search, "field 'searchTv' and method 'onSearch'");
		target.searchTv = finder.castView(view, R.id.tv_search, "field 'searchTv'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.onSearch();
				}
			});
		target.delLinear = finder.castView(finder.findRequiredView(source, R.id.del_linear, "field 'delLinear'"), R.id.del_linear, "field 'delLinear'");
		target.mEtSearch = finder.castView(finder.findRequiredView(source, R.id.mEtSearch, "field 'mEtSearch'"), R.id.mEtSearch, "field 'mEtSearch'");
		target.middle = finder.castView(finder.findRequiredView(source, R.id.middle, "field 'middle'"), R.id.middle, "field 'middle'");
		// The delete and cancel views are only wired to clicks and never stored in fields, so
		// reset has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.del_tv, "method 'onRemoveClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.onRemoveClick();
				}
			});
		view = finder.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.onCancelClick();
				}
			});
	}
	@Override
	public void reset(T target) {
		target.searchTv = null;
		target.delLinear = null;
		target.mEtSearch = null;
		target.middle = null;
	}
}
