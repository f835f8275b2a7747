/*
 * Binds the guild_list_view ListView into the fragment's mListView field, with findRequiredView
 * failing if that id is absent, and sets the field back to null on reset.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class SociatyBeforeFragment$$ViewInjector implements ButterKnife.Injector<SociatyBeforeFragment> {
  @Override public void inject(ButterKnife.Finder finder, final SociatyBeforeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guild_list_view, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  @Override public void reset(SociatyBeforeFragment target) {
    target.mListView = null;
  }
}
