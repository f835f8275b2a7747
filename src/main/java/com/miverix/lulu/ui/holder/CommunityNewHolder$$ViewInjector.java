/*
 * Binds eleven views of a CommunityNewHolder: five texts, a round avatar, the pics container,
 * three picture views and the watermark. reset nulls them all. Each assignment is independent of
 * the others, so the order of the lookups carries no meaning.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CommunityNewHolder$$ViewInjector<T extends CommunityNewHolder>
		implements Injector<T> {
	/**
	 * Each field comes from findRequiredView followed by castView. An absent id, or a view of
	 * another class (for example a plain ImageView where rivIcon expects RoundImageView), stops
	 * injection with the quoted field name in the message.
	 */
	@Override
	public void inject(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131362627, "field 'pic1'");
		target.pic1 = finder.castView(view, 2131362627, "field 'pic1'");
		view = finder.findRequiredView(source, 2131362634, "field 'tvTime'");
		target.tvTime = finder.castView(view, 2131362634, "field 'tvTime'");
		view = finder.findRequiredView(source, 2131362622, "field 'rivIcon'");
		target.rivIcon = finder.castView(view, 2131362622, "field 'rivIcon'");
		view = finder.findRequiredView(source, 2131362629, "field 'pic2'");
		target.pic2 = finder.castView(view, 2131362629, "field 'pic2'");
		view = finder.findRequiredView(source, 2131362623, "field 'tvName'");
		target.tvName = finder.castView(view, 2131362623, "field 'tvName'");
		view = finder.findRequiredView(source, 2131362630, "field 'pic3'");
		target.pic3 = finder.castView(view, 2131362630, "field 'pic3'");
		view = finder.findRequiredView(source, 2131362626, "field 'pics'");
		target.pics = finder.castView(view, 2131362626, "field 'pics'");
		view = finder.findRequiredView(source, 2131362624, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, 2131362624, "field 'tvTitle'");
		view = finder.findRequiredView(source, 2131362625, "field 'tvContent'");
		target.tvContent = finder.castView(view, 2131362625, "field 'tvContent'");
		view = finder.findRequiredView(source, 2131362628, "field 'watermark'");
		target.watermark = finder.castView(view, 2131362628, "field 'watermark'");
		view = finder.findRequiredView(source, 2131362631, "field 'tvType'");
		target.tvType = finder.castView(view, 2131362631, "field 'tvType'");
	}

	/**
	 * reset clears the same eleven fields but leaves pictureViews alone, so that list still holds
	 * the three picture views afterwards.
	 */
	@Override
	public void reset(T target) {
		target.pic1 = null;
		target.tvTime = null;
		target.rivIcon = null;
		target.pic2 = null;
		target.tvName = null;
		target.pic3 = null;
		target.pics = null;
		target.tvTitle = null;
		target.tvContent = null;
		target.watermark = null;
		target.tvType = null;
	}
}
