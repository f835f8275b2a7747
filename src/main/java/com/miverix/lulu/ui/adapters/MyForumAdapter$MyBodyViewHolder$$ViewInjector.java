/*
 * Binds the seven widgets of a forum-row holder to views found under a root object, and clears
 * them again. inject asks the finder for each required id, which fails with the quoted field
 * description if the view is absent, then casts the view to the field's declared type before
 * assigning it. reset undoes every assignment so the holder stops referencing the row's views.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class MyForumAdapter$MyBodyViewHolder$$ViewInjector<T extends MyForumAdapter.MyBodyViewHolder>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.type_topic_count_one,
				"field 'type_topic_count_one'");
		target.type_topic_count_one = finder
				.castView(view, R.id.type_topic_count_one,
						"field 'type_topic_count_one'");
		view = finder.findRequiredView(source, R.id.last_submit_time_one,
				"field 'last_submit_time_one'");
		target.last_submit_time_one = finder.castView(view,
				R.id.last_submit_time_one, "field 'last_submit_time_one'");
		view = finder.findRequiredView(source, R.id.type_icon_iv,
				"field 'icon'");
		target.icon = finder.castView(view, R.id.type_icon_iv, "field 'icon'");
		view = finder.findRequiredView(source, R.id.msg_count_one,
				"field 'msg_count_one'");
		target.msg_count_one = finder.castView(view, R.id.msg_count_one,
				"field 'msg_count_one'");
		view = finder.findRequiredView(source, R.id.type_name_one,
				"field 'type_name_one'");
		target.type_name_one = finder.castView(view, R.id.type_name_one,
				"field 'type_name_one'");
		view = finder.findRequiredView(source, R.id.type_one, "field 'type_one'");
		target.type_one = finder.castView(view, R.id.type_one,
				"field 'type_one'");
		// The divider field is typed as a plain View, so the found view is assigned without a cast
		// step.
		view = finder.findRequiredView(source, R.id.below_line, "field 'view'");
		target.view = view;
	}

	@Override
	public void reset(T target) {
		// Each field that inject assigned is nulled here, one for one.
		target.type_topic_count_one = null;
		target.last_submit_time_one = null;
		target.icon = null;
		target.msg_count_one = null;
		target.type_name_one = null;
		target.type_one = null;
		target.view = null;
	}
}
