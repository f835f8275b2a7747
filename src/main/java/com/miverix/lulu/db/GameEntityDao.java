/*
 * Reads and writes game-center download records in the local_game table of the shared
 * LuluDbOpenHelper database. Each method gets a database from the helper and returns a sentinel
 * when the database is not open: -1, null or an empty list. Otherwise it runs a single query,
 * replace, update or delete. The private query(Cursor) mapper turns rows into GameEntity objects.
 * Records are located by a different key per method: _id, system_id, title, game_id, package name
 * or download URI.
 */
package com.miverix.lulu.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.miverix.lulu.entities.GameEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 游戏中心:下载信息数据管理
 * 
 * 
 */
public class GameEntityDao {

	public static final String TABLE_NAME = "local_game";
	public static final String COLNUM_CURRENT_SIZE = "currentSize";
	public static final String COLNUM_DESCRIPT = "descript";
	public static final String COLNUM_DOWNLOAD_URI = "download_uri";
	public static final String COLNUM_FILENAME = "fileName";
	public static final String COLNUM_GAME_ID = "game_id";
	public static final String COLNUM_GAME_LOGO = "game_logo";
	public static final String COLNUM_LOCAL_URI = "local_uri";
	public static final String COLNUM_PACKAGE_NAME = "packageName";
	public static final String COLNUM_STATUS = "status";
	public static final String COLNUM_TITLE = "title";
	public static final String COLNUM_TOTAL_SIZE = "totalSize";
	/**
	 * The system_id column is the key for updateById and queryBySystemId, and queryByStatus sorts
	 * by it.
	 */
	public static final String COLNUM_SYSTEM_ID = "system_id";

	private OrmLiteSqliteOpenHelper dbHelper;

	public GameEntityDao(Context context) {
		this.dbHelper = LuluDbOpenHelper.shared(context);
	}

	/**
	 * 保存Game实体
	 * 
	 * @param gameEntity
	 *            游戏详情
	 * @return 行号，失败时为-1
	 * */
	public long save(GameEntity gameEntity) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		long row_idTemp = -1;

		if (db.isOpen()) {

			ContentValues values = new ContentValues();
			values.put(COLNUM_SYSTEM_ID, gameEntity.getSystem_id());
			values.put(COLNUM_CURRENT_SIZE, gameEntity.getCurrentSize());
			values.put(COLNUM_DESCRIPT, gameEntity.getDescript());
			values.put(COLNUM_DOWNLOAD_URI, gameEntity.getDownload_uri());
			values.put(COLNUM_FILENAME, gameEntity.getFileName());
			values.put(COLNUM_GAME_ID, gameEntity.getGame_id());
			values.put(COLNUM_GAME_LOGO, gameEntity.getGame_logo());
			values.put(COLNUM_LOCAL_URI, gameEntity.getLocal_uri());
			values.put(COLNUM_PACKAGE_NAME, gameEntity.getPackageName());
			values.put(COLNUM_STATUS, gameEntity.getStatus());
			values.put(COLNUM_TITLE, gameEntity.getTitle());
			values.put(COLNUM_TOTAL_SIZE, gameEntity.getTotalSize());
			// replaceOrThrow removes any row that conflicts on a unique or primary-key constraint
			// before inserting. It throws SQLException on failure instead of returning -1, so -1
			// comes back only when the database is not open.
			row_idTemp = db.replaceOrThrow(TABLE_NAME, null, values);
		}

		return row_idTemp;
	}

	/**
	 * 根据system_id更新记录
	 * 
	 * @param gameEntity
	 *            游戏数据
	 * @return 影响行数
	 */
	public int updateById(GameEntity gameEntity) {
		// Rewrites every column except system_id and _id on the rows whose system_id matches. The
		// result is 0 when no row matched and -1 when the database was not open.
		int affectRows = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		if (db.isOpen()) {

			ContentValues values = new ContentValues();

			values.put(COLNUM_CURRENT_SIZE, gameEntity.getCurrentSize());
			values.put(COLNUM_DESCRIPT, gameEntity.getDescript());
			values.put(COLNUM_DOWNLOAD_URI, gameEntity.getDownload_uri());
			values.put(COLNUM_FILENAME, gameEntity.getFileName());
			values.put(COLNUM_GAME_ID, gameEntity.getGame_id());
			values.put(COLNUM_GAME_LOGO, gameEntity.getGame_logo());
			values.put(COLNUM_LOCAL_URI, gameEntity.getLocal_uri());
			values.put(COLNUM_PACKAGE_NAME, gameEntity.getPackageName());
			values.put(COLNUM_STATUS, gameEntity.getStatus());
			values.put(COLNUM_TITLE, gameEntity.getTitle());
			values.put(COLNUM_TOTAL_SIZE, gameEntity.getTotalSize());

			String where = COLNUM_SYSTEM_ID + " = ? ";

			affectRows = db
					.update(TABLE_NAME, values, where, new String[] { String
							.valueOf(gameEntity.getSystem_id()) });
		}

		return affectRows;
	}

	/**
	 * 根据数据表格游戏项ID删除游戏项
	 * 
	 * @param gameEntity
	 *            游戏数据
	 * @return 影响行数
	 * */
	public int deleteById(GameEntity gameEntity) {
		// Keyed on the local _id rather than system_id, so the entity must come from a lookup that
		// fills _id, such as the query mapper.
		int affectRows = -1;

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		if (db.isOpen()) {

			String where = "_id = ? ";
			affectRows = db.delete(TABLE_NAME, where,
					new String[] { String.valueOf(gameEntity.get_id()) });

		}

		return affectRows;
	}

	/**
	 * 获取游戏列表
	 * */
	public List<GameEntity> queryAllList() {

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		List<GameEntity> list = new ArrayList<GameEntity>();

		if (db.isOpen()) {

			Cursor c = db.query(TABLE_NAME, null, null, null, null, null, null);

			// The loop ends when moveToFirst or moveToNext returns false, so an empty table yields
			// an empty list.
			for (boolean status = c.moveToFirst(); status; status = c
					.moveToNext()) {

				GameEntity entity = query(c);
				list.add(entity);

			}

			c.close();
		}

		return list;

	}

	/**
	 * 根据游戏状态
	 * 
	 * @param status
	 *            游戏状态
	 * @return 状态集合
	 * */
	public List<GameEntity> queryByStatus(int status) {

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		List<GameEntity> list = new ArrayList<GameEntity>();

		if (db.isOpen()) {

			// Rows come back sorted by system_id; no match gives an empty list.
			Cursor c = db.query(TABLE_NAME, null, COLNUM_STATUS
					+ " = ? ", new String[] { String.valueOf(status), },
					null, null, COLNUM_SYSTEM_ID);

			for (boolean statu = c.moveToFirst(); statu; statu = c.moveToNext()) {

				GameEntity entity = query(c);
				list.add(entity);

			}

			c.close();
		}

		return list;

	}

	/**
	 * 根据下载链接来查找游戏ID
	 * 
	 * @param uri
	 * @return id 游戏ID
	 */
	public long queryIdByUri(String uri) {

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		long __id = -1;

		if (db.isOpen()) {

			// Only the first matching row is used, and its local _id is returned; the result is -1
			// when no row has that URI.
			Cursor c = db.query(TABLE_NAME, null,
					COLNUM_DOWNLOAD_URI + " = ?",
					new String[] { uri }, null, null, null);

			if (c.moveToFirst()) {
				GameEntity entity = query(c);
				__id = entity.get_id();
			}

			c.close();

		}

		return __id;
	}

	/**
	 * * 根据该game的system_id查询该下载项
	 * 
	 * @param _id
	 *            下载ID
	 * @return 游戏实体
	 */
	public GameEntity queryBySystemId(long _id) {

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		GameEntity entity = null;

		if (db.isOpen()) {

			// Returns the first row with that system_id, or null if none.
			Cursor c = db.query(TABLE_NAME, null, "system_id = ?",
					new String[] { String.valueOf(_id) }, null, null, null);

			if (c.moveToFirst()) {
				entity = query(c);
			}

			c.close();

		}

		return entity;
	}

	/**
	 * 更新数据
	 * 
	 * @param game
	 *            下载对象
	 * @return 影响行数
	 */
	public int update(GameEntity game) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		int affectRows = -1;

		if (db.isOpen()) {

			ContentValues values = new ContentValues();

			values.put(COLNUM_STATUS, game.getStatus());
			values.put(COLNUM_PACKAGE_NAME, game.getPackageName());

			// Matches by title, so every row sharing the title gets the new status and package
			// name while its other columns stay unchanged.
			affectRows = db.update(TABLE_NAME, values, COLNUM_TITLE + " = ?",
					new String[] { game.getTitle() });

		}

		return affectRows;
	}

	/**
	 * 修改游戏状态
	 * 
	 * @param game_name
	 * @param status
	 * @return 影响行数
	 */
	public int updateByGameName(String game_name, int status) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		int affectRows = -1;

		if (db.isOpen()) {

			ContentValues values = new ContentValues();

			values.put(COLNUM_STATUS, status);

			// Uses the same title match as update but changes only the status.
			affectRows = db.update(TABLE_NAME, values, COLNUM_TITLE + " = ?",
					new String[] { game_name });

		}

		return affectRows;
	}

	/**
	 * 查询PackageName
	 * 
	 * @param packageName
	 * @return Game实体对象
	 */
	public GameEntity queryByPackageName(String packageName) {

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		GameEntity entity = null;

		if (db.isOpen()) {

			// Returns null when no row has this package name; with several matches, the first one
			// returned is used.
			Cursor c = db.query(TABLE_NAME, null, COLNUM_PACKAGE_NAME
					+ " = ?", new String[] { packageName }, null, null, null);

			if (c.moveToFirst()) {
				entity = query(c);
			}

			c.close();

		}

		return entity;
	}

	/**
	 * 查询游戏名即本地游戏使用的名字
	 * 
	 * @param label
	 * @return Game实体对象
	 */
	public GameEntity queryByLabel(String label) {

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		GameEntity entity = null;

		if (db.isOpen()) {

			// The label is compared against the title column; the result is the first match, or
			// null.
			Cursor c = db.query(TABLE_NAME, null, COLNUM_TITLE + " = ? ",
					new String[] { label }, null, null, null);

			if (c.moveToFirst()) {
				entity = query(c);
			}

			c.close();

		}

		return entity;
	}

	/**
	 * 根据游戏ID查询游戏
	 * 
	 * @param game_id
	 * @return 游戏对象
	 * @throws IllegalArgumentException
	 */
	public GameEntity queryByGameId(String game_id)
			throws IllegalArgumentException {

		// Empty ids and "0" throw before the database is touched. All other ids reach the
		// query.
		if (TextUtils.isEmpty(game_id) || game_id.equals("0")) {
			throw new IllegalArgumentException("Avail argunment");
		}

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		new ConcurrentHashMap<String, GameEntity>();

		GameEntity entity = null;

		if (db.isOpen()) {

			// Returns the first row whose game_id equals the argument, or null when none does.
			Cursor c = db.query(TABLE_NAME, null, COLNUM_GAME_ID + "= ?",
					new String[] { game_id }, null, null, null);

			if (c.moveToFirst()) {
				entity = query(c);
			}

			c.close();

		}

		return entity;
	}

	/**
	 * 根据本地主键查询游戏
	 * 
	 * @param local_id
	 *            下载对象
	 * @return 游戏信息
	 */
	public GameEntity queryByLocalId(long local_id) {

		GameEntity entity = null;

		// Ids below 1 return null without opening the database. For example, -1 from queryIdByUri
		// for an unknown URI ends here.
		if (local_id < 1) {
			return entity;
		}

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		if (db.isOpen()) {

			Cursor c = db.query(TABLE_NAME, null, "_id" + "= ?",
					new String[] { String.valueOf(local_id) }, null, null, null);

			if (c.moveToFirst()) {
				entity = query(c);
			}

			c.close();

		}

		return entity;
	}

	/**
	 * Maps the row the cursor is on, so the caller must first move the cursor to a row.
	 * getColumnIndexOrThrow throws IllegalArgumentException if any column read here is missing
	 * from the result.
	 */
	private GameEntity query(Cursor c) {

		GameEntity entity = new GameEntity();

		entity.set_id(c.getLong(c.getColumnIndexOrThrow("_id")));
		entity.setCurrentSize(c.getLong(c
				.getColumnIndexOrThrow(COLNUM_CURRENT_SIZE)));
		entity.setDescript(c.getString(c.getColumnIndexOrThrow(COLNUM_DESCRIPT)));
		entity.setDownload_uri(c.getString(c
				.getColumnIndexOrThrow(COLNUM_DOWNLOAD_URI)));
		entity.setFileName(c.getString(c.getColumnIndexOrThrow(COLNUM_FILENAME)));
		entity.setGame_id(c.getString(c.getColumnIndexOrThrow(COLNUM_GAME_ID)));
		entity.setGame_logo(c.getString(c
				.getColumnIndexOrThrow(COLNUM_GAME_LOGO)));
		entity.setLocal_uri(c.getString(c
				.getColumnIndexOrThrow(COLNUM_LOCAL_URI)));
		entity.setPackageName(c.getString(c
				.getColumnIndexOrThrow(COLNUM_PACKAGE_NAME)));
		entity.setStatus(c.getInt(c.getColumnIndexOrThrow(COLNUM_STATUS)));
		entity.setTitle(c.getString(c.getColumnIndexOrThrow(COLNUM_TITLE)));
		entity.setTotalSize(c.getLong(c.getColumnIndexOrThrow(COLNUM_TOTAL_SIZE)));
		entity.setSystem_id(c.getLong(c.getColumnIndexOrThrow(COLNUM_SYSTEM_ID)));

		return entity;
	}

	/**
	 * 选择清除
	 * 
	 * @return 清除数量
	 */
	public int clear() {

		int __count = -1;

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		if (db.isOpen()) {

			// Deletes only rows with status -1 and system_id 0. For example, a row with status -1
			// and system_id 5 is kept. Returns the number of rows deleted, or -1 when the database
			// was not open.
			__count = db.delete(TABLE_NAME, COLNUM_STATUS + " = ? AND "
					+ COLNUM_SYSTEM_ID + " = ?", new String[] {
					String.valueOf(-1), "0" });
		}

		return __count;

	}

}
