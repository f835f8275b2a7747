/*
 * Stores member records in the im_member table of the current user's database and reads them back,
 * with its table SQL run by DbHelper. It follows the same pattern as the group store: list writes
 * go through insertOrUpdate, which selects by member_id and then updates or inserts. Lookups
 * return cursors the caller must close. getAllMMembers maps rows by column position, leaves out
 * fixed ids and the caller's own id in SQL, and leaves out state-1 members in Java. Every call
 * reaches the database through DatabaseManager.instance().sqliteDB().
 */
package com.yl.imsdk.client.dbs.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.imsdk.common.entity.IMMember;

import java.util.ArrayList;
import java.util.List;

public class IMMemberDao {

    private final String TAG = IMMemberDao.class.getSimpleName();

    public static final String TABLES_NAME_MEMBER = "im_member";

    public static final String MEMBER_ID = "member_id";    //成员ID
    public static final String MEMBER_NAME = "    member_name";    //成员名称
    public static final String MEMBER_AVATAR = "member_avatar";        //成员头像
    public static final String MEMBER_STATE = "member_state";    //成员状态
    public static final String MEMBER_TIME = "member_time";    //成员时间
    public static final String MEMBER_TIES = "member_ties";    //成员关系

    /**
     * member_id is the INTEGER PRIMARY KEY. The column order gives the indexes 0 to 5 that
     * getAllMMembers reads.
     */
    public static final String CREATE_MEMBER_SQL = "CREATE TABLE IF NOT EXISTS " + TABLES_NAME_MEMBER + " (" +
            MEMBER_ID + " INTEGER PRIMARY KEY, " +
            MEMBER_NAME + " TEXT, " +
            MEMBER_AVATAR + " TEXT, " +
            MEMBER_STATE + " INTEGER, " +
            MEMBER_TIME + " INTEGER, " +
            MEMBER_TIES + " TEXT " + ")";

    public static final String DROP_MEMBER_SQL = "drop table if exists " + TABLES_NAME_MEMBER;

    /**
     * One ContentValues is reused, and each member sets all six keys. An SQLException stops the
     * loop, and members written before it are kept.
     */
    public void insertMembers(List<IMMember> imMembers) {
        if (null != imMembers) {
            ContentValues values = new ContentValues();
            try {
                for (IMMember imMember : imMembers) {
                    values.put(IMMemberDao.MEMBER_ID, imMember.getMemberId());
                    values.put(IMMemberDao.MEMBER_NAME, imMember.getMemberName());
                    values.put(IMMemberDao.MEMBER_AVATAR, imMember.getMemberAvatar());
                    values.put(IMMemberDao.MEMBER_STATE, imMember.getMemberState());
                    values.put(IMMemberDao.MEMBER_TIME, imMember.getMemberTime());
                    // member_ties is filled from getTies and read back through setTiesToTieMap.
                    values.put(IMMemberDao.MEMBER_TIES, imMember.getTies());
                    System.out.println(imMember.toString());

                    insertOrUpdate(values);

                }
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

    public void insertMember(IMMember imMember) {
        if (null != imMember) {
            List<IMMember> imMembers = new ArrayList<IMMember>();
            imMembers.add(imMember);
            insertMembers(imMembers);
        }
    }

    /**
     * member_id is the primary key, so the cursor holds at most one row; the caller closes it.
     */
    public Cursor findMemberByUId(long uId) {
        try {
            String sql = "select * from " + TABLES_NAME_MEMBER
                    + " where " + MEMBER_ID + " = ? ";
            String[] args = new String[]{String.valueOf(uId)};
            return DatabaseManager.instance().sqliteDB().rawQuery(sql, args);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    public void updateIMMember(IMMember imMember) {
        if (null != imMember) {
            List<IMMember> imMembers = new ArrayList<IMMember>();
            imMembers.add(imMember);
            updateIMMembers(imMembers);
        }
    }

    /**
     * Update-only: ids with no stored row change nothing. A null list or any exception is printed,
     * and the remaining members are skipped.
     */
    public void updateIMMembers(List<IMMember> imMembers) {
        ContentValues values = new ContentValues();
        try {
            for (IMMember imMember : imMembers) {
                values.put(IMMemberDao.MEMBER_ID, imMember.getMemberId());
                values.put(IMMemberDao.MEMBER_NAME, imMember.getMemberName());
                values.put(IMMemberDao.MEMBER_AVATAR, imMember.getMemberAvatar());
                values.put(IMMemberDao.MEMBER_STATE, imMember.getMemberState());
                values.put(IMMemberDao.MEMBER_TIME, imMember.getMemberTime());
                values.put(IMMemberDao.MEMBER_TIES, imMember.getTies());
                String[] param = new String[1];
                param[0] = String.valueOf(imMember.getMemberId());
                DatabaseManager.instance().sqliteDB().update(TABLES_NAME_MEMBER, values, MEMBER_ID + "=?", param);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public List<IMMember> getAllMMembers(long selfId) {
        Cursor cursor = null;
        try {
            // For example, selfId 42 builds "member_id not in (0,1,2,3,42)".
            String sql = "select * from " + TABLES_NAME_MEMBER + " where " + MEMBER_ID + "  not in " + "(0,1,2,3," + selfId + ")";//排除ID 0-3及自身
            cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        List<IMMember> imMembers = new ArrayList<IMMember>();

        // A failed query returns null instead of an empty list.
        if (cursor == null) {
            imMembers = null;
        } else {

            while (cursor.moveToNext()) {
                IMMember imMember = new IMMember();
                // The indexes follow CREATE_MEMBER_SQL order: 0 member_id through 5 member_ties.
                imMember.setMemberId(cursor.getLong(0));
                imMember.setMemberName(cursor.getString(1));
                imMember.setMemberAvatar(cursor.getString(2));
                imMember.setMemberState(cursor.getInt(3));
                imMember.setMemberTime(cursor.getLong(4));
                imMember.setTiesToTieMap(cursor.getString(5));
                //排除状态为1的成员
                if (imMember.getMemberState() != 1) {
                    imMembers.add(imMember);
                }
            }
            cursor.close();
        }
        return imMembers;
    }

    /**
     * An existing member_id is updated in place using the same argument, and a new id is inserted
     * with insertOrThrow, whose SQLException insertMembers catches.
     */
    private void insertOrUpdate(ContentValues values) {
        String sql = "select * from " + IMMemberDao.TABLES_NAME_MEMBER
                + " where " + IMMemberDao.MEMBER_ID + " = ? ";
        String[] args = new String[]{String.valueOf(values.get(IMMemberDao.MEMBER_ID))};
        Cursor cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, args);
        if (cursor.getCount() != 0) {
            DatabaseManager.instance().sqliteDB().update(IMMemberDao.TABLES_NAME_MEMBER, values, IMMemberDao.MEMBER_ID + "=?", args);
            Log.i(TAG, "immember insert error , update success id=" + values.get(IMMemberDao.MEMBER_ID));
        } else {
            DatabaseManager.instance().sqliteDB().insertOrThrow(IMMemberDao.TABLES_NAME_MEMBER, null, values);
            Log.i(TAG, "immember insert success id=" + values.get(IMMemberDao.MEMBER_ID));
        }
        cursor.close();
    }

}
