/*
 * Loader callbacks that hand the listener the raw cursor for a model class's content URI.
 * onCreateLoader builds a CursorLoader from the inherited query parts, and convertData returns the
 * cursor unchanged.
 */
package com.obsadex.android.artemis.frame.loader;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.content.ContentProvider;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;

/**
 * 将Model、Projection、Where等简单的条件生成Cursor数据
 * 
 * @param <T>
 */
public class BasicCursorLoader<T extends Model> extends AbsLoader<Cursor> {

    private Class<T> clazz;
    
    public BasicCursorLoader(Class<T> clazz, IUpdateListener<Cursor> listener) {
    	super(listener);
    	this.clazz = clazz;
    }
    
    public BasicCursorLoader(Class<T> clazz, IUpdateListener<Cursor> listener, ProviderCriteria criteria) {
    	super(listener, criteria);
    	this.clazz = clazz;
    }
    
    @Override
    public Cursor convertData(Cursor c) {
    	// The listener gets the loader's own cursor, which the CursorLoader manages and closes
    	// itself.
    	return c;
    }
    
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The query parts are copied when the loader is created, so later setter calls only affect
        // loaders created afterwards.
        return new CursorLoader(getAppContext(),
                ContentProvider.createUri(clazz, null), getProjection(), getSelection(),
                getArguments(), getSortOrder());
    }

}
