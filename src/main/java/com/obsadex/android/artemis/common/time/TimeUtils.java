/*
 * Formats the current date, in the default time zone, as year-month-day.
 */
package com.obsadex.android.artemis.common.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDay() {
        // Locale.US keeps the digits ASCII whatever the user's locale; making a new formatter per
        // call means no SimpleDateFormat, which is not thread-safe, is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
