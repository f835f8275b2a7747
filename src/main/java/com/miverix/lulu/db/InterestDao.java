/*
 * Stores EMMsgBean messages in the INTEREST_TABLE table of the database that
 * DbOpenHelper.getInstance returns, and reads them back by receiver. save writes one row per bean,
 * getAllMsgByMemberId rebuilds a bean from each row addressed to one receiver, and update sets the
 * UNREAD value on every row of one receiver. Each method takes the database from the helper and
 * skips its work when the database is not open.
 */
package com.miverix.lulu.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.miverix.lulu.imp.EMMsgBean;

import java.util.ArrayList;
import java.util.List;

public class InterestDao {
	public static final String INTEREST_TABLE = "INTEREST_TABLE";

	/**
	 * Column names; ID is declared but no method here reads or writes it, so row ids come from the
	 * table itself.
	 */
	public static final String ID = "_id";
	public static final String CONTENT = "CONTENT";
	public static final String SENDER = "SENDER";
	public static final String RECEIVER = "RECEIVER";
	public static final String PUSH_TIME = "PUSH_TIME";
	public static final String UNREAD = "UNREAD";
	public static final String MSG_ID = "MSG_ID";

	private DbOpenHelper dbHelper;

	public InterestDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Stores every field of the bean except a row id; replace means a row that breaks a unique
	 * constraint of the table is deleted before the insert instead of the call failing.
	 */
	public void save(EMMsgBean item) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(CONTENT, item.content);
		values.put(SENDER, item.sender);
		values.put(RECEIVER, item.receiver);
		values.put(PUSH_TIME, item.pushTime);
		values.put(UNREAD, item.unread);
		values.put(MSG_ID, item.msgId);
		if (db.isOpen()) {
			db.replace(INTEREST_TABLE, null, values);
		}
	}

	/**
	 * Returns an empty list when the database is not open or no row has RECEIVER equal to memid;
	 * columns are looked up by name, so their order in the table does not matter.
	 */
	public List<EMMsgBean> getAllMsgByMemberId(String memid) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<EMMsgBean> list = new ArrayList<EMMsgBean>();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + INTEREST_TABLE
					+ " where " + RECEIVER + "=?", new String[] { memid });
			while (cursor.moveToNext()) {
				EMMsgBean entity = new EMMsgBean();
				String content = cursor.getString(cursor
						.getColumnIndex(CONTENT));
				entity.content = content;
				String sender = cursor.getString(cursor.getColumnIndex(SENDER));
				entity.sender = sender;
				String receiver = cursor.getString(cursor
						.getColumnIndex(RECEIVER));
				entity.receiver = receiver;
				long pushTime = cursor
						.getLong(cursor.getColumnIndex(PUSH_TIME));
				entity.pushTime = pushTime;
				// UNREAD is read as an int, matching the int field of the bean it fills.
				int unread = cursor.getInt(cursor.getColumnIndex(UNREAD));
				entity.unread = unread;
				String msgId = cursor.getString(cursor.getColumnIndex(MSG_ID));
				entity.msgId = msgId;
				String content1 = cursor.getString(cursor.getColumnIndex(CONTENT));
				entity.content = content1;
				list.add(entity);
			}
			// Closed only after the loop has read every row; the list keeps plain copies of the
			// values, so it stays usable afterwards.
			cursor.close();
		}
		return list;
	}

	/**
	 * Returns the number of rows changed, for example 3 when three rows carry the receiver, and 0
	 * when the database is not open or nothing matches.
	 */
	public int update(int isRead, String receiver) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int result = 0;
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put(UNREAD, isRead);
			result = db.update(INTEREST_TABLE, values, RECEIVER + "=?",
					new String[] { receiver });
		}
		return result;
	}

}
