/*
 * Binds three fields of MsgHelperActivity to views found in the given source: the conversation
 * list, the title container and the top switch. The top switch's view also gets a click listener
 * built from this injector and the target. reset clears the same three fields.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;

public class MsgHelperActivity$$ViewInjector<T extends MsgHelperActivity>
		implements Injector<T> {
	@Override
	public void inject(Finder finder, final T target, Object source) {
		target.mLvConversation = finder.castView(finder
				.findRequiredView(source, R.id.lv_conversation,
						"field 'mLvConversation'"), R.id.lv_conversation,
				"field 'mLvConversation'");
		target.contains = finder.castView(finder
				.findRequiredView(source, R.id.top_middle_container,
						"field 'contains'"), R.id.top_middle_container,
				"field 'contains'");
		// One lookup serves both the field and the click listener, so the description names both
		// uses. findRequiredView reports that description when the view is missing.
		View view = finder.findRequiredView(source, R.id.btn_set_top,
				"field 'setTopBtn' and method 'onClickListen'");
		target.setTopBtn = ((SwitchButton) finder.castView(view, R.id.btn_set_top,
				"field 'setTopBtn'"));
		view.setOnClickListener(new SetTopClickListener(this, target));
	}

	@Override
	public void reset(T target) {
		target.mLvConversation = null;
		target.contains = null;
		target.setTopBtn = null;
	}
}
