/*
 * Lazily created singleton that owns a UserGroupDao built on the application context. The static
 * deleteMemberFromGroup gets the singleton, looks up the local group record by its server id and
 * returns a count that starts at zero.
 */
package com.miverix.lulu.util;

import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.db.UserGroupDao;
import com.miverix.lulu.entities.UserGroup;

public class GroupUtils {
    private static GroupUtils instance;
    private UserGroupDao ugDao;

    public static GroupUtils getInstance() {
        if (null == instance) {
            instance = new GroupUtils();
        }

        return instance;
    }

    private GroupUtils() {
        // Uses the application context, so the DAO held by the singleton is not tied to any single
        // screen.
        ugDao = new UserGroupDao(LuluApplication.getInstance().getApplicationContext());
    }

    private UserGroup getUserGroupByGroupServerId(String group_server_id){
        return ugDao.getGroupByGroupServerId(group_server_id);
    }

    /**
     * Static entry point, so callers do not need to fetch the singleton themselves; the lookup
     * result is not used for the returned count.
     */
    public static int deleteMemberFromGroup(String group_server_id, String member_id){
        int __count=0;

        GroupUtils.getInstance().getUserGroupByGroupServerId(group_server_id);

        return __count;
    }


    private int deleteUserFromGuild(String sociaty_id, String member_id){
        int _count = 0;

        return _count;
    }

    private int deleteUserFromGroup(String group_id, String member_id){
        int _count = 0;

        return _count;
    }

}
