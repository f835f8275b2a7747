/*
 * Binds the unread-count, header, signature, name and avatar views of a contact row to a
 * BlackListAdapter.ContactHolder through ButterKnife's Finder; reset nulls the same five fields.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class BlackListAdapter$ContactHolder$$ViewInjector<T extends BlackListAdapter.ContactHolder> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when an id is not in the row, so item_contact_row must provide
        // all five ids even though BlackListAdapter fills only the name and avatar.
        view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'tvUnreadMsgNumber'");
        target.tvUnreadMsgNumber = finder.castView(view, R.id.unread_msg_number, "field 'tvUnreadMsgNumber'");
        view = finder.findRequiredView(source, R.id.header, "field 'tvHeader'");
        target.tvHeader = finder.castView(view, R.id.header, "field 'tvHeader'");
        view = finder.findRequiredView(source, R.id.signature, "field 'tvSignature'");
        target.tvSignature = finder.castView(view, R.id.signature, "field 'tvSignature'");
        view = finder.findRequiredView(source, R.id.name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.avatar, "field 'ivAvatar'");
    }

    @Override public void reset(T target) {
        target.tvUnreadMsgNumber = null;
        target.tvHeader = null;
        target.tvSignature = null;
        target.tvName = null;
        target.ivAvatar = null;
    }
}
