/*
 * Binds GiftEditActivity's container and delete button from a layout source, using one required
 * lookup for both mBtnDelete and the 'onClick' listener. reset nulls both fields but leaves the
 * listener attached.
 */
package com.miverix.lulu.ui.aty.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

/**
 * {@link GiftEditActivity}.
 * @see butterknife.ButterKnife.Injector
 */
public class GiftEditActivity$$ViewInjector<T extends GiftEditActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mContent = finder.castView(finder.findRequiredView(source, R.id.gift_edit_content, "field 'mContent'"), R.id.gift_edit_content, "field 'mContent'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view.setOnClickListener(new DeleteClickHandler(this, target));
  }

  @Override public void reset(T target) {
    target.mContent = null;
    target.mBtnDelete = null;
  }
}
