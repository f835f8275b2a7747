package com.miverix.lulu.ui.frg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MessageFragment$$ViewInjector<T extends MessageFragment> implements Injector<T>
{
    @Override
    public void inject(final Finder finder, final T target, Object source)
    {
        target.errorText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362978, "field 'errorText'"), 2131362978, "field 'errorText'");
        target.errorItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131362551, "field 'errorItem'"), 2131362551, "field 'errorItem'");
        target.root_view = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131362132, "field 'root_view'"), 2131362132, "field 'root_view'");
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, 2131361942, "field 'listView'"), 2131361942, "field 'listView'");
    }

    /**
     * Clears every bound view so the fragment keeps no references after its view is released.
     */
    @Override public void reset(T target)
    {
        target.errorText = null;
        target.errorItem = null;
        target.root_view = null;
        target.listView = null;
    }
}
