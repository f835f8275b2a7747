/*
 * Looks up the required notice_middle view in the source and casts it into the
 * SociatyNoticeActivity field; reset sets that field back to null.
 */
package com.miverix.lulu.ui.aty.sociaty;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class SociatyNoticeActivity$$ViewInjector<T extends SociatyNoticeActivity> implements ButterKnife.Injector<T> { 
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) { 
		target.notice_middle = finder.castView(finder.findRequiredView(source, R.id.notice_middle, "field 'notice_middle'"), R.id.notice_middle, "field 'notice_middle'");
	}
	@Override
	public void reset(T target) {
		target.notice_middle = null;
	}
}
