/*
 * Binds the award history screen to a DialogAwardHistory instance through ButterKnife, setting its
 * list and next-page fields and attaching three click handlers. The quoted text names the field or
 * method in the error that findRequiredView throws when the id is absent from the layout.
 */
package com.miverix.lulu.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class DialogAwardHistory$$ViewInjector<T extends DialogAwardHistory>
		implements Injector<T> {
	@Override
	public void inject(Finder finder, final T target, Object source) {
		View view;
		target.mListView = finder.castView(
				finder.findRequiredView(source, R.id.list,
						"field 'mListView'"), R.id.list, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.nextPageTv,
				"field 'nextPageTv' and method 'afterPage'");
		target.nextPageTv = finder
				.castView(view, R.id.nextPageTv, "field 'nextPageTv'");
		// The same view is both stored in nextPageTv and wired to afterPage.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.afterPage();
			}
		});
		view = finder.findRequiredView(source, R.id.close_history_btn,
				"method 'CloseDialog'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.CloseDialog();
			}
		});
		view = finder.findRequiredView(source, R.id.beforePageTv,
				"method 'beforePage'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.beforePage();
			}
		});
	}

	@Override
	public void reset(T target) {
		// reset clears only the two fields; the listeners stay attached to their views.
		target.mListView = null;
		target.nextPageTv = null;
	}
}
