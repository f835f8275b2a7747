package com.prinetra.lib.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.obsadex.android.artemis.frame.base.AppContextUtil;
import com.prinetra.im.db.entity.IMUser;

/**
 * The logged-in user of the old screens and the chat settings of that user, kept in the shared
 * preferences "UserSession".
 */
public class UserSession {

    private static final String PREFS = "UserSession";

    private static UserSession instance;

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return (context != null ? context : AppContextUtil.getContext()).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getUserId() {
        return prefs(null).getInt("user_id", 0);
    }

    public int getMemberId() {
        return prefs(null).getInt("member_id", 0);
    }

    /** Keeps the logged-in user: member id (also its user id), account and token. */
    public void login(IMUser user) {
        prefs(null).edit().putInt("member_id", user.getMemberId()).putString("account", user.getAccount())
                .putString("token", user.getToken()).putInt("user_id", user.getMemberId()).apply();
    }

    /** The account the user last logged in with. */
    public String getAccount() {
        return prefs(null).getString("account", "");
    }

    public String getMemberName() {
        return prefs(null).getString("member_name", "");
    }

    public String getInviteCode(Context context) {
        return prefs(context).getString("invite_code", "");
    }

    public void setInviteCode(Context context, String inviteCode) {
        prefs(context).edit().putString("invite_code", inviteCode).apply();
    }

    public String getDownloadUrl(Context context) {
        return prefs(context).getString("download_url", "");
    }

    public void setDownloadUrl(Context context, String downloadUrl) {
        prefs(context).edit().putString("download_url", downloadUrl).apply();
    }

    public boolean isUseReceiver(Context context) {
        return prefs(context).getBoolean("use_receiver", false);
    }

    public void setUseReceiver(Context context, boolean useReceiver) {
        prefs(context).edit().putBoolean("use_receiver", useReceiver).apply();
    }

    public boolean isSpeedRecord(Context context) {
        return prefs(context).getBoolean("speed_record", false);
    }

    public void setSpeedRecord(Context context, boolean speedRecord) {
        prefs(context).edit().putBoolean("speed_record", speedRecord).apply();
    }

    public boolean isEnterSend(Context context) {
        return prefs(context).getBoolean("enter_send", false);
    }

    public void setEnterSend(Context context, boolean enterSend) {
        prefs(context).edit().putBoolean("enter_send", enterSend).apply();
    }

    /** The token the server gave at login. */
    public String getToken() {
        return prefs(null).getString("token", "");
    }

    public String getUserName() {
        return getAccount();
    }

    /** The password as the login screen last sent it (encrypted). */
    public String getPassword() {
        return prefs(null).getString("password", "");
    }

    public void setPassword(String password) {
        prefs(null).edit().putString("password", password).apply();
    }

    /** Whether the user chose that the login screen forget the last account. */
    public boolean isAccountCleared() {
        return prefs(null).getBoolean("account_cleared", false);
    }

    /** Keeps the member as the last member-info reply gave it (that reply's text). */
    public void saveMemberJson(Context context, String json) {
        prefs(context).edit().putString("member_json", json).apply();
    }

    public void setMemberPhoto(String photo) {
        prefs(null).edit().putString("member_photo", photo).apply();
    }

    public void setNickName(String nickName) {
        prefs(null).edit().putString("member_name", nickName).apply();
    }

    /** Whether the logged-in user is a guest's temporary account (its user name "temp_user_..."). */
    public boolean isTempUser() {
        return getUserName().contains("temp_user_");
    }

    /** Whether the voice ball (the float window) is to be shown. */
    public boolean isFloatWindowEnabled(Context context) {
        return prefs(context).getBoolean("float_window", true);
    }

    public void setFloatWindowEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("float_window", enabled).apply();
    }

    /** Whether the session is a temporary one: a guest's, logged in without a password. */
    public boolean isTemporary() {
        return getPassword().length() == 0;
    }

    /** Whether the user's main screen has the extra tab (as the last login reply said). */
    public boolean isExtraTabEnabled() {
        return prefs(null).getBoolean("extra_tab", false);
    }

    public void setExtraTabEnabled(boolean enabled) {
        prefs(null).edit().putBoolean("extra_tab", enabled).apply();
    }

    /** The user logged out: the member, the token and the password are forgotten; the account stays for the login screen. */
    public void logout(Context context) {
        prefs(context).edit().remove("user_id").remove("member_id").remove("token").remove("password")
                .remove("member_name").remove("member_photo").remove("member_json").apply();
    }

    /** The user's id as the forum's requests send it (their "uid"). */
    public String getUid() {
        return String.valueOf(getUserId());
    }
}
