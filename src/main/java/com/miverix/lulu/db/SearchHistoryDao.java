/*
 * Stores search history entries in the search_history table, grouped by a numeric type id. save
 * first asks getSearchHistoryByName whether the same name and type already exist, so a name is
 * kept once per type; getSearchHistory lists the entries of a type, and delete and deleteAll
 * remove one entry by id or all entries of a type. Every method goes through the shared
 * DbOpenHelper and does nothing when the database is not open.
 */
package com.miverix.lulu.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.miverix.lulu.entities.SearchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史数据层
 * 
 */
public class SearchHistoryDao {

	public static final String TABLE_NAME = "search_history";

	public static final String COLUMN_NAME_ID = "id";
	public static final String COLUMN_NAME_NAME = "name";
	public static final String COLUMN_NAME_TYPE_ID = "typeid";

	private DbOpenHelper dbHelper;

	public SearchHistoryDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * 获取搜索历史
	 */
	public List<SearchHistory> getSearchHistory(int typeId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<SearchHistory> list = new ArrayList<SearchHistory>();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where typeid=?", new String[] { typeId + "" });
			while (cursor.moveToNext()) {
				SearchHistory model = new SearchHistory();
				String name = cursor.getString(cursor
						.getColumnIndex(COLUMN_NAME_NAME));
				int id = cursor.getInt(cursor.getColumnIndex(COLUMN_NAME_ID));
				model.setId(id);
				model.setName(name);
				// The type id is taken from the parameter rather than the row, since the query
				// only returns rows of that type.
				model.setTypeid(typeId);
				list.add(model);

			}
			cursor.close();
		}
		return list;
	}

	/**
	 * 是否已存在该名称和类型的搜索历史
	 */
	public boolean getSearchHistoryByName(String memid, int typeId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		boolean isOk = false;
		if (db.isOpen()) {
			Cursor cursor = db
					.rawQuery("select * from " + TABLE_NAME
							+ " where name=? and typeid=?", new String[] {
							memid, typeId + "" });
			// The loop walks every match, but one row is enough to make the result true; no match,
			// or a closed database, leaves it false.
			while (cursor.moveToNext()) {
				isOk = true;
			}
			cursor.close();
		}
		return isOk;
	}

	/**
	 * 删除搜索历史
	 * 
	 * @param id
	 */
	public void delete(int id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// Removes at most the rows whose id equals the given value; an unknown id deletes
			// nothing.
			db.delete(TABLE_NAME, COLUMN_NAME_ID + " = ?",
					new String[] { id + "" });
		}
	}

	/**
	 * 删除所有该类型的搜索历史
	 * 
	 * @param typeid
	 */
	public void deleteAll(int typeid) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			db.delete(TABLE_NAME, COLUMN_NAME_TYPE_ID + " = ?",
					new String[] { typeid + "" });
		}
	}

	/**
	 * 保存搜索历史
	 * 
	 * @param name
	 */
	public void save(SearchHistory name) {
		// The check and the insert are two separate steps, so the duplicate test holds only while
		// calls do not overlap.
		if (!getSearchHistoryByName(name.getName(), name.getTypeid())) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// No id is put, so the table assigns it; names are compared exactly as stored.
			values.put(COLUMN_NAME_NAME, name.getName());
			values.put(COLUMN_NAME_TYPE_ID, name.getTypeid());
			if (db.isOpen()) {
				db.replace(TABLE_NAME, null, values);
			}
		}
	}
}
