/*
 * initDbHelp remembers the login id and opens that user's database; loadAllUsers and loadAllGroup
 * then read members and groups through the IM DAOs and copy each into the older UserEntity and
 * GroupEntity shapes. A null list from a DAO gives an empty result.
 */
package com.prinetra.im.db;

import android.content.Context;

import com.prinetra.im.db.entity.GroupEntity;
import com.prinetra.im.db.entity.UserEntity;
import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.imsdk.client.dbs.dao.IMGroupDao;
import com.yl.imsdk.client.dbs.dao.IMMemberDao;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;

import java.util.ArrayList;
import java.util.List;

/**
 * The older screens' view of the IM database: the logged-in user's database (the current IM's
 * DatabaseManager opens it), its contacts and its groups (group type 1: a discussion group).
 */
public class DBInterface {

    private static DBInterface instance;

    /**
     * 0 until initDbHelp runs; loadAllUsers reads members for this id.
     */
    private long loginId;

    public static synchronized DBInterface instance() {
        if (instance == null) {
            instance = new DBInterface();
        }
        return instance;
    }

    public void initDbHelp(Context context, long loginId) {
        this.loginId = loginId;
        // DatabaseManager is given the login id as decimal text, e.g. 1024 as "1024".
        DatabaseManager.instance().initDB(context, String.valueOf(loginId));
    }

    public List<UserEntity> loadAllUsers() {
        List<UserEntity> users = new ArrayList<UserEntity>();
        List<IMMember> members = new IMMemberDao().getAllMMembers(loginId);
        for (IMMember member : members == null ? new ArrayList<IMMember>() : members) {
            UserEntity user = new UserEntity();
            // The long id is narrowed to int: only its low 32 bits survive, so an id of 4294967297
            // becomes 1.
            user.setPeerId((int) member.getMemberId());
            user.setMainName(member.getMemberName());
            user.setAvatar(member.getMemberAvatar());
            user.setStatus(member.getMemberState());
            users.add(user);
        }
        return users;
    }

    public List<GroupEntity> loadAllGroup() {
        List<GroupEntity> groups = new ArrayList<GroupEntity>();
        List<IMGroup> imGroups = new IMGroupDao().getAllGroup();
        for (IMGroup imGroup : imGroups == null ? new ArrayList<IMGroup>() : imGroups) {
            GroupEntity group = new GroupEntity();
            group.setPeerId((int) imGroup.getGroupImId());
            group.setMainName(imGroup.getGroupName());
            group.setAvatar(imGroup.getGroupAvatar());
            group.setStatus(imGroup.getGroupState());
            // Any group type other than 1 counts as a regular group.
            group.setIsDiscussGroup(imGroup.getGroupType() == 1);
            groups.add(group);
        }
        return groups;
    }
}
