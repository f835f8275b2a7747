package com.miverix.lulu.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.entities.User;
import com.miverix.lulu.ui.push.PushWebAct;

import java.util.regex.Pattern;

/**
 * Small helpers of the older screens: toasts, input checks, launching and downloading games.
 */
public class Util {

    /** The push receiver's log of what it got, newest last. */
    public static String logStringCache = "";

    private static final Pattern NUM_OR_CHAR = Pattern.compile("^[A-Za-z0-9]+$");
    private static final Pattern CHAR = Pattern.compile("^[A-Za-z]+$");
    private static final Pattern NUM_OR_CHAR_OR_CHINESE = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]+$");

    public static void showToast(String text) {
        Toast.makeText(LuluApplication.applicationContext, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNumOrChar(String text) {
        return text != null && NUM_OR_CHAR.matcher(text).matches();
    }

    public static boolean isChar(String text) {
        return text != null && CHAR.matcher(text).matches();
    }

    public static boolean isNumOrCharOrChinese(String text) {
        return text != null && NUM_OR_CHAR_OR_CHINESE.matcher(text).matches();
    }

    /** Drops the last character (the trailing comma of a joined id list). */
    public static String removeEnd(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        return text.substring(0, text.length() - 1);
    }

    /** The contact's index letter: the upper-cased first letter of the name, else "#". */
    public static void setUserHearder(String name, User user) {
        String header = "#";
        if (name != null && name.length() > 0) {
            char first = Character.toUpperCase(name.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                header = String.valueOf(first);
            }
        }
        user.setHeader(header);
    }

    public static String getMetaValue(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(name) != null) {
                return String.valueOf(metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Remembers whether the push service has bound this device. */
    public static void setBind(Context context, boolean bind) {
        context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putBoolean("bind", bind).commit();
    }

    /** Opens the event page of the API host for the signed-in member in the app's web page. */
    public static void Activity(Activity activity) {
        Intent intent = new Intent(activity, PushWebAct.class);
        intent.putExtra("url", LuluApplication.getInstance().getApi_uri() + "/activity?member_id="
                + GlobalData.getInstance().getMemberId());
        intent.putExtra("notice_title", "活动");
        activity.startActivity(intent);
    }

    public static void openBrowserUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the installed game whose label is the given name; false when none is installed. */
    public static boolean launchApk(String name, Context context) {
        PackageManager pm = context.getPackageManager();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            if (info.applicationInfo != null && name != null
                    && name.equals(String.valueOf(info.applicationInfo.loadLabel(pm)))) {
                Intent start = pm.getLaunchIntentForPackage(info.packageName);
                if (start != null) {
                    context.startActivity(start);
                    return true;
                }
            }
        }
        showToast("启动失败");
        return false;
    }

    /** Queues the game's package for download; the download's id, or 0 when the address is bad. */
    public static long downLoadFile(String gameId, String name, String logo, String url, Context context) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return 0;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
