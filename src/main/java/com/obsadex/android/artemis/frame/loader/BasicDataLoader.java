/*
 * Loads one model object: it queries the model class's content URI with the inherited query parts,
 * and convertData builds an instance from the first row only.
 */
package com.obsadex.android.artemis.frame.loader;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.content.ContentProvider;
import com.obsadex.android.artemis.frame.base.AppContextUtil;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;

/*
 * 从数据库读取出一条model数据
 */
public class BasicDataLoader<T extends Model> extends AbsLoader<T> {

    private Class<T> clazz;

    public BasicDataLoader(Class<T> clazz, IUpdateListener<T> listener) {
        super(listener);
        this.clazz = clazz;
    }
    
    public BasicDataLoader(Class<T> clazz, IUpdateListener<T> listener, ProviderCriteria criteria) {
        super(listener, criteria);
        this.clazz = clazz;
    }

    @Override
    public T convertData(Cursor c) {
    	T rt = null;
        // A null cursor gives a null result.
        if (c == null) return rt;
        try {
            // An empty cursor leaves rt null. Rows after the first are ignored, so the sort order
            // decides which row is used.
            if (c.moveToFirst()) {
                // This needs a no-argument constructor the class can reach. If creation fails, the
                // exception is printed and the listener receives null.
                rt = clazz.newInstance();
                rt.loadFromCursor(c);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return rt;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Uses the same context source as getAppContext in the base class.
        return new CursorLoader(AppContextUtil.getContext(),
                ContentProvider.createUri(clazz, null), getProjection(), getSelection(),
                getArguments(), getSortOrder());
    }

}
