/*
 * Fluent builder that starts another activity from a given one: to picks the target class, with
 * attaches extras, thenFinish closes the source afterwards, and go or goForResult launches.
 */
package com.obsadex.android.artemis.frame.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obsadex.android.artemis.common.Ln;

public class Navigator {
    private Activity activity;
    private Class<?> target;
    private Bundle bundle;
    private boolean willFinish;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    @Deprecated
    public Navigator target(Class<?> target) {
        this.target = target;
        return this;
    }

    public Navigator to(Class<?> target) {
        this.target = target;
        return this;
    }

    public Navigator with(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Navigator thenFinish() {
        willFinish = true;
        return this;
    }

    public void go() {
        go(false, 0);
    }

    public void goForResult(int requestCode) {
        go(true, requestCode);
    }

    public void go(boolean willGetResult, int requestCode) {
        // A missing activity or target is logged and ignored rather than thrown, so a call from a
        // detached fragment does nothing.
        if (activity == null || target == null) {
            Ln.e("Navigator Fail", "Activity or Target is NULL!");
            return;
        }
        Intent intent = new Intent(activity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (willGetResult) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
        // Finishing comes after the start call, so the new activity is already requested when the
        // source closes.
        if (willFinish) {
            activity.finish();
        }
    }

}
