/*
 * Keeps the logged-in user's profile in a private SharedPreferences file, as one string per key. A
 * lazily created singleton opens the preferences on the first getInstance call, and every method
 * then reads or writes through that shared static handle. setAllUserData wipes the file and writes
 * each Member field, and getMember rebuilds a Member from the same keys. The sociaty id is stored
 * under a key that includes the current member id, so MEMBER_ID must be saved before
 * SaveUserSociatyId or GetUserSociatyId is used. It can also read manifest meta-data values.
 */
package com.miverix.lulu.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.entities.Member;

public class GlobalData {
    private static GlobalData instance = null;
    /**
     * Assigned only inside getInstance, so it stays null until the first getInstance call;
     * GetUserData checks for that case.
     */
    private static SharedPreferences sharedPreferences;

    private GlobalData() {

    }

    /**
     * The first call needs LuluApplication.applicationContext to be set already, because the
     * preferences are opened from it only once.
     */
    public static GlobalData getInstance() {
        if (instance == null) {
            instance = new GlobalData();
            sharedPreferences = LuluApplication.applicationContext
                    .getSharedPreferences(Constants.USER_DATA,
                            Context.MODE_PRIVATE);

        }
        return instance;
    }

    @SuppressLint("CommitPrefEdits")
    public void clearUserData() {
        // commit writes synchronously, so the cleared state is on disk when this returns.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    public void SaveUserData(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Missing keys, or a null preferences handle, give an empty string rather than null.
     */
    public String GetUserData(String key) {
        String result = "";
        if (sharedPreferences != null) {
            result = sharedPreferences.getString(key, "");
        }
        return result;
    }

    /**
     * 保存当前登录用户的sociaty_id
     *
     * @param Sociaty_id
     */
    public void SaveUserSociatyId(String Sociaty_id) {
        // The key is built from the member id currently saved; if no member id is saved, the key
        // is the bare prefix.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Constants.SOCIATY_ID + getInstance().getMemberId(),
                Sociaty_id);
        editor.commit();
    }

    /**
     * 获取当前登录用户的sociaty_id
     */
    public String GetUserSociatyId() {
        String result = "";
        if (sharedPreferences != null) {
            result = sharedPreferences.getString(Constants.SOCIATY_ID
                    + getInstance().getMemberId(), "");
        }
        return result;
    }

    public String getMobile() {
        return GetUserData(Constants.MOBILE);
    }

    public String getNickName() {
        String nickName = GetUserData(Constants.NICK_NAME);
        // Falls back to the real name when the nickname is empty or "0": a stored nick "0" with
        // real name "Li" returns "Li".
        if (TextUtils.isEmpty(nickName) || nickName.equals("0")) {
            nickName = GetUserData(Constants.REAL_NAME);
        }
        return nickName;
    }

    public String getMemberId() {
        return GetUserData(Constants.MEMBER_ID);
    }

    /**
     * 获取manifest中指定名称的meta-data值
     */
    public String getMetaDataValue(String name) {
        // Looks the name up in the application's manifest meta-data and converts the found object
        // with toString, so a numeric value comes back as its decimal text.
        Object value = null;
        PackageManager packageManager = LuluApplication.applicationContext.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(LuluApplication.applicationContext
                            .getPackageName(),
                    PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                value = applicationInfo.metaData.get(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(
                    "Could not read the name in the manifest file.", e);
        }
        // An undefined name is treated as a configuration error and throws, rather than returning
        // null.
        if (value == null) {
            throw new RuntimeException("The name '" + name
                    + "' is not defined in the manifest file's meta data.");
        }
        return value.toString();
    }

    public  void setAllUserData(Member m){
        // Clearing first means no field from a previously saved user survives, including that
        // user's per-member sociaty id key.
        getInstance().clearUserData();
        // The nickname and signature pass through MemberInfoUtils before saving, while the other
        // fields are stored exactly as the Member holds them.
        getInstance().SaveUserData(Constants.NICK_NAME, MemberInfoUtils.getMemberNickName(m));
        getInstance().SaveUserData(Constants.MEMBER_ID, m.getMember_id());
        getInstance().SaveUserData(Constants.SEX, m.getMember_sex());
        getInstance().SaveUserData(Constants.SIGNATURE,MemberInfoUtils.getMemberSign(m.getMember_sign()));
        getInstance().SaveUserData(Constants.RANK, m.getMember_rank());
        getInstance().SaveUserData(Constants.PHOTO, m.getMember_photo());
        getInstance().SaveUserData(Constants.BIRTHDAY, m.getMember_birthday());
        getInstance().SaveUserData(Constants.REAL_NAME, m.getMember_real_name());
        getInstance().SaveUserData(Constants.MOBILE, m.getMember_mobile());
        getInstance().SaveUserData(Constants.COIN, m.getMember_coin());
        getInstance().SaveUserData(Constants.PWD, m.getMember_password());
    }

    /**
     * The nickname comes through getNickName, so it may be the real name when no usable nick was
     * saved.
     */
    public Member getMember() {
        Member m = new Member();
        m.setMember_id(getInstance().getMemberId());
        m.setMember_photo(getInstance().GetUserData(Constants.PHOTO));
        m.setMember_mobile(getInstance().getMobile());
        m.setMember_sign(getInstance().GetUserData(Constants.SIGNATURE));
        m.setMember_sex(getInstance().GetUserData(Constants.SEX));
        m.setMember_nick_name(getInstance().getNickName());
        m.setMember_coin(getInstance().GetUserData(Constants.COIN));
        m.setMember_birthday(getInstance().GetUserData(Constants.BIRTHDAY));
        m.setMember_real_name(getInstance().GetUserData(Constants.REAL_NAME));
        m.setMember_password(getInstance().GetUserData(Constants.PWD));
        return m;
    }
}
