/*
 * ORMLite open helper for lulu_channel.db at schema version 20, kept as one process-wide instance
 * through shared. onCreate creates the tables of four entity classes if they are missing.
 * onUpgrade, when the version rises, copies every Flavors row into memory, drops only the Flavors
 * table, runs onCreate to recreate whatever is missing, then writes the saved Flavors rows back.
 * The order matters: the backup must run before the drop, because the in-memory list is then the
 * only copy of those rows; the other tables are left as they are.
 */
package com.miverix.lulu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.miverix.lulu.entities.Flavors;
import com.miverix.lulu.entities.GameEntity;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.UserLoginInfo;

import java.sql.SQLException;
import java.util.List;

public class LuluDbOpenHelper extends OrmLiteSqliteOpenHelper {
	/**
	 * Raising this value makes ORMLite call onUpgrade on the next open on devices that hold an
	 * older database.
	 */
	private static final int DATABASE_VERSION = 20;

	private static LuluDbOpenHelper shared;

	/** The one helper the DAOs of this database share, so that each DAO made opens no other. */
	public static synchronized LuluDbOpenHelper shared(Context context) {
		if (shared == null) {
			// The application context is kept, so the single instance holds no reference to a
			// short-lived activity.
			shared = new LuluDbOpenHelper(context.getApplicationContext());
		}
		return shared;
	}

	public LuluDbOpenHelper(Context context) {
		this(context, "lulu_channel.db", null, DATABASE_VERSION);
	}

	public LuluDbOpenHelper(Context context, String databaseName,
			SQLiteDatabase.CursorFactory factory, int databaseVersion) {
		super(context, databaseName, factory, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource sdb) {
		try {
			TableUtils.createTableIfNotExists(sdb, Flavors.class);
			TableUtils.createTableIfNotExists(sdb, GameEntity.class);
			TableUtils.createTableIfNotExists(sdb, Member.class);
			TableUtils.createTableIfNotExists(sdb, UserLoginInfo.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource sdb,
			int oldVersion, int newVersion) {
		// A downgrade or equal version does nothing here.
		if (oldVersion < newVersion) {
			try {
				onBackUpDatas(sdb);
				onDropTables(sdb);
				onCreate(db, sdb);
				restoreDatas(sdb);
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Holds the Flavors rows between onBackUpDatas and restoreDatas; it is filled only during an
	 * upgrade.
	 */
	private List<Flavors> listFalvors ;
	private void onBackUpDatas(ConnectionSource sdb) throws SQLException{
		listFalvors = getDao(Flavors.class).queryForAll();
	}

	private List<GameEntity> listGameEntity;
	private List<Member> listMember;
	private void onDropTables(ConnectionSource sdb) throws SQLException{
		// With ignoreErrors false a failed drop throws SQLException, which skips the recreate and
		// restore steps in onUpgrade.
		TableUtils.dropTable(sdb, Flavors.class, false);
	}

	private void restoreDatas(ConnectionSource sdb) throws SQLException{
		// Each saved row is inserted again through the DAO and its channel is logged under the tag
		// "channel".
		for(Flavors item: listFalvors){
			Log.i("channel", "insert:" +item.getChannel());
			getDao(Flavors.class).create(item);
		}
		
	}
}
