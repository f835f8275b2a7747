/*
 * Looks up DB_Group rows by their group_server_id column and deletes them through the shared
 * DBHelper. The string overload finds the row by server id first and then hands that object to the
 * object overload.
 */
package com.miverix.lulu.db.dao;

import android.content.Context;

import com.miverix.lulu.db.DBHelper;
import com.miverix.lulu.db.model.DB_Group;

public class GroupDao {
    private DBHelper helper;

    public GroupDao(Context context) {
        helper = DBHelper.getInstance(context);
    }

    public DB_Group getGroupByServerId(String id) {
        return helper.getModelByWhere(DB_Group.class, "group_server_id", id);
    }

    public void deleteGroup(DB_Group group) {
        helper.deleteObj(group);
    }

    public void deleteGroup(String group_server_id) {
        DB_Group gp = getGroupByServerId(group_server_id);
        deleteGroup(gp);
    }

}
