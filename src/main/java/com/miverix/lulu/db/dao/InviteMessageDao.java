/*
 * Writes and updates DB_InviteMessge rows through the shared DBHelper and its xUtils DbUtils.
 * saveOrUpdateMessage keys a message by group or by user. saveCmd replaces any pending row for the
 * same group and sociaty before saving, and Update changes only the status of the row with the
 * message's id. DbException in saveCmd and Update is printed and not rethrown, so callers get no
 * sign of failure.
 */
package com.miverix.lulu.db.dao;

import android.content.Context;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.miverix.lulu.db.DBHelper;
import com.miverix.lulu.db.model.DB_InviteMessge;

public class InviteMessageDao {
    private DBHelper helper;

    public InviteMessageDao(Context context) {
        helper = DBHelper.getInstance(context);
    }

    public void saveOrUpdateMessage(DB_InviteMessge messge) {
        String w = null;
        // A non-empty groupid wins; otherwise the user id is used, e.g. userId 7 gives userId='7'.
        if (!TextUtils.isEmpty(messge.getGroupid())) {
            w = "groupid=" + DatabaseUtils.sqlEscapeString(messge.getGroupid());
        } else {
            w = "userId=" + DatabaseUtils.sqlEscapeString(String.valueOf(messge.getUserId()));
        }
        helper.save(messge, w);
    }

    // 接收到群聊和会话被允许的消息
    public void saveCmd(DB_InviteMessge messge) {
        if (messge != null) {
            try {
                WhereBuilder where = WhereBuilder
                        .b("group_server_id", "=",
                                messge.getGroupServerid())
                        .and("sociaty_id", "=",
                                messge.getSociatyId())
                        .and("status", "=", 0);
                DB_InviteMessge m = helper.getDbUtils().findFirst(
                        Selector.from(DB_InviteMessge.class).where(where));
                // Only a row with status 0 is removed, so rows with any other status stay next to
                // the new message.
                if (m != null) {
                    helper.deleteObj(m);
                }
                helper.save(messge);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public void Update(DB_InviteMessge messge, int status) {
        WhereBuilder where = WhereBuilder
                .b("id", "=", Long.valueOf(messge.getId()));
        try {
            DB_InviteMessge m = helper.getDbUtils().findFirst(
                    Selector.from(DB_InviteMessge.class).where(where));
            // Loads the stored row and changes only its status, so its other stored fields keep
            // their values instead of taking the argument's.
            if (m != null) {
                m.setStatus(status);
                helper.getDbUtils().update(m);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
