/*
 * Binds the seven widgets of a gift row to holder fields and installs the row's copy-button and
 * delete-checkbox handlers in the same pass. inject finds each required view and casts it to the
 * field's type; for the copy button and the checkbox it also attaches a click listener and a
 * checked-change listener, both built with the target holder. reset clears only the fields.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class MyGiftAdapter$MyGiftHolder$$ViewInjector<T extends MyGiftAdapter$MyGiftHolder>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.btn_copy,
				"field 'mBtnCopy' and method 'onClickListen'");
		target.mBtnCopy = finder.castView(view, R.id.btn_copy, "field 'mBtnCopy'");
		// The listener goes onto the view just found, so the copy button has a handler as soon as
		// injection finishes.
		view.setOnClickListener(new GiftButtonDelegate(this, target));
		// This field is looked up by a literal numeric id rather than an R constant, and the same
		// value is passed to the cast.
		view = finder.findRequiredView(source, 2131362765,
				"field 'txt_game_name'");
		target.txt_game_name = finder.castView(view, 2131362765,
				"field 'txt_game_name'");
		view = finder.findRequiredView(source, R.id.cb_delete,
				"field 'mCbDelete' and method 'onCheckedChanged'");
		// The checkbox is cast to its field type here and, on the following step, to
		// CompoundButton, the type that offers setOnCheckedChangeListener.
		target.mCbDelete = finder.castView(view, R.id.cb_delete, "field 'mCbDelete'");
		((CompoundButton)view).setOnCheckedChangeListener(new GiftCheckedListener(this, target));
		view = finder.findRequiredView(source, R.id.img_log, "field 'img_log'");
		target.img_log = finder.castView(view, R.id.img_log, "field 'img_log'");
		view = finder.findRequiredView(source, R.id.img_log1, "field 'img_log1'");
		target.img_log1 = finder.castView(view, R.id.img_log1, "field 'img_log1'");
		view = finder.findRequiredView(source, R.id.txt_gift_key,
				"field 'txt_gift_key'");
		target.txt_gift_key = finder.castView(view, R.id.txt_gift_key,
				"field 'txt_gift_key'");
		view = finder.findRequiredView(source, R.id.txt_gift_name,
				"field 'txt_gift_name'");
		target.txt_gift_name = finder.castView(view, R.id.txt_gift_name,
				"field 'txt_gift_name'");
	}

	@Override
	public void reset(T target) {
		// Only the fields are nulled; the listeners set during inject stay attached to their
		// views.
		target.mBtnCopy = null;
		target.txt_game_name = null;
		target.mCbDelete = null;
		target.img_log = null;
		target.img_log1 = null;
		target.txt_gift_key = null;
		target.txt_gift_name = null;
	}
}
