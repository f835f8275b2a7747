/*
 * Reads and changes rows of the new_friends_msgs table through the shared DbOpenHelper.
 * getMessagesList turns every row into an InviteMessage, highest id first. The other methods
 * update or delete rows by id or by sender user name, or clear the table. Each call fetches its
 * own database from the helper, so the calls need no set order.
 */
package com.miverix.lulu.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.miverix.lulu.entities.InviteMessage;
import com.miverix.lulu.entities.InviteMessage.InviteMesageStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend requests and group applications in new_friends_msgs, newest first.
 */
public class InviteMessgeDao {

	private static final String TABLE_NAME = "new_friends_msgs";
	private final DbOpenHelper dbHelper;

	public InviteMessgeDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	public List<InviteMessage> getMessagesList() {
		List<InviteMessage> msgs = new ArrayList<InviteMessage>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Ordering by id desc returns the highest id first: with ids 3, 7 and 5 the list is 7, 5,
		// 3.
		Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " order by id desc", null);
		try {
			while (cursor.moveToNext()) {
				InviteMessage msg = new InviteMessage();
				msg.setId(cursor.getInt(cursor.getColumnIndex("id")));
				msg.setFrom(cursor.getString(cursor.getColumnIndex("username")));
				msg.setGroupId(cursor.getString(cursor.getColumnIndex("groupid")));
				msg.setGroupName(cursor.getString(cursor.getColumnIndex("groupname")));
				msg.setReason(cursor.getString(cursor.getColumnIndex("reason")));
				String time = cursor.getString(cursor.getColumnIndex("time"));
				// A null time column becomes 0; a non-numeric string makes Long.parseLong throw
				// NumberFormatException.
				msg.setTime(time == null ? 0 : Long.parseLong(time));
				// The stored int is read as an enum ordinal, so 2 gives BEAGREED. A value outside
				// 0 to 4 throws ArrayIndexOutOfBoundsException.
				msg.setStatus(InviteMesageStatus.values()[cursor.getInt(cursor.getColumnIndex("status"))]);
				msgs.add(msg);
			}
		} finally {
			// Closing in finally frees the cursor even when a parse above throws.
			cursor.close();
		}
		return msgs;
	}

	/**
	 * Only the columns put into values change. A msgId that matches no row updates nothing.
	 */
	public void updateMessage(int msgId, ContentValues values) {
		dbHelper.getWritableDatabase().update(TABLE_NAME, values, "id = ?", new String[]{String.valueOf(msgId)});
	}

	/** Deletes the requests from the user. */
	public void deleteMessage(String from) {
		dbHelper.getWritableDatabase().delete(TABLE_NAME, "username = ?", new String[]{from});
	}

	public void deleteMessageById(int msgId) {
		dbHelper.getWritableDatabase().delete(TABLE_NAME, "id = ?", new String[]{String.valueOf(msgId)});
	}

	/**
	 * A null where clause removes every row of the table.
	 */
	public void deleteAllMessage() {
		dbHelper.getWritableDatabase().delete(TABLE_NAME, null, null);
	}
}
