/*
 * Loads every row of a model class's content URI as a list. onCreateLoader queries with the
 * inherited query parts, and convertData maps each row to a new model instance.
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

import java.util.List;

/**
 * 将Model、Projection、Where等简单的条件生成list数据
 * 
 * @param <T>
 */
public class BasicListLoader<T extends Model> extends AbsLoader<List<T>> {

    private Class<T> clazz;

    public BasicListLoader(Class<T> clazz, IUpdateListener<List<T>> listener) {
        super(listener);
        this.clazz = clazz;
    }
    
    public BasicListLoader(Class<T> clazz, IUpdateListener<List<T>> listener, ProviderCriteria criteria) {
        super(listener, criteria);
        this.clazz = clazz;
    }

    @Override
    public List<T> convertData(Cursor c) {
        // A null cursor gives null and an empty cursor gives an empty list. Rows whose instance
        // cannot be created are logged and left out, so the list may be shorter than the cursor.
        return ModelDao.listFromCursor(c, clazz);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(AppContextUtil.getContext(),
                ContentProvider.createUri(clazz, null), getProjection(), getSelection(),
                getArguments(), getSortOrder());
    }

}
