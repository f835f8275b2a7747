/*
 * Assigns DialogMemberRank's close button and rank list from the inflated source, casting each
 * view to the field's type. reset sets both fields back to null.
 */
package com.miverix.lulu.view.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class DialogMemberRank$$ViewInjector implements ButterKnife.Injector<DialogMemberRank> {
    @Override public void inject(final ButterKnife.Finder finder, final DialogMemberRank target, Object source)
    {
        View view;
        // findRequiredView fails with an error naming the field description when the id is
        // missing, so a layout without it cannot bind quietly.
        view = finder.findRequiredView(source, R.id.dialog_btn_close, "field 'mCloseBtn'");
        target.mCloseBtn = (ImageView) view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (com.miverix.lulu.view.widget.NoScrollListView) view;
    }

    @Override public void reset(DialogMemberRank target)
    {
        target.mCloseBtn = null;
        target.listView = null;
    }

}
