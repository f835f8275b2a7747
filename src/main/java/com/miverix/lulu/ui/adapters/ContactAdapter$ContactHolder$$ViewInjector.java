/*
 * Assigns the avatar, header, unread-count, gm_icon, signature and name views of a contact row to
 * ContactAdapter.ContactHolder's fields through ButterKnife's Finder, and reset nulls all six.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class ContactAdapter$ContactHolder$$ViewInjector<T extends ContactAdapter.ContactHolder> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a row layout that lacks any of these six ids fails at
        // injection time instead of at binding.
        view = finder.findRequiredView(source, R.id.avatar, "field 'ivAvatar'");
        // castView converts to the declared field type, so ivAvatar's type, RoundImageView in the
        // holder, must match the view that carries R.id.avatar.
        target.ivAvatar = finder.castView(view, R.id.avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.header, "field 'tvHeader'");
        target.tvHeader = finder.castView(view, R.id.header, "field 'tvHeader'");
        view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'tvUnreadMsgNumber'");
        target.tvUnreadMsgNumber = finder.castView(view, R.id.unread_msg_number, "field 'tvUnreadMsgNumber'");
        view = finder.findRequiredView(source, R.id.gm_icon, "field 'gmIcon'");
        target.gmIcon = finder.castView(view, R.id.gm_icon, "field 'gmIcon'");
        view = finder.findRequiredView(source, R.id.signature, "field 'tvSignature'");
        target.tvSignature = finder.castView(view, R.id.signature, "field 'tvSignature'");
        view = finder.findRequiredView(source, R.id.name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.name, "field 'tvName'");
    }

    @Override public void reset(T target) {
        target.ivAvatar = null;
        target.tvHeader = null;
        target.tvUnreadMsgNumber = null;
        target.gmIcon = null;
        target.tvSignature = null;
        target.tvName = null;
    }
}
