/*
 * Stores group records as UserGroup objects in the user_group table, one column per field, ten
 * columns in all. save writes all ten fields; getGroups, getGroup, getGroupBySociaty and
 * getGroupByGroupServerId run a query and copy each column of the row back into a UserGroup
 * through its setter. Rows can be removed by group id, by sociaty, by server id, or all at once,
 * and update rewrites a row found by group id. Every method takes the database from the shared
 * DbOpenHelper and skips its work when the database is not open.
 */
package com.miverix.lulu.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.miverix.lulu.entities.UserGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 群组信息数据层
 * 
 * 
 */
public class UserGroupDao {

	public static final String TABLE_NAME = "user_group";
	/**
	 * Key column for getGroup, delete and update, and the map key in getGroups.
	 */
	public static final String GROUP_ID = "group_id";
	/**
	 * Column matched by getGroupBySociaty and deleteBySociatyId.
	 */
	public static final String GROUP_SOCIATY = "group_sociaty";
	public static final String GROUP_ICON = "group_icon";
	public static final String GROUP_NAME = "group_name";
	public static final String GROUP_CHECK = "group_check";
	public static final String GROUP_CREATE_TIME = "group_create_time";
	public static final String GROUP_NUMBER = "group_number";
	public static final String GROUP_OWNER = "group_owner";
	
	public static final String GROUP_SOCIATY_GAME = "group_sociaty_game";
	
	/**
	 * Column matched by getGroupByGroupServerId and deleteGroupByServerId; update leaves it
	 * unchanged.
	 */
	public static final String GROUP_SERVER_ID = "group_server_id";

	private DbOpenHelper dbHelper;

	public UserGroupDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * 保存群信息
	 * 
	 */
	public void save(UserGroup group) {
		// Writes all ten fields; replace means a row that breaks a unique constraint of the table
		// is deleted before the new row is inserted, instead of the call failing.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(GROUP_ID, group.getGroup_id());
		values.put(GROUP_SOCIATY, group.getGroup_sociaty());
		values.put(GROUP_SOCIATY_GAME, group.getGroup_sociaty_game());
		values.put(GROUP_ICON, group.getGroup_icon());
		values.put(GROUP_NAME, group.getGroup_name());
		values.put(GROUP_CHECK, group.getGroup_check());
		values.put(GROUP_CREATE_TIME, group.getGroup_create_time());
		values.put(GROUP_NUMBER, group.getGroup_number());
		values.put(GROUP_OWNER, group.getGroup_owner());
		values.put(GROUP_SERVER_ID, group.getGroup_server_id());
		if (db.isOpen()) {
			db.replace(TABLE_NAME, null, values);
		}
	}

	/**
	 * 获取所有群组信息，以群组id为键
	 */
	public Map<String, UserGroup> getGroups() {
		// Returns an empty map when the database is not open or the table is empty.
		Map<String, UserGroup> groups = new HashMap<String, UserGroup>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		if (db.isOpen()) {
			// Null selection arguments suit this query, as it has no placeholders.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
			while (cursor.moveToNext()) {
				UserGroup por = new UserGroup();
				String group_id = cursor.getString(cursor
						.getColumnIndex(GROUP_ID));
				// Every column is read as a string, including the create time and the member
				// number.
				por.setGroup_id(group_id);
				String group_sociaty = cursor.getString(cursor
						.getColumnIndex(GROUP_SOCIATY));
				por.setGroup_sociaty(group_sociaty);
				String group_sociaty_game = cursor.getString(cursor
						.getColumnIndex(GROUP_SOCIATY_GAME));
				por.setGroup_sociaty_game(group_sociaty_game);
				String group_icon = cursor.getString(cursor
						.getColumnIndex(GROUP_ICON));
				por.setGroup_icon(group_icon);
				String group_name = cursor.getString(cursor
						.getColumnIndex(GROUP_NAME));
				por.setGroup_name(group_name);
				String group_check = cursor.getString(cursor
						.getColumnIndex(GROUP_CHECK));
				por.setGroup_check(group_check);
				String group_create_time = cursor.getString(cursor
						.getColumnIndex(GROUP_CREATE_TIME));
				por.setGroup_create_time(group_create_time);
				String group_number = cursor.getString(cursor
						.getColumnIndex(GROUP_NUMBER));
				por.setGroup_number(group_number);
				String group_owner = cursor.getString(cursor
						.getColumnIndex(GROUP_OWNER));
				por.setGroup_owner(group_owner);
				String group_server_id = cursor.getString(cursor
						.getColumnIndex(GROUP_SERVER_ID));
				por.setGroup_server_id(group_server_id);

				// Keyed by group id: rows that share one id collapse into the last one read, and a
				// row whose id is null is stored under the null key, which HashMap allows.
				groups.put(por.getGroup_id(), por);
			}
			cursor.close();
		}

		return groups;
	}

	/**
	 * Always returns an object, never null; when no row matches, the setters are never called, so
	 * callers must check a field such as the group id to tell a miss from a hit.
	 */
	public UserGroup getGroup(String group_id) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		UserGroup por = new UserGroup();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where " + GROUP_ID + "=?", new String[] { group_id });
			// Every matching row is copied onto the same object, so if several rows share the id
			// the last one read wins.
			while (cursor.moveToNext()) {
				String group_id1 = cursor.getString(cursor
						.getColumnIndex(GROUP_ID));
				por.setGroup_id(group_id1);
				String group_sociaty = cursor.getString(cursor
						.getColumnIndex(GROUP_SOCIATY));
				por.setGroup_sociaty(group_sociaty);
				String group_sociaty_game = cursor.getString(cursor
						.getColumnIndex(GROUP_SOCIATY_GAME));
				por.setGroup_sociaty_game(group_sociaty_game);
				String group_icon = cursor.getString(cursor
						.getColumnIndex(GROUP_ICON));
				por.setGroup_icon(group_icon);
				String group_name = cursor.getString(cursor
						.getColumnIndex(GROUP_NAME));
				por.setGroup_name(group_name);
				String group_check = cursor.getString(cursor
						.getColumnIndex(GROUP_CHECK));
				por.setGroup_check(group_check);
				String group_create_time = cursor.getString(cursor
						.getColumnIndex(GROUP_CREATE_TIME));
				por.setGroup_create_time(group_create_time);
				String group_number = cursor.getString(cursor
						.getColumnIndex(GROUP_NUMBER));
				por.setGroup_number(group_number);
				String group_owner = cursor.getString(cursor
						.getColumnIndex(GROUP_OWNER));
				por.setGroup_owner(group_owner);
				String group_server_id = cursor.getString(cursor
						.getColumnIndex(GROUP_SERVER_ID));
				por.setGroup_server_id(group_server_id);
			}
			cursor.close();
		}

		return por;
	}

	/**
	 * A null or empty sociaty skips the query and returns a blank UserGroup, the same result as a
	 * query with no match.
	 */
	public UserGroup getGroupBySociaty(String group_sociaty) {
		UserGroup por = new UserGroup();
		if (!TextUtils.isEmpty(group_sociaty)) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			if (db.isOpen()) {
				Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
						+ " where " + GROUP_SOCIATY + "=?",
						new String[] { group_sociaty });
				// As in getGroup, several matches overwrite each other and the last row read is
				// returned.
				while (cursor.moveToNext()) {
					String group_id = cursor.getString(cursor
							.getColumnIndex(GROUP_ID));
					por.setGroup_id(group_id);
					String group_sociaty1 = cursor.getString(cursor
							.getColumnIndex(GROUP_SOCIATY));
					por.setGroup_sociaty(group_sociaty1);
					String group_sociaty_game = cursor.getString(cursor
							.getColumnIndex(GROUP_SOCIATY_GAME));
					por.setGroup_sociaty_game(group_sociaty_game);
					String group_icon = cursor.getString(cursor
							.getColumnIndex(GROUP_ICON));
					por.setGroup_icon(group_icon);
					String group_name = cursor.getString(cursor
							.getColumnIndex(GROUP_NAME));
					por.setGroup_name(group_name);
					String group_check = cursor.getString(cursor
							.getColumnIndex(GROUP_CHECK));
					por.setGroup_check(group_check);
					String group_create_time = cursor.getString(cursor
							.getColumnIndex(GROUP_CREATE_TIME));
					por.setGroup_create_time(group_create_time);
					String group_number = cursor.getString(cursor
							.getColumnIndex(GROUP_NUMBER));
					por.setGroup_number(group_number);
					String group_owner = cursor.getString(cursor
							.getColumnIndex(GROUP_OWNER));
					por.setGroup_owner(group_owner);
					String group_server_id = cursor.getString(cursor
							.getColumnIndex(GROUP_SERVER_ID));
					por.setGroup_server_id(group_server_id);
				}
				cursor.close();
			}
		}

		return por;
	}

	/**
	 * 根据社团id删除群组信息
	 * 
	 * @param sociaty_id
	 * @return 删除的行数
	 */
	public int deleteBySociatyId(String sociaty_id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int __count = 0;
		if (db.isOpen()) {
			__count = db.delete(TABLE_NAME, GROUP_SOCIATY + " = ?",
					new String[] { sociaty_id });
		}
		return __count;
	}

	/**
	 * 根据群聊id删除群组信息
	 * 
	 * @param group_id
	 * @return 删除的行数
	 */
	public int delete(String group_id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int __count = 0;
		if (db.isOpen()) {
			__count = db.delete(TABLE_NAME, GROUP_ID + " = ?",
					new String[] { group_id });
		}
		return __count;
	}

	/**
	 * 删除所有群组信息
	 */
	public void deleteAll() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// The where clause "1=1" matches every row, so the whole table is emptied.
			db.delete(TABLE_NAME, "1=1", null);
		}
	}

	/**
	 * 更新群组信息
	 * 
	 * @param group
	 */
	public void update(UserGroup group) {
		// Puts nine fields, leaving out GROUP_SERVER_ID, so the stored server id of the row is
		// kept; the group id is both written and used to find the row, and a group with no row
		// changes nothing.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put(GROUP_ID, group.getGroup_id());
			values.put(GROUP_SOCIATY, group.getGroup_sociaty());
			values.put(GROUP_SOCIATY_GAME, group.getGroup_sociaty_game());
			values.put(GROUP_ICON, group.getGroup_icon());
			values.put(GROUP_NAME, group.getGroup_name());
			values.put(GROUP_CHECK, group.getGroup_check());
			values.put(GROUP_CREATE_TIME, group.getGroup_create_time());
			values.put(GROUP_NUMBER, group.getGroup_number());
			values.put(GROUP_OWNER, group.getGroup_owner());
			db.update(TABLE_NAME, values, GROUP_ID + "=?",
					new String[] { group.getGroup_id() });
		}
	}
	
	/**
	 * 根据GROUP_SERVER_ID删除群组信息
	 * 
	 * @param group_server_id
	 * @return 删除的行数
	 */
	public int deleteGroupByServerId(String group_server_id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int __count = 0;
		if (db.isOpen()) {
			__count = db.delete(TABLE_NAME, GROUP_SERVER_ID + " = ?",
					new String[] { group_server_id });
		}
		return __count;
	}

	/**
	 * Unlike getGroup, this returns null when the server id is null or empty or the database is
	 * not open, but a blank UserGroup when the query finds no row.
	 */
	public UserGroup getGroupByGroupServerId(String group_server_id) {
		UserGroup por = null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (!TextUtils.isEmpty(group_server_id) && db.isOpen()) {
			por = new UserGroup();
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where " + GROUP_SERVER_ID + "=?",
					new String[] { group_server_id });
			// Several matches overwrite the same object, so the last row read is returned.
			while (cursor.moveToNext()) {
				String group_id1 = cursor.getString(cursor
						.getColumnIndex(GROUP_ID));
				por.setGroup_id(group_id1);
				String group_sociaty = cursor.getString(cursor
						.getColumnIndex(GROUP_SOCIATY));
				por.setGroup_sociaty(group_sociaty);
				String group_sociaty_game = cursor.getString(cursor
						.getColumnIndex(GROUP_SOCIATY_GAME));
				por.setGroup_sociaty_game(group_sociaty_game);
				String group_icon = cursor.getString(cursor
						.getColumnIndex(GROUP_ICON));
				por.setGroup_icon(group_icon);
				String group_name = cursor.getString(cursor
						.getColumnIndex(GROUP_NAME));
				por.setGroup_name(group_name);
				String group_check = cursor.getString(cursor
						.getColumnIndex(GROUP_CHECK));
				por.setGroup_check(group_check);
				String group_create_time = cursor.getString(cursor
						.getColumnIndex(GROUP_CREATE_TIME));
				por.setGroup_create_time(group_create_time);
				String group_number = cursor.getString(cursor
						.getColumnIndex(GROUP_NUMBER));
				por.setGroup_number(group_number);
				String group_owner = cursor.getString(cursor
						.getColumnIndex(GROUP_OWNER));
				por.setGroup_owner(group_owner);
				String group_server_id1 = cursor.getString(cursor
						.getColumnIndex(GROUP_SERVER_ID));
				por.setGroup_server_id(group_server_id1);
			}
			cursor.close();
		}
		return por;
	}
}
