/*
 * Binds DialogSexChoose's views once its layout is set: inject looks up the list and the bottom
 * container by id and casts them into the dialog's fields, and reset clears both references.
 */
package com.miverix.lulu.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class DialogSexChoose$$ViewInjector implements ButterKnife.Injector<DialogSexChoose> {
  @Override public void inject(ButterKnife.Finder finder, final DialogSexChoose target, Object source) {
    View view;
    // The description string names the target field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.dialog_list, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.bottom_choose, "field 'bottom_choose'");
    target.bottom_choose = (LinearLayout) view;
  }

  @Override public void reset(DialogSexChoose target) {
    target.mListView = null;
    target.bottom_choose = null;
  }
}
