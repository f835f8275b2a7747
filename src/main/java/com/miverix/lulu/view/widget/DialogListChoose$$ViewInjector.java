/*
 * Binds DialogListChoose to its inflated views: it looks up the list and the title, casts them
 * into the dialog's fields, and attaches debounced click handlers that send the two buttons to
 * cancelListen and submitListen. reset nulls the two view fields but leaves the click listeners in
 * place.
 */
package com.miverix.lulu.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class DialogListChoose$$ViewInjector implements ButterKnife.Injector<DialogListChoose> {
    @Override public void inject(final ButterKnife.Finder finder, final DialogListChoose target, Object source)
    {
        View view;
        // findRequiredView stops with an error that names this field description when the id is
        // missing from the source.
        view = finder.findRequiredView(source, R.id.dialog_list, "field 'mListView'");
        target.mListView = (NoScrollListView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        view = finder.findRequiredView(source, R.id.dialog_btn_one, "method 'cancelListen'");
        // The debouncing listener drops a second click that comes right after the first, so a
        // quick double tap cannot dismiss twice.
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
                // The clicked view is handed on because submitListen takes a View, while
                // cancelListen takes none.
                target.submitListen(p0);
            }
        });
    }

    @Override public void reset(DialogListChoose target)
    {
        target.mListView = null;
        target.tv_title = null;
    }

}
