/*
 * Collects static helpers: reading installed apps, package and device details, checking page
 * links, phone numbers and passwords, saving images, copying text, picking gift badge backgrounds
 * and zodiac signs, and showing an invite-code dialog.
 */
package com.miverix.lulu.tools;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import com.miverix.lulu.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class Utils {

    /**
     * Thirteen names so that index month can hold the sign after December's cut-off day, which
     * repeats the first.
     */
    private static final String[] STARS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /**
     * STAR_DAYS[m - 1] is the first day of month m that belongs to the next sign.
     */
    private static final int[] STAR_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * @return 已安装的第三方应用名（游戏按名字比对）
     */
    public static List<String> getAppGameList(Context context) {
        List<String> names = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            // Only packages without the system flag are kept, and their labels, not package names,
            // are collected.
            if (info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.applicationInfo.loadLabel(pm).toString());
            }
        }
        return names;
    }

    /**
     * @return 下一页的页码：moreUrl 为页码本身，或为带参数 p 的地址；没有时为 0
     */
    public static int getPageIndex(String moreUrl) {
        if (TextUtils.isEmpty(moreUrl)) {
            return 0;
        }
        // A bare number such as "3" is the page itself; otherwise the query parameter p is read,
        // so an address ending in ?p=4 gives 4.
        String p = TextUtils.isDigitsOnly(moreUrl.trim()) ? moreUrl.trim() : Uri.parse(moreUrl).getQueryParameter("p");
        try {
            return p == null ? 0 : Integer.parseInt(p.trim());
        } catch (NumberFormatException e) {
            // A p that is not a number also gives 0.
            return 0;
        }
    }

    /**
     * 是否还有下一页
     */
    public static boolean isMoreUrl(String moreUrl) {
        return getPageIndex(moreUrl) > 0;
    }

    public static boolean isUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 是否为可访问的地址（带主机名）
     */
    public static boolean isRealUrl(String url) {
        return isUrl(url) && !TextUtils.isEmpty(Uri.parse(url).getHost());
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobiles) {
        // Exactly 11 digits starting with 1; 10 or 12 digits, or a plus sign, fail.
        return mobiles != null && Pattern.matches("^1\\d{10}$", mobiles);
    }

    /**
     * 密码：6-16 位字母或数字
     */
    public static boolean checkPwdValid(String pwd) {
        // Only ASCII letters and digits; any other character, or fewer than 6 or more than 16,
        // fails.
        return pwd != null && Pattern.matches("^[A-Za-z0-9]{6,16}$", pwd);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing id becomes an empty string.
        return id == null ? "" : id;
    }

    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 读取 AndroidManifest 中的 meta-data
     */
    public static Object getIntroduction(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns the raw meta-data value, whose type depends on the manifest entry, or null
            // when there is no meta-data or no such key.
            return info.metaData == null ? null : info.metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 安装下载好的 apk
     */
    public static void install(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag lets this start from a context that is not an activity, such as a
        // service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 保存图片到相册
     */
    public static void saveImageToGallery(Context context, String imagePath) {
        File file = new File(imagePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // A new gallery entry is created first, and the file's bytes are then copied into it
            // in 8 KB chunks.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            ToastUtils.show(context, R.string.save_image_success);
        } catch (Exception e) {
            // Any failure, such as a missing file or a null entry, shows the failure toast
            // instead.
            ToastUtils.show(context, R.string.save_image_fail);
        }
    }

    /**
     * 复制到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.show(context, "已复制到粘贴板！");
    }

    /**
     * 礼包折扣角标底色：不打折与打折分开
     */
    public static int getResDis(double powerNumber) {
        // A value strictly between 0 and 10 counts as a discount: 8.5 gets the discount
        // background, 0 and 10 the plain tag.
        return powerNumber > 0 && powerNumber < 10 ? R.drawable.bg_gift_discount : R.drawable.bg_gift_tag;
    }

    public static String getDiscountName(String name) {
        return name == null ? "" : name;
    }

    /**
     * @return 生日对应的星座
     */
    public static String get(int month, int day) {
        // Example: month 3, day 25 compares with STAR_DAYS[2] = 21 and gives STARS[3]; month 12,
        // day 25 gives STARS[12]. Months outside 1 to 12 throw an index error.
        return day < STAR_DAYS[month - 1] ? STARS[month - 1] : STARS[month];
    }

    public static boolean containsEmoji(String source) {
        return StringUtils.containsEmoji(source);
    }

    /**
     * 邀请码说明
     */
    public static void ToTips(Context context) {
        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.invite_code_tips_title)
                .setMessage(R.string.invite_code_tips)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
