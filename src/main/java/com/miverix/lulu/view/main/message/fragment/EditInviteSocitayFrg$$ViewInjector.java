/*
 * Binds and clears the two view fields of EditInviteSocitayFrg: inject looks up each required view
 * by id in the source and casts it into its field, and reset sets both fields back to null so the
 * fragment drops its view references.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

/**
 * Field binding for {@link EditInviteSocitayFrg}.
 */
public class EditInviteSocitayFrg$$ViewInjector implements ButterKnife.Injector<EditInviteSocitayFrg> {
  @Override public void inject(ButterKnife.Finder finder, EditInviteSocitayFrg target, Object source) {
    View view;
    // findRequiredView gets the field description to use in its error when the id is absent from
    // the source.
    view = finder.findRequiredView(source, R.id.default_invite, "field 'defInvite'");
    target.defInvite = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_context, "field 'editText'");
    target.editText = (EditText) view;
  }

  @Override public void reset(EditInviteSocitayFrg target) {
    target.defInvite = null;
    target.editText = null;
  }
}
