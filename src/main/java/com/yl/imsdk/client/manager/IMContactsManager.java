/*
 * Keeps contact (member) records in the local database through one IMMemberDao. Inserts and
 * updates go straight to the DAO, and a lookup by uid reads the DAO's cursor into an IMMember.
 * After login, onIMLoginOk seeds four fixed members with ids 0 to 3, whose names come from string
 * resources.
 */
package com.yl.imsdk.client.manager;

import android.database.Cursor;

import com.yl.imsdk.R;
import com.yl.imsdk.client.dbs.dao.IMMemberDao;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.lib.tools.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * IM联系人管理类
 */
public class IMContactsManager extends YLNettyListenerAdapter {
    private Logger logger = Logger.getLogger(IMContactsManager.class);
    private IMMemberDao mMemberDao;
    private static volatile IMContactsManager mInstance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static IMContactsManager getInstance() {
        if (mInstance == null) {
            synchronized(IMContactsManager.class) {
                if (mInstance == null) {
                    mInstance = new IMContactsManager();
                }
            }
        }
        return mInstance;
    }

    public IMContactsManager() {
        mMemberDao = new IMMemberDao();
    }

    @Override
    public void doOnStart() {

    }

    public void onIMLoginOk() {
        initSystemMember();
    }

    private void initSystemMember() {
        // ctx is not declared here, so it comes from the superclass and must be set before login,
        // or getString fails. The four members are added in the order 0, 3, 2, 1, not in id order.
        IMMember systemMember = new IMMember(0, ctx.getString(R.string.dynamic_message), "", 0);
        IMMember systemMember1 = new IMMember(1, ctx.getString(R.string.friend), "", 0);
        IMMember systemMember2 = new IMMember(2, ctx.getString(R.string.system_message), "", 0);
        IMMember systemMember3 = new IMMember(3, ctx.getString(R.string.cs_message), "", 0);
        List<IMMember> insertList = new ArrayList<IMMember>();
        insertList.add(systemMember);
        insertList.add(systemMember3);
        insertList.add(systemMember2);
        insertList.add(systemMember1);
        insertMembers(insertList);
        System.out.println("systemMember insert success");

    }

    @Override
    public void reset() {

    }

    public void insertMembers(List<IMMember> members) {
        mMemberDao.insertMembers(members);
    }

    public void insertMember(IMMember member) {
        mMemberDao.insertMember(member);
    }

    public void updataMember(IMMember member) {
        mMemberDao.updateIMMember(member);
    }

    public IMMember findMemberByUId(long uId) {
        IMMember member = null;
        Cursor cursor = null;
        try {
            cursor = mMemberDao.findMemberByUId(uId);
            // Columns are read by position 0 to 5, so the DAO's query must return them in this
            // order. If several rows match, each overwrites member and the last one is returned.
            // With no rows the result is null.
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    member = new IMMember();
                    member.setMemberId(cursor.getLong(0));
                    member.setMemberName(cursor.getString(1));
                    member.setMemberAvatar(cursor.getString(2));
                    member.setMemberState(cursor.getInt(3));
                    member.setMemberTime(cursor.getLong(4));
                    member.setTiesToTieMap(cursor.getString(5));
                }
            }
        } catch (Exception e) {
            // The error is logged and not rethrown, so the caller gets null or whatever member had
            // been built before the failure.
            e.printStackTrace();
            logger.e("findMemberByUId异常uid=" + uId);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return member;
    }


}
