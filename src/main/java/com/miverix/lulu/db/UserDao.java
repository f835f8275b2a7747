/*
 * Keeps chat contacts in the uers table through the shared DbOpenHelper, one row per user name.
 * saveContactList swaps the whole table for a given list in one transaction, and getUser reads one
 * contact back. updateContact copies a member's nick and photo onto the row whose user name equals
 * the member id, and deleteContact removes one row.
 */
package com.miverix.lulu.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.User;

import java.util.List;

/**
 * The chat contacts in the table uers, keyed by user name.
 */
public class UserDao {

	private static final String TABLE_NAME = "uers";
	private final DbOpenHelper dbHelper;

	public UserDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	public void saveContactList(List<User> contactList) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			// The table is cleared first, so after success it holds only the given list; an empty
			// list leaves it empty.
			db.delete(TABLE_NAME, null, null);
			for (User user : contactList) {
				ContentValues values = new ContentValues();
				values.put("username", user.getUsername());
				values.put("nick", user.getNick());
				values.put("photo", user.getPhoto());
				values.put("status", user.getStatus());
				// replace overwrites an existing row when the insert breaks a unique constraint,
				// instead of failing.
				db.replace(TABLE_NAME, null, values);
			}
			// Without this mark endTransaction rolls back the delete and every insert, so a throw
			// partway through leaves the old contacts in place.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/** The contact, or null when the user is none. */
	public User getUser(String username) {
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
				"select * from " + TABLE_NAME + " where username = ?", new String[]{username});
		try {
			// moveToFirst is false when no row matches, which is what gives the null return.
			if (!cursor.moveToFirst()) {
				return null;
			}
			User user = new User();
			// The user name is taken from the argument, not read from the cursor.
			user.setUsername(username);
			user.setNick(cursor.getString(cursor.getColumnIndex("nick")));
			user.setPhoto(cursor.getString(cursor.getColumnIndex("photo")));
			user.setStatus(cursor.getString(cursor.getColumnIndex("status")));
			return user;
		} finally {
			cursor.close();
		}
	}

	/** Takes the member's nick and photo into the contact with the member's id. */
	public void updateContact(Member member) {
		ContentValues values = new ContentValues();
		values.put("nick", member.getMember_nick_name());
		values.put("photo", member.getMember_photo());
		// The member id is matched against the username column. When no row matches, nothing
		// changes.
		dbHelper.getWritableDatabase().update(TABLE_NAME, values, "username = ?",
				new String[]{member.getMember_id()});
	}

	public void deleteContact(String username) {
		dbHelper.getWritableDatabase().delete(TABLE_NAME, "username = ?", new String[]{username});
	}
}
