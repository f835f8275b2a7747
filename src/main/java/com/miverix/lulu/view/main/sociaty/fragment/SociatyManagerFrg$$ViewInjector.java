/*
 * Binds the society-management layout's views to the fragment's fields and sends their clicks to
 * its single onClick handler. inject looks up each id in the given source and casts the result to
 * the field's declared widget type. For clickable ids it also attaches a debouncing listener that
 * passes the clicked view on. reset undoes only the field assignments, leaving those references
 * null until the next inject.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.SwitchButton;

public class SociatyManagerFrg$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.sociaty.fragment.SociatyManagerFrg> {
  /**
   * Each findRequiredView call fails when its id is missing from source, and the quoted text names
   * the bound field or method in that error. The cast after it fails if the layout declares a
   * different widget type.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.sociaty.fragment.SociatyManagerFrg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_society_badge, "field 'badgeImg'");
    target.badgeImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.img_society_bg, "field 'bgImg'");
    target.bgImg = (SimpleDraweeView) view;
    // One lookup serves both the field and the click binding for this id.
    view = finder.findRequiredView(source, R.id.lay_uuapprove, "field 'uuapproveLay' and method 'onClick'");
    target.uuapproveLay = (RelativeLayout) view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens
    // only one screen or dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.swb_isjoin, "field 'mIsjoinSwb'");
    target.mIsjoinSwb = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.swb_isverify, "field 'mIsverifySwb'");
    target.mIsverifySwb = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.tv_sociatydesc, "field 'tvSociatydesc'");
    target.tvSociatydesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sociatylv, "field 'tvSociatylv'");
    // This id is cast to SimpleDraweeView rather than TextView, matching the field, so the layout
    // must declare an image view under it.
    target.tvSociatylv = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_uuapprove, "field 'uuapproveTv'");
    target.uuapproveTv = (TextView) view;
    // The remaining ids are click-only: no field holds them, and every listener calls the same
    // target.onClick, which tells the views apart by id.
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
    view = finder.findRequiredView(source, R.id.lay_sociatydesc, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_sociatylv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_sociatyglory, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dissolve, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_edit_invite, "method 'onClick'");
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
   * Clears the eight field references only; the click listeners set in inject stay attached to the
   * views.
   */
  @Override public void reset(com.miverix.lulu.view.main.sociaty.fragment.SociatyManagerFrg target) {
    target.badgeImg = null;
    target.bgImg = null;
    target.uuapproveLay = null;
    target.mIsjoinSwb = null;
    target.mIsverifySwb = null;
    target.tvSociatydesc = null;
    target.tvSociatylv = null;
    target.uuapproveTv = null;
  }
}
