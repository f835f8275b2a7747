package com.prinetra.im.imservice.support;

import android.app.Activity;

import com.yl.imsdk.service.IMServiceConnector;

/**
 * A screen's link to the IM service: register binds the service, and once it is bound the
 * screen hears onGroupsUpdate (by default onUpdate); unregister lets it go. dissolveGroup is
 * heard when the screen's guild is dissolved.
 */
public abstract class GroupUpdateListener extends IMServiceConnector {

    public void register(Activity activity) {
        connect(activity);
    }

    public void unregister(Activity activity) {
        disconnect(activity);
    }

    @Override
    public void onIMServiceConnected() {
        onGroupsUpdate();
    }

    @Override
    public void onServiceDisconnected() {
    }

    protected void onGroupsUpdate() {
        onUpdate();
    }

    public void onUpdate() {
    }

    public void dissolveGroup() {
    }
}
