package com.obsadex.android.artemis.activeandroid.query;

import com.obsadex.android.artemis.activeandroid.Model;

/**
 * Start of a query: new Select().from(type).where(...).execute().
 */
public final class Select {

    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
