/*
 * Keeps the signed-in account, guild id, message flags and user settings of the older screens in
 * the private "lulu_user" preferences. Each getter reads from storage on every call, so there is
 * no in-memory copy to drift. Writes use apply: the value shows at once to later reads and reaches
 * disk in the background. Many methods just forward to another one under a second name, such as
 * isLoggedIn to isLogin and setSoundEnabled to setSound, and return the same result. Two static
 * pieces of state sit beside the stored values: the news category list and the chanceLocked flag
 * that a running get-code countdown sets.
 */
package com.miverix.lulu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.db.model.DB_ConsultationName;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The signed-in account and the user's settings of the older app, kept in SharedPreferences.
 */
public class UserManager {

    private static final String PREFS = "lulu_user";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_MEMBER_ID = "member_id";
    private static final String KEY_UID = "uid";
    private static final String KEY_MEMBER = "member";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LOGIN_NAME = "login_name";
    private static final String KEY_LOGIN_PWD = "login_pwd";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_SOCIATY_ID = "sociaty_id";
    private static final String KEY_DOWNLOAD_URL = "download_url";
    private static final String KEY_GUIDE_IMAGE = "guide_image_url";
    private static final String KEY_FORUMS = "forums_json";
    private static final String KEY_INVITE_CODE = "invite_code_";
    private static final String KEY_MSG_READ = "msg_read_";
    private static final String KEY_MSG_COUNT = "msg_count_";

    /**
     * Eleven digits that start with 1, with a second digit from 3 to 9: "13912345678" matches and
     * "12912345678" does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Sixty seconds in milliseconds, the length of the get-code countdown.
     */
    private static final long CODE_WAIT = 60 * 1000L;

    /** The news categories while the news screen is open (it asks the server for them once). */
    public static List<DB_ConsultationName> consultationNames;

    private static UserManager instance;
    /** Set while a get-code countdown runs: no second chance until it ends. */
    private static boolean chanceLocked;

    private UserManager() {
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Turns true on the countdown's first tick and false only in onFinish. A timer stopped with
     * cancel() never runs onFinish, so the flag then stays true until another countdown finishes.
     */
    public static boolean isChanceLocked() {
        return chanceLocked;
    }

    /**
     * A null phone gives false instead of throwing, and spaces around the number are trimmed
     * before matching.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    private SharedPreferences prefs(Context context) {
        // Uses the application context, so any Activity or Service passed in opens the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private boolean read(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    /**
     * Settings writes go through apply, so a read right after sees the new value even before it
     * reaches disk.
     */
    private void write(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    // ---- account ----

    public int getUserId(Context context) {
        // Gives -1 when no id is stored, and isLogin reads that as logged out.
        return prefs(context).getInt(KEY_USER_ID, -1);
    }

    public void setUserId(Context context, int userId) {
        prefs(context).edit().putInt(KEY_USER_ID, userId).apply();
    }

    public int getMemberId(Context context) {
        // Falls back to the user id when no member id is stored. For example, if only user_id 42
        // is stored this gives 42; if nothing is stored it gives -1.
        return prefs(context).getInt(KEY_MEMBER_ID, getUserId(context));
    }

    public int getUid(Context context) {
        // Uses the same fallback to the user id as getMemberId.
        return prefs(context).getInt(KEY_UID, getUserId(context));
    }

    public Member getMember(Context context) {
        String json = prefs(context).getString(KEY_MEMBER, null);
        // Missing or empty json skips Gson, and the next line swaps any null for an empty Member,
        // so callers always get an object.
        Member member = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Member.class);
        return member == null ? new Member() : member;
    }

    public Member getCurrentMember(Context context) {
        return getMember(context);
    }

    public String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    public String getLoginName(Context context) {
        return prefs(context).getString(KEY_LOGIN_NAME, "");
    }

    public String getLoginPwd(Context context) {
        return prefs(context).getString(KEY_LOGIN_PWD, "");
    }

    public String getPassword(Context context) {
        return getLoginPwd(context);
    }

    public String getAccount(Context context) {
        // Falls back to the login name when no account is stored; if both are missing it gives "".
        return prefs(context).getString(KEY_ACCOUNT, getLoginName(context));
    }

    public boolean isLogin(Context context) {
        // Needs both a positive user id and a non-empty token. clearUser removes both, so this is
        // false after logout.
        return getUserId(context) > 0 && !TextUtils.isEmpty(getToken(context));
    }

    public boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    public boolean isSavePassword(Context context) {
        // Defaults to true when the switch was never set.
        return read(context, "save_password", true);
    }

    public boolean isAutoLogin(Context context) {
        // The stored switch alone is not enough: this is also false whenever isLogin is.
        return read(context, "auto_login", true) && isLogin(context);
    }

    public void setAdmin(Context context, boolean admin) {
        write(context, "admin", admin);
    }

    /** Forgets the account; the settings stay. */
    public void clearUser(Context context) {
        // The login name, the account and every setting key are left in place, so getLoginName and
        // getAccount still return the last account afterwards. The admin flag and the guild id are
        // removed along with the user.
        prefs(context).edit()
                .remove(KEY_USER_ID).remove(KEY_MEMBER_ID).remove(KEY_UID).remove(KEY_MEMBER)
                .remove(KEY_TOKEN).remove(KEY_LOGIN_PWD).remove(KEY_SOCIATY_ID).remove("admin")
                .apply();
    }

    /**
     * Clears the account first, then every stored message count, so no unread numbers outlive the
     * account.
     */
    public void logout(Context context) {
        clearUser(context);
        clearAllUnread(context);
    }

    public String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is turned into "" so callers never get null.
        return id == null ? "" : id;
    }

    /**
     * The code is kept per user under "invite_code_" plus the id. This overload and the String one
     * build the same key for the same number: 7 and "7" both read invite_code_7.
     */
    public String getInviteCode(Context context, int userId) {
        return prefs(context).getString(KEY_INVITE_CODE + userId, "");
    }

    public String getInviteCode(Context context, String userId) {
        return prefs(context).getString(KEY_INVITE_CODE + userId, "");
    }

    public String getDownloadUrl(Context context) {
        return prefs(context).getString(KEY_DOWNLOAD_URL, "");
    }

    public String getGuideImageUrl(Context context) {
        return prefs(context).getString(KEY_GUIDE_IMAGE, "");
    }

    public String getForumsJson(Context context) {
        return prefs(context).getString(KEY_FORUMS, "");
    }

    // ---- guild ----

    public int getSociatyId(Context context) {
        // 0 means no guild is stored; clearUser also takes the stored guild id away.
        return prefs(context).getInt(KEY_SOCIATY_ID, 0);
    }

    public void setSociatyId(Context context, int sociatyId) {
        prefs(context).edit().putInt(KEY_SOCIATY_ID, sociatyId).apply();
    }

    public int getJoinedSociatyId(Context context) {
        return getSociatyId(context);
    }

    public void setManageMode(Context context, boolean manage) {
        write(context, "manage_mode", manage);
    }

    public void setInviting(Context context, boolean inviting) {
        write(context, "inviting", inviting);
    }

    public void setGapSettingOpen(Context context, boolean open) {
        write(context, "gap_setting_open", open);
    }

    /** The text shown for a group's join_news_set value (0: anyone may join, 1: by approval). */
    public String getNewsSetText(String newsSet) {
        // Only "1" and "2" pick their own text. null, "0" and every other value fall through to
        // the anyone-may-join text.
        if ("1".equals(newsSet)) {
            return "需要验证";
        }
        if ("2".equals(newsSet)) {
            return "不允许加入";
        }
        return "允许任何人加入";
    }

    // ---- messages ----

    public void setMsgRead(Context context, String key, boolean read) {
        // Each message key gets its own boolean under "msg_read_" plus the key.
        write(context, KEY_MSG_READ + key, read);
    }

    public void markMsgRead(Context context, String key) {
        setMsgRead(context, key, true);
    }

    public void clearMessageCount(Context context, boolean system) {
        // Removes only the system count or only the friend count, chosen by the flag;
        // clearAllUnread drops every count.
        prefs(context).edit().remove(KEY_MSG_COUNT + (system ? "system" : "friend")).apply();
    }

    public void clearAllUnread(Context context) {
        // One editor collects all the removals and applies them together. The loop walks the map
        // returned by getAll, not the editor, so removing keys doesn't change what it iterates.
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : prefs(context).getAll().keySet()) {
            if (key.startsWith(KEY_MSG_COUNT)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    // ---- settings ----

    public boolean isNewMsgCall(Context context) {
        // Unset switches default to true for the new-message alert, sound, vibration and float
        // window. They default to false for sd_record, hd_play, enter_send and msg_helper_top.
        return read(context, "new_msg_call", true);
    }

    public void setNewMsgCall(Context context, boolean on) {
        write(context, "new_msg_call", on);
    }

    public boolean isSound(Context context) {
        return read(context, "sound", true);
    }

    public void setSound(Context context, boolean on) {
        write(context, "sound", on);
    }

    public void setSoundEnabled(Context context, boolean on) {
        setSound(context, on);
    }

    public boolean isShock(Context context) {
        return read(context, "shock", true);
    }

    public void setShock(Context context, boolean on) {
        write(context, "shock", on);
    }

    public void setVibrateEnabled(Context context, boolean on) {
        setShock(context, on);
    }

    public boolean isSdRecord(Context context) {
        return read(context, "sd_record", false);
    }

    public void setSdRecord(Context context, boolean on) {
        write(context, "sd_record", on);
    }

    public boolean isHdPlay(Context context) {
        return read(context, "hd_play", false);
    }

    public void setHdPlay(Context context, boolean on) {
        write(context, "hd_play", on);
    }

    public boolean isEnter(Context context) {
        return read(context, "enter_send", false);
    }

    public void setEnter(Context context, boolean on) {
        write(context, "enter_send", on);
    }

    public boolean isMsgHelperTop(Context context) {
        return read(context, "msg_helper_top", false);
    }

    public void setMsgHelperTop(Context context, boolean on) {
        write(context, "msg_helper_top", on);
    }

    public boolean isFloatWindowOpen(Context context) {
        return read(context, "float_window", true);
    }

    public void setFloatWindowOpen(Context context, boolean on) {
        write(context, "float_window", on);
    }

    public boolean isFloatWindowEnabled(Context context) {
        return isFloatWindowOpen(context);
    }

    public void saveFloatHelpHide(Context context, boolean hide) {
        write(context, "float_help_hide", hide);
    }

    public void setBannerEnabled(Context context, boolean on) {
        write(context, "banner", on);
    }

    public void setBadgeEnabled(Context context, boolean on) {
        write(context, "badge", on);
    }

    // ---- views ----

    /** A drawable with its bounds set, for TextView.setCompoundDrawables. */
    public Drawable getDrawable(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // setCompoundDrawables draws only within the drawable's bounds, so the bounds are set to
        // its intrinsic size here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public Drawable getSexDrawable(Context context, int resId) {
        return getDrawable(context, resId);
    }

    /** A 60 s countdown for a get-code button (the caller starts it): it is disabled and shows the seconds left. */
    public CountDownTimer createCountDownTimer(final TextView view) {
        // The button's label is saved before the countdown starts, so onFinish can put it back.
        final CharSequence text = view.getText();
        // Ticks every 1000 ms over CODE_WAIT. The label shows whole seconds by integer division,
        // so 45 200 ms left shows "45s".
        return new CountDownTimer(CODE_WAIT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Lock, disable and text are set again on every tick; from the first tick on,
                // isChanceLocked reports true.
                chanceLocked = true;
                view.setEnabled(false);
                view.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Unlocks, enables the button again and restores the saved label.
                chanceLocked = false;
                view.setEnabled(true);
                view.setText(text);
            }
        };
    }

    public CountDownTimer startCountdown(TextView view) {
        // Only builds the timer despite its name; the caller must still call start() on it.
        return createCountDownTimer(view);
    }

    public CountDownTimer startCountDown(TextView view) {
        return createCountDownTimer(view);
    }

    // ---- version B's ui.frg fragments ----

    /** The news list of a category ("-1": all of them), built for sending (CommunityFragment). */
    public ApiRequest createRequest(String type) {
        // RequestBuilder2 completes the request, and nothing is sent here; the caller sends the
        // returned ApiRequest.
        return RequestBuilder2.build(new ApiRequest("consultation.getConsultationList", "type", type));
    }

    /** Keeps the forum areas' json that getForumsJson hands back. */
    public void setForumsJson(Context context, String json) {
        // Stored with apply, so getForumsJson returns the new json at once.
        prefs(context).edit().putString(KEY_FORUMS, json).apply();
    }
}
