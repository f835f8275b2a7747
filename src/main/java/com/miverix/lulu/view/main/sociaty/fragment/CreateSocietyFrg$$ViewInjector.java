/*
 * Binds the society-creation fragment's views to its fields and sends their clicks to it. inject
 * finds each view by id in source and stores it, cast, in the matching field of target. Two
 * switches and four layouts each get a debounced listener that calls target.onClick with the
 * clicked view. reset clears the six view fields so target no longer refers to a released layout.
 * The click listeners stay attached to the views themselves.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class CreateSocietyFrg$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.sociaty.fragment.CreateSocietyFrg> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.sociaty.fragment.CreateSocietyFrg target, Object source) {
    View view;
    // The quoted description names the field or method in the error that ButterKnife raises when
    // this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.img_society_badge, "field 'mSocietyBadgeImg'");
    target.mSocietyBadgeImg = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.img_society_bg, "field 'mSocietyBgImg'");
    target.mSocietyBgImg = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.edt_society_name, "field 'mSocietyNameEdt'");
    target.mSocietyNameEdt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.edt_society_manifesto, "field 'mSocietyManifestoEdt'");
    target.mSocietyManifestoEdt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.swb_isjoin, "field 'mIsjoinSwb' and method 'onClick'");
    target.mIsjoinSwb = (com.miverix.lulu.view.widget.SwitchButton) view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so one tap gives one onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.swb_isverify, "field 'mIsverifySwb' and method 'onClick'");
    target.mIsverifySwb = (com.miverix.lulu.view.widget.SwitchButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This layout is looked up only to attach a click handler, so no field stores it and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lay_society_badge, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_society_bg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_addpp, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the six fields set by inject are cleared here.
   */
  @Override public void reset(com.miverix.lulu.view.main.sociaty.fragment.CreateSocietyFrg target) {
    target.mSocietyBadgeImg = null;
    target.mSocietyBgImg = null;
    target.mSocietyNameEdt = null;
    target.mSocietyManifestoEdt = null;
    target.mIsjoinSwb = null;
    target.mIsverifySwb = null;
  }
}
