/*
 * Abstract storage contract for the logged-in user and for earlier users; each subclass answers
 * the queries with a Cursor built from its own store.
 */
package com.miverix.lulu.provider;

import android.content.Context;
import android.database.Cursor;

/**
 * 存储顶级处理类，主要存储登录用户，以及历史用户。
 * 目前有两种方法，sqllite，sharepresen。
 */
public abstract class LuluDataOpera {

    Context context;

    public LuluDataOpera(Context context) {
        this.context = context;
    }

    public abstract Cursor getCurrentUser();// 获取当前登录用户

    public abstract Cursor getUserList();// 获取用户列表

    public abstract void deleteUserByMemberId(int memberId);// 删除指定用户。

}
