/*
 * Binds UserPhotoDetailFrg's photo pager and its btn_delete, btn_save and to_sociaty text buttons
 * to fields. It routes the three buttons' clicks to DeleteMemberPhoto, saveBtn and toSociaty
 * through debouncing listeners. It binds only these four views, with no parent injector, and reset
 * nulls the same four fields.
 */
package com.miverix.lulu.view.main.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.HackyViewPager;

public class UserPhotoDetailFrg$$ViewInjector implements ButterKnife.Injector<UserPhotoDetailFrg> {
  @Override public void inject(ButterKnife.Finder finder, final UserPhotoDetailFrg target, Object source) {
    View view;
    // mPager gets no listener here; the fragment sets its own page-change listener.
    view = finder.findRequiredView(source, R.id.bi_viewpager, "field 'mPager'");
    target.mPager = (HackyViewPager) view;
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'DeleteMemberPhoto'");
    target.btn_delete = (TextView) view;
    // The debouncing listener drops a rapid second tap, so one press sends a single delete
    // request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.DeleteMemberPhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'saveBtn'");
    target.btn_save = (TextView) view;
    // The fragment later sets its own listener on btn_save for the photo owner, which replaces
    // this one if it is set afterwards.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.saveBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.to_sociaty, "field 'to_sociaty' and method 'toSociaty'");
    target.to_sociaty = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toSociaty();
        }
      });
  }

  @Override public void reset(UserPhotoDetailFrg target) {
    target.mPager = null;
    target.btn_delete = null;
    target.btn_save = null;
    target.to_sociaty = null;
  }
}
