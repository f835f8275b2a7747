/*
 * Binds ForumInputBox's dot container, text field, emoji pager and emoji panel to views found in
 * the inflated layout, and wires the send and emoji buttons to sendText and showEmo. reset clears
 * the four view fields but leaves the two click listeners on their views.
 */
package com.miverix.lulu.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class ForumInputBox$$ViewInjector<T extends com.miverix.lulu.ui.widget.ForumInputBox>
		implements Injector<T> {
	@Override
	public void inject(Finder finder, final T target, Object source) {
		View view;
		// castView casts the found view to the field's declared type, so a layout view of another
		// type fails here at bind time rather than later.
		target.layout_point = finder.castView(
				finder.findRequiredView(source, R.id.layout_point,
						"field 'layout_point'"), R.id.layout_point,
				"field 'layout_point'");
		target.et_sendmessage = finder.castView(
				finder.findRequiredView(source, R.id.et_sendmessage,
						"field 'et_sendmessage'"), R.id.et_sendmessage,
				"field 'et_sendmessage'");
		target.expressionViewpager = finder.castView(
				finder.findRequiredView(source, R.id.expression_viewpager,
						"field 'expressionViewpager'"),
				R.id.expression_viewpager, "field 'expressionViewpager'");
		target.more = finder.castView(
				finder.findRequiredView(source, R.id.more, "field 'more'"),
				R.id.more, "field 'more'");
		// The send and emoji buttons are found only for their listeners; no field keeps them.
		view = finder.findRequiredView(source, R.id.BtnSend,
				"method 'sendText'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.sendText();
			}
		});
		view = finder.findRequiredView(source, R.id.emo_btn, "method 'showEmo'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.showEmo();
			}
		});
	}

	@Override
	public void reset(T target) {
		target.layout_point = null;
		target.et_sendmessage = null;
		target.expressionViewpager = null;
		target.more = null;
	}
}
