/*
 * Binds AddFriendFragment's mEtInPut to the et_addfriend_nickname EditText found in the given
 * source, and sets the field back to null on reset so the fragment drops its view reference.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class AddFriendFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.message.fragment.AddFriendFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.message.fragment.AddFriendFragment target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing.
    view = finder.findRequiredView(source, R.id.et_addfriend_nickname, "field 'mEtInPut'");
    target.mEtInPut = (EditText) view;
  }

  @Override public void reset(com.miverix.lulu.view.main.message.fragment.AddFriendFragment target) {
    target.mEtInPut = null;
  }
}
