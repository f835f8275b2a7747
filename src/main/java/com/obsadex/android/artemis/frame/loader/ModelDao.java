/*
 * Replaces the stored rows of one model class inside a single transaction. update and updateList
 * select the rows that match an optional where clause and delete them from a start index on. They
 * then save the new data and mark the transaction successful only if no exception was thrown. The
 * static listFromCursor turns cursor rows into model instances for the list loader.
 */
package com.obsadex.android.artemis.frame.loader;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.obsadex.android.artemis.activeandroid.ActiveAndroid;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.query.From;
import com.obsadex.android.artemis.activeandroid.query.Select;
import com.obsadex.android.artemis.frame.base.HermesLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新数据的辅助类，可以将数据保存到本地
 * 
 * @param <T>
 */
public class ModelDao<T extends Model> {
	
	private Class<T> clazz;
	private String where;
	private String[] whereArgs;
	
	public ModelDao(Class<T> clazz) {
		this.clazz = clazz;
	}
	
	public ModelDao(Class<T> clazz, String where) {
		this.clazz = clazz;
		this.where = where;
	}
	
	public ModelDao(Class<T> clazz, String where, String[] whereArgs) {
		this.clazz = clazz;
		this.where = where;
		this.whereArgs = whereArgs;
	}
	
	public String getWhere() {
		return where;
	}

	/**
	 * 设置where过滤条件
	 * do not include where words
	 */
	public void setWhere(String where) {
		this.where = where;
	}

	public String[] getWhereArgs() {
		return whereArgs;
	}

	public void setWhereArgs(String[] whereArgs) {
		this.whereArgs = whereArgs;
	}

	/**
	 * 更新数据到本地，先删除符合条件的原有数据
	 * 
	 * @param data
	 */
	public final void update(T data) {
		// setTransactionSuccessful is reached only when doUpdate returns normally, so on an
		// exception endTransaction ends the transaction without committing the deletes or saves.
		ActiveAndroid.beginTransaction();
		try {
			doUpdate(data);
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}
	
	private void doUpdate(T data) {
		From from = genFrom(0);
        // Index 0 deletes every matching row; with null data the call only clears them.
        removeAll(from, 0);
        if (data != null) {
        	data.save();
        	Log.e("ModelDao save", data.toString());
        }
	}
	
	/**
	 * 更新数据到本地
	 * 
	 * @param data
	 * @param start 从该位置起删除符合条件的原有数据
	 */
	public final void updateList(List<T> data, int start) {
		ActiveAndroid.beginTransaction();
		try {
			doUpdateList(data, start);
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}
	
	protected void doUpdateList(List<T> data, int start) {
		From from = genFrom(start);
        // Example: with 10 matching rows and start 4, indices 4 to 9 are deleted (6 rows) and the
        // first 4 are kept, in the order the select returns them, since no order is set. A start
        // at or past the row count deletes nothing, and every entry in data is then saved.
        removeAll(from, start);
        if (data != null) {
        	for (T entry : data) {
        		entry.save();
        		Log.e("ModelDao", "save " + entry.toString());
        	}
        }
	}

	private From genFrom(int start) {
		// The where clause is applied only when set, and its arguments are bound only when they
		// are not null.
		From from = new Select().from(clazz);
        if (where != null) {
            if (whereArgs == null)
                from.where(where);
            else
                from.where(where, whereArgs);
        }
        return from;
	}
	
	private void removeAll(From from, int index) {
		try {
			List<T> list = from.execute();
			if (null != list) {
				int size = list.size();
				// Rows are deleted one at a time through each model's delete.
				for (int i = index; i < size; i++) {
					Log.e("ModelDao", "remove " + list.get(i).toString());
					list.get(i).delete();
				}
			}
		} catch (SQLException e) {
			// SQL errors are logged and rethrown, so the caller does not save and the transaction
			// is not marked successful.
			Log.e("ModelDao", "removeAll", e);
			throw e;
		}
	}
	
	/**
	 * Rows are read from the first one, also when the cursor was read before (a loader delivers
	 * the same cursor again, e.g. after a configuration change).
	 */
	public static <T extends Model> List<T> listFromCursor(Cursor c, Class<T> clazz) {
		List<T> rt = null;
        if (c == null)
            return rt;
        rt = new ArrayList<T>();
        T entity;
        c.moveToPosition(-1);
        while (c.moveToNext()) {
            try {
                // A row whose instance cannot be created is logged and skipped, and the loop goes
                // on to the next row.
                entity = clazz.newInstance();
                entity.loadFromCursor(c);
                rt.add(entity);
            } catch (InstantiationException e) {
            	HermesLogger.E.print(e);
            } catch (IllegalAccessException e) {
            	HermesLogger.E.print(e);
            }
        }
        return rt;
	}
	
}
