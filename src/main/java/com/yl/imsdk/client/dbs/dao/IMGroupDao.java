/*
 * Stores group records in the im_group table of the current user's database and reads them back,
 * with the table SQL also used by DbHelper. Writes use insertOrUpdate: a select by group_id
 * chooses between update and insert, so saving a group twice updates it in place. The single and
 * list variants share one path, the single form wrapping its item in a one-element list. The
 * finders return raw cursors that the caller must close, while getAllGroup maps rows to IMGroup
 * objects by column position and drops groups whose state is 1. Each statement gets its handle
 * from DatabaseManager.instance().sqliteDB(), so a user database must be open first.
 */
package com.yl.imsdk.client.dbs.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.imsdk.common.entity.IMGroup;

import java.util.ArrayList;
import java.util.List;

public class IMGroupDao {

    private final String TAG = IMGroupDao.class.getSimpleName();

    public static final String TABLES_NAME_GROUP = "im_group";

    public static final String GROUP_ID = "group_id";    //组ID
    public static final String GROUP_IM_ID = "group_im_id";    //组IM ID
    public static final String GROUP_NAME = "group_name";    //组名称
    public static final String GROUP_TYPE = "group_type";    //组类型
    public static final String GROUP_AVATAR = "group_avatar";    //组图像
    public static final String GROUP_LEVEL = "group_level";    //层级
    public static final String GROUP_STATE = "group_state";    //组状态
    public static final String GROUP_IS_TOP = "group_is_top";    //是否置顶

    public static final String DROP_GROUP_SQL = "drop table if exists " + TABLES_NAME_GROUP;

    /**
     * group_id is the INTEGER PRIMARY KEY, so an insert with an existing id fails. The column
     * order here fixes the indexes 0 to 7 that getAllGroup reads.
     */
    public static final String CREATE_GROUP_SQL = "CREATE TABLE IF NOT EXISTS " + TABLES_NAME_GROUP + " (" +
            GROUP_ID + " INTEGER PRIMARY KEY, " +
            GROUP_IM_ID + " INTEGER, " +
            GROUP_NAME + " TEXT, " +
            GROUP_TYPE + " INTEGER, " +
            GROUP_AVATAR + " TEXT, " +
            GROUP_LEVEL + " INTEGER, " +
            GROUP_STATE + " INTEGER, " +
            GROUP_IS_TOP + " INTEGER " + ")";

    /**
     * A null list does nothing. One ContentValues is reused, and every loop sets all eight keys,
     * so no value carries over from the previous group. An SQLException ends the loop, and groups
     * written before it stay, since no transaction wraps the loop.
     */
    public void insertGroups(List<IMGroup> imGroups) {
        if (null != imGroups) {
            ContentValues values = new ContentValues();
            try {
                for (IMGroup imGroup : imGroups) {
                    Log.i(TAG, "insert " + imGroup.toString());
                    values.put(GROUP_ID, imGroup.getGroupId());
                    values.put(GROUP_IM_ID, imGroup.getGroupImId());
                    values.put(GROUP_NAME, imGroup.getGroupName());
                    values.put(GROUP_TYPE, imGroup.getGroupType());
                    values.put(GROUP_AVATAR, imGroup.getGroupAvatar());
                    // group_level is filled from getTieInGroup and read back into setTieInGroup.
                    values.put(GROUP_LEVEL, imGroup.getTieInGroup());
                    values.put(GROUP_STATE, imGroup.getGroupState());
                    values.put(GROUP_IS_TOP, imGroup.getIsTop());
                    insertOrUpdate(values);
                }
                Log.i(TAG, "imgroup insert success");
            } catch (SQLException ex) {
                ex.printStackTrace();
                Log.e(TAG, ex.toString());
            } finally {
                if (values != null) {
                    values.clear();
                }
            }
        }
    }

    public void insertGroup(IMGroup imGroup) {
        if (null != imGroup) {
            List<IMGroup> arrayList = new ArrayList<IMGroup>();
            arrayList.add(imGroup);
            insertGroups(arrayList);
        }
    }

    /**
     * 根据Id和type查找群组
     *
     * @param groupType
     * @param groupId
     * @return 查询游标，出错时为 null
     */
    public Cursor findGroupByGIdAndGType(int groupType, long groupId) {
        // Matches groupId against group_im_id, not group_id, together with the type; the caller
        // must close the cursor.
        try {
            String sql = "select * from " + TABLES_NAME_GROUP
                    + " where " + GROUP_IM_ID + " = ?"
                    + " and " + GROUP_TYPE + " = ?";
            String[] args = new String[]{String.valueOf(groupId), String.valueOf(groupType)};
            return DatabaseManager.instance().sqliteDB().rawQuery(sql, args);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Looks up the primary key, so the cursor holds at most one row; the caller closes it.
     */
    public Cursor findGrougByGroupId(long gId) {
        try {
            String sql = "select * from " + TABLES_NAME_GROUP
                    + " where " + GROUP_ID + " = ?";
            String[] args = new String[]{String.valueOf(gId)};
            return DatabaseManager.instance().sqliteDB().rawQuery(sql, args);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * group_im_id is not unique in the schema, so this cursor can hold several rows.
     */
    public Cursor findGroupByGroupImId(long gImId) {
        try {
            String sql = "select * from " + TABLES_NAME_GROUP
                    + " where " + GROUP_IM_ID + " = ?";
            String[] args = new String[]{String.valueOf(gImId)};
            return DatabaseManager.instance().sqliteDB().rawQuery(sql, args);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    public void deleteAll() {
        try {
            String sql = "delete from " + TABLES_NAME_GROUP;
            DatabaseManager.instance().sqliteDB().execSQL(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The id is put straight into the SQL; for example 7 gives "delete from im_group where
     * group_id=7".
     */
    public void deleteByGroupId(long groupId) {
        try {
            String sql = "delete from " + TABLES_NAME_GROUP + " where " + GROUP_ID + "=" + groupId;
            DatabaseManager.instance().sqliteDB().execSQL(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void updateIMGroup(IMGroup imGroup) {
        if (null != imGroup) {
            List<IMGroup> arrayList = new ArrayList<IMGroup>();
            arrayList.add(imGroup);
            updateIMGroups(arrayList);
        }
    }

    /**
     * Only updates: a group with no matching group_id is skipped without error, and nothing is
     * inserted. A null list or any exception is printed, and the remaining groups are not written.
     */
    public void updateIMGroups(List<IMGroup> imGroups) {
        ContentValues values = new ContentValues();
        try {
            for (IMGroup imGroup : imGroups) {
                Log.i(TAG, "update " + imGroup.toString());
                values.put(IMGroupDao.GROUP_ID, imGroup.getGroupId());
                values.put(IMGroupDao.GROUP_IM_ID, imGroup.getGroupImId());
                values.put(IMGroupDao.GROUP_NAME, imGroup.getGroupName());
                values.put(IMGroupDao.GROUP_TYPE, imGroup.getGroupType());
                values.put(IMGroupDao.GROUP_AVATAR, imGroup.getGroupAvatar());
                values.put(IMGroupDao.GROUP_LEVEL, imGroup.getTieInGroup());
                values.put(IMGroupDao.GROUP_STATE, imGroup.getGroupState());
                values.put(IMGroupDao.GROUP_IS_TOP, imGroup.getIsTop());
                String[] param = new String[1];
                param[0] = String.valueOf(imGroup.getGroupId());
                DatabaseManager.instance().sqliteDB().update(TABLES_NAME_GROUP, values, GROUP_ID + "=?", param);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Returns null when the query threw, and otherwise a list, which may be empty.
     */
    public List<IMGroup> getAllGroup() {
        Cursor cursor = null;
        try {
            String sql = "select * from " + TABLES_NAME_GROUP;
            cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        List<IMGroup> imGroups = new ArrayList<IMGroup>();

        if (cursor == null) {
            imGroups = null;
        } else {

            while (cursor.moveToNext()) {
                IMGroup imGroup = new IMGroup();
                // The indexes follow CREATE_GROUP_SQL column order: 0 group_id through 7
                // group_is_top.
                imGroup.setGroupId(cursor.getLong(0));
                imGroup.setGroupImId(cursor.getLong(1));
                imGroup.setGroupName(cursor.getString(2));
                imGroup.setGroupType(cursor.getInt(3));
                imGroup.setGroupAvatar(cursor.getString(4));
                imGroup.setTieInGroup(cursor.getInt(5));
                imGroup.setGroupState(cursor.getInt(6));
                imGroup.setIsTop(cursor.getInt(7));
                //排除状态为1的群组
                if (imGroup.getGroupState() != 1) {
                    imGroups.add(imGroup);
                }
            }
            cursor.close();
        }
        return imGroups;
    }

    /**
     * Counts rows with the same group_id. For example, id 15 that is already stored takes the
     * update branch with the same "15" argument; an unknown id is inserted.
     */
    private void insertOrUpdate(ContentValues values) {
        String sql = "select * from " + IMGroupDao.TABLES_NAME_GROUP
                + " where " + IMGroupDao.GROUP_ID + " = ? ";
        String[] args = new String[]{String.valueOf(values.get(IMGroupDao.GROUP_ID))};
        Cursor cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, args);
        if (cursor.getCount() != 0) {
            DatabaseManager.instance().sqliteDB().update(IMGroupDao.TABLES_NAME_GROUP, values, IMGroupDao.GROUP_ID + "=?", args);
            Log.i(TAG, "imGroup insert error , update success id=" + values.get(IMGroupDao.GROUP_ID));
        } else {
            // insertOrThrow raises SQLException on a constraint failure, which insertGroups
            // catches.
            DatabaseManager.instance().sqliteDB().insertOrThrow(IMGroupDao.TABLES_NAME_GROUP, null, values);
            Log.i(TAG, "imGroup insert success id=" + values.get(IMGroupDao.GROUP_ID));
        }
        cursor.close();
    }
}
