/*
 * Binds the profile screen's nine views into UserDetailActivity fields and wires four clickable
 * areas to listener objects that receive this injector and the target. reset clears only the view
 * fields.
 */
package com.miverix.lulu.ui.aty.contact;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class UserDetailActivity$$ViewInjector<T extends UserDetailActivity> implements
		ButterKnife.Injector<T> {

	/**
	 * Each view is looked up in source by id and cast to the field's declared type. The quoted
	 * field or method name is the label ButterKnife reports if the view is missing.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {

		target.tvNick = finder.castView(
				finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'"), R.id.tv_nick,
				"field 'tvNick'");

		target.userCollect = finder.castView(
				finder.findRequiredView(source, R.id.tv_collect, "field 'userCollect'"),
				R.id.tv_collect, "field 'userCollect'");

		target.tvId = finder.castView(
				finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");

		target.main_container = finder.castView(
				finder.findRequiredView(source, R.id.main_container, "field 'main_container'"),
				R.id.main_container, "field 'main_container'");

		target.userSociaty = finder.castView(
				finder.findRequiredView(source, R.id.tv_sociaty, "field 'userSociaty'"), R.id.tv_sociaty,
				"field 'userSociaty'");

		target.userFocuse = finder.castView(
				finder.findRequiredView(source, R.id.tv_focuse, "field 'userFocuse'"), R.id.tv_focuse,
				"field 'userFocuse'");

		target.tvSign = finder.castView(
				finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'"), R.id.tv_sign,
				"field 'tvSign'");

		target.ivPhoto = finder.castView(
				finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo,
				"field 'ivPhoto'");
		// gmIcon is the last field bound. The four click targets that follow are also required
		// views, so a layout missing any of them fails injection.
		target.gmIcon = finder.castView(finder.findRequiredView(source, R.id.gm, "field 'gmIcon'"),
				R.id.gm, "field 'gmIcon'");

		((View) finder.findRequiredView(source, R.id.ll_collect, "method 'collecClick'")).setOnClickListener(
				new CollecClickListener(this, target));

		((View) finder.findRequiredView(source, R.id.tv_addfriend, "method 'addUserClick'")).setOnClickListener(
				new AddUserClickListener(this, target));

		((View) finder.findRequiredView(source, R.id.ll_sociaty, "method 'sociatyClick'")).setOnClickListener(
				new SociatyClickListener(this, target));

		((View) finder.findRequiredView(source, R.id.ll_focuse, "method 'focuseClick'")).setOnClickListener(
				new FocuseClickListener(this, target));

	}

	/**
	 * Nulls the same nine view fields set by inject; the click listeners set on the views are left
	 * in place.
	 */
	@Override
	public void reset(T target) {

		target.tvNick = null;
		target.userCollect = null;
		target.tvId = null;
		target.main_container = null;
		target.userSociaty = null;
		target.userFocuse = null;
		target.tvSign = null;
		target.ivPhoto = null;
		target.gmIcon = null;
	}
}
