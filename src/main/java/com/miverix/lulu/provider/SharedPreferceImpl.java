/*
 * Reads the current user's id, real name and password from the GlobalData singleton into a Member,
 * but every query in this class hands back null instead of a Cursor.
 */
package com.miverix.lulu.provider;

import android.content.Context;
import android.database.Cursor;

import com.miverix.lulu.entities.Member;
import com.miverix.lulu.util.Constants;
import com.miverix.lulu.util.GlobalData;

/**
 * @Description: sharepresent存储
 */
public class SharedPreferceImpl extends LuluDataOpera{

    public SharedPreferceImpl(Context context) {
        super(context);
    }

    @Override
    public Cursor getCurrentUser() {
        Member m = new Member();
        m.setMember_id(GlobalData.getInstance().getMemberId());
        m.setMember_real_name(GlobalData.getInstance().GetUserData(
                Constants.REAL_NAME));
        m.setMember_password(GlobalData.getInstance()
                .GetUserData(Constants.PWD));
        // Callers receive null here whatever GlobalData holds; the Member built above is not
        // returned.
        return null;
    }

    @Override
    public Cursor getUserList() {
        return null;
    }

    @Override
    public void deleteUserByMemberId(int id) {
    }

}
