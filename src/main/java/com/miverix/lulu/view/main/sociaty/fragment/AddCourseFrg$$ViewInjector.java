/*
 * Binds the time, content and count views of the course editor and sends clicks on the time view
 * to onClick together with the clicked view, so its id switch can choose the handler. reset nulls
 * all three fields.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class AddCourseFrg$$ViewInjector implements ButterKnife.Injector<AddCourseFrg> {
  @Override public void inject(ButterKnife.Finder finder, final AddCourseFrg target, Object source) {
    View view;
    // One lookup serves both the timetTv field and the click binding, which is why the error
    // description names both.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timetTv' and method 'onClick'");
    target.timetTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentTv'");
    target.contentTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'numTv'");
    target.numTv = (TextView) view;
  }

  @Override public void reset(AddCourseFrg target) {
    target.timetTv = null;
    target.contentTv = null;
    target.numTv = null;
  }
}
