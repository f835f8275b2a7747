package com.miverix.lulu.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the old version's screens with their extras.
 */
public class ActivityLauncher {

    public static void start(Context context, Class<?> target) {
        start(context, target, null);
    }

    public static void start(Context context, Class<?> target, Bundle extras) {
        start(context, target, extras, false);
    }

    /** newTask starts the screen in a new task, as from outside an activity. */
    public static void start(Context context, Class<?> target, Bundle extras, boolean newTask) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        start(context, intent);
    }

    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /** Version C: a user's details, by the user's id (which the IM uses as its id too). */
    public static void openUser(Context context, int userId) {
        Bundle extras = new Bundle();
        extras.putInt(com.miverix.lulu.ui.activity.user.UserDetailActivity.EXTRA_IM_ID, userId);
        start(context, com.miverix.lulu.ui.activity.user.UserDetailActivity.class, extras);
    }
}
