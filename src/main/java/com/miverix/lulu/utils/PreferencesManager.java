/*
 * Remembers across launches whether the news screen's guide has been shown, as one boolean in the
 * private "lulu_prefs" preferences. INSTANCE is built when the class loads, so getInstance needs
 * no lock.
 */
package com.miverix.lulu.utils;

import android.content.Context;

/**
 * Settings of the old news screen kept between launches: whether its guide was shown.
 */
public class PreferencesManager {

    private static final String PREFS = "lulu_prefs";
    private static final String KEY_LEAD_INFO = "lead_info_shown";

    private static final PreferencesManager INSTANCE = new PreferencesManager();

    public static PreferencesManager getInstance() {
        return INSTANCE;
    }

    public boolean isLeadInfoShown(Context context) {
        // Nothing stored yet reads as false, so on a first launch the guide counts as not shown.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_LEAD_INFO, false);
    }

    public void setLeadInfoShown(Context context, boolean shown) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_LEAD_INFO, shown).apply();
    }
}
