/*
 * Binds DialogLevelChoose to its inflated views: it looks up the list and the title, casts them
 * into the dialog's fields, and attaches debounced click handlers that route the two buttons to
 * cancelListen and submitListen. reset clears only the two view fields and leaves the click
 * listeners attached.
 */
package com.miverix.lulu.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class DialogLevelChoose$$ViewInjector implements ButterKnife.Injector<DialogLevelChoose> {
    @Override public void inject(final ButterKnife.Finder finder, final DialogLevelChoose target, Object source)
    {
        View view;
        // findRequiredView fails with an error naming the given field description when the id is
        // missing from the source, so a layout without this id cannot bind silently.
        view = finder.findRequiredView(source, R.id.dialog_list, "field 'mListView'");
        target.mListView = (NoScrollListView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        view = finder.findRequiredView(source, R.id.dialog_btn_one, "method 'cancelListen'");
        // The debouncing listener drops a repeat click that arrives right after another one, so a
        // double tap cannot fire cancelListen twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.cancelListen();
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_btn_two, "method 'submitListen'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                // The tapped view is passed through because submitListen takes a View parameter,
                // while cancelListen takes none.
                target.submitListen(p0);
            }
        });
    }

    @Override public void reset(DialogLevelChoose target)
    {
        target.mListView = null;
        target.tv_title = null;
    }

}
