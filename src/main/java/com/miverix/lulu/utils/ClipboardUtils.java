package com.miverix.lulu.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.miverix.lulu.http.model.Member;
import com.miverix.lulu.tools.Utils;
import com.prinetra.lib.session.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Version C's small device and session helpers: the clipboard, installed apps and apk installs,
 * the member's privacy flags, the build's meta-data.
 */
public class ClipboardUtils {

    /** The preferences file the privacy screen writes each saved flag to. */
    private static final String USER_INFO = "userinfo";

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static void installApk(Context context, String path) {
        Utils.install(context, path);
    }

    /**
     * The labels of the apps the user installed, which the download buttons match names
     * against; each of the four names below is read for that list.
     */
    public static ArrayList<String> getInstalledNames(Context context) {
        return new ArrayList<String>(Utils.getAppGameList(context));
    }

    public static ArrayList<String> getInstalledAppNames(Context context) {
        return getInstalledNames(context);
    }

    public static List<String> getDownloadTasks(Context context) {
        return getInstalledNames(context);
    }

    public static List<String> getSearchHistory(Context context) {
        return getInstalledNames(context);
    }

    public static boolean hasNextPage(String nextUrl) {
        return !TextUtils.isEmpty(nextUrl) && nextUrl.contains("http");
    }

    public static boolean isLoggedOut(Context context) {
        return UserSession.getInstance().getMemberId() <= 0;
    }

    /** A meta-data value of the application in the manifest, or null. */
    public static Object getValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isExtraTabEnabled(Context context) {
        return Boolean.TRUE.equals(getValue(context, "EXTRA_TAB"));
    }

    /** The logged-in member with the privacy flags last saved on this device. */
    public static Member readMember(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        Member member = new Member();
        member.setMember_id(UserSession.getInstance().getMemberId());
        member.setMember_nick_name(UserSession.getInstance().getMemberName());
        member.setMember_friend_check(prefs.getInt("usercheck", 0));
        member.setSearch_id(prefs.getInt("useraccount", 0));
        member.setSearch_name(prefs.getInt("usernickby", 0));
        member.setMember_birthday(prefs.getLong("userbirthday", 0));
        return member;
    }

    public static Member getCurrentMember(Activity activity) {
        return readMember(activity);
    }
}
