/*
 * Keeps group records in the local database through one IMGroupDao. Inserts, updates and deletes
 * go straight to the DAO. Three lookups, by group type and id, by group id and by IM group id,
 * each read the DAO's cursor into an IMGroup using the same column order. Each lookup returns null
 * when no row matches or reading fails before a row is built, and closes the cursor before
 * returning. One instance is shared through getInstance.
 */
package com.yl.imsdk.client.manager;

import android.database.Cursor;

import com.yl.imsdk.client.dbs.dao.IMGroupDao;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.lib.tools.Logger;

import java.util.List;

/**
 * IM群管理类
 */
public class IMGroupManager extends YLNettyListenerAdapter {

    private Logger logger = Logger.getLogger(IMGroupManager.class);

    private IMGroupDao mGroupDao;
    private static volatile IMGroupManager mInstance = null;

    /**
     * Double-checked locking on the class: the volatile field makes a fully constructed instance
     * visible to the unlocked check, and the inner check keeps a second thread from building
     * another.
     */
    public static IMGroupManager getInstance() {
        if (mInstance == null) {
            synchronized (IMGroupManager.class) {
                if (mInstance == null) {
                    mInstance = new IMGroupManager();
                }
            }
        }
        return mInstance;
    }

    public IMGroupManager() {
        mGroupDao = new IMGroupDao();
    }

    @Override
    public void doOnStart() {

    }

    @Override
    public void reset() {

    }

    public void insertGroups(List<IMGroup> groups) {
        mGroupDao.insertGroups(groups);
    }

    public void insertGroup(IMGroup group) {
        mGroupDao.insertGroup(group);
    }

    public void updataGroup(IMGroup group) {
        mGroupDao.updateIMGroup(group);
    }

    /**
     * The arguments are type first, then id, the reverse of the method name's order, and they
     * reach the DAO in that same order.
     */
    public IMGroup findGroupByGIdAndGType(int groupType, long groupId) {

        IMGroup group = null;
        Cursor cursor = null;
        try {
            cursor = mGroupDao.findGroupByGIdAndGType(groupType, groupId);
            // Columns 0 to 7 are read by position, so the DAO's query must return them in this
            // order. The same mapping is repeated in the other two lookups, and all three must
            // change together. If several rows match, the last one read wins.
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    group = new IMGroup();
                    group.setGroupId(cursor.getLong(0));
                    group.setGroupImId(cursor.getLong(1));
                    group.setGroupName(cursor.getString(2));
                    group.setGroupType(cursor.getInt(3));
                    group.setGroupAvatar(cursor.getString(4));
                    group.setTieInGroup(cursor.getInt(5));
                    group.setGroupState(cursor.getInt(6));
                    group.setIsTop(cursor.getInt(7));
                }
            }
        } catch (Exception e) {
            // The exception is logged and swallowed. The caller sees null, or a partly filled
            // group if a column read failed after the object was created.
            e.printStackTrace();
            logger.e("findGroupByGIdAndGType--发生异常---gType=" + groupType + "---gid=" + groupId);
        } finally {
            // Closing in finally frees the cursor on success and on failure alike. The isClosed
            // check avoids a second close.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return group;
    }

    /**
     * Lookups always go to the DAO, so no state kept in this class needs clearing after this.
     */
    public void deleteAll() {
        mGroupDao.deleteAll();
    }

    public IMGroup findGroupByGroupId(long group_id) {
        IMGroup group = null;
        Cursor cursor = null;
        try {
            // Only the DAO query differs from findGroupByGIdAndGType; the row is read the same
            // way.
            cursor = mGroupDao.findGrougByGroupId(group_id);
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    group = new IMGroup();
                    group.setGroupId(cursor.getLong(0));
                    group.setGroupImId(cursor.getLong(1));
                    group.setGroupName(cursor.getString(2));
                    group.setGroupType(cursor.getInt(3));
                    group.setGroupAvatar(cursor.getString(4));
                    group.setTieInGroup(cursor.getInt(5));
                    group.setGroupState(cursor.getInt(6));
                    group.setIsTop(cursor.getInt(7));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.e("findGroupByGroupId--发生异常-gid=" + group_id);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return group;
    }

    public void deleteByGroupId(long group_id) {
        mGroupDao.deleteByGroupId(group_id);
    }

    public IMGroup findGroupByGroupImId(long gimid) {
        IMGroup group = null;
        Cursor cursor = null;
        try {
            // Only the DAO query differs from the other two lookups; the row is read the same way.
            cursor = mGroupDao.findGroupByGroupImId(gimid);
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    group = new IMGroup();
                    group.setGroupId(cursor.getLong(0));
                    group.setGroupImId(cursor.getLong(1));
                    group.setGroupName(cursor.getString(2));
                    group.setGroupType(cursor.getInt(3));
                    group.setGroupAvatar(cursor.getString(4));
                    group.setTieInGroup(cursor.getInt(5));
                    group.setGroupState(cursor.getInt(6));
                    group.setIsTop(cursor.getInt(7));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.e("findGroupByGroupImId--发生异常-gimid=" + gimid);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return group;
    }
}
