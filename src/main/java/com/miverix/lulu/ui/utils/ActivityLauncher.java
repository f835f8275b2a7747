package com.miverix.lulu.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the old version's screens with their extras.
 */
public class ActivityLauncher {

    public static void launch(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
