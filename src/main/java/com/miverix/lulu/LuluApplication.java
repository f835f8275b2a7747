/*
 * Holds the older app's process-wide state. onCreate publishes the instance and context statically
 * and sets up the image loader. Settings live in the private "lulu_app" preferences and are
 * written with synchronous commits. Contacts and guilds exist only in memory, and logout resets
 * them.
 */
package com.miverix.lulu;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.easemob.EMCallBack;
import com.miverix.lulu.app.MyApplication;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.Token;
import com.miverix.lulu.entities.User;
import com.miverix.lulu.util.TokenUtils;
import com.miverix.lulu.util.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The older app's Application: the API host and key, the signed-in account, the contacts and
 * guilds held in memory, and the app's settings. Its screens stand on the shared ui.base.BaseActivity,
 * which reads its analytics from version B's MyApplication, so it is one.
 */
public class LuluApplication extends MyApplication {

    private static final String PREFS = "lulu_app";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_FLOAT_WINDOW = "float_window";
    /** The conversation that holds the interest pushes. */
    private static final String INTEREST_CONVERSATION = "item_interest";

    private static LuluApplication instance;
    public static Context applicationContext;
    public static String currentUserNick = "";
    /**
     * Built once by getImgDisplay, then shared by onCreate's loader setup and every adapter that
     * shows photos.
     */
    private static DisplayImageOptions imgDisplay;

    public String api_key;
    /**
     * Not final: setContactList and logout replace the whole map, so a map fetched earlier keeps
     * its old entries.
     */
    private Map<String, User> contactList = new HashMap<String, User>();
    /**
     * At most one guild per non-null sociaty_id, kept by putGuild.
     */
    private final List<Guild> guilds = new ArrayList<Guild>();

    /**
     * Null until onCreate has run.
     */
    public static LuluApplication getInstance() {
        return instance;
    }

    public static DisplayImageOptions getImgDisplay() {
        if (imgDisplay == null) {
            // While an image loads or after it fails, the default avatar is shown. Results are
            // cached both in memory and on disk.
            imgDisplay = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_default_avatar)
                    .showImageOnFail(R.drawable.ic_default_avatar).cacheInMemory(true).cacheOnDisk(true).build();
        }
        return imgDisplay;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate, so anything MyApplication starts there sees getInstance()
        // still null.
        instance = this;
        applicationContext = this;
        api_key = Util.getMetaValue(this, "api_key");
        // The screens show their pictures through the shared ImageLoader.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(getImgDisplay()).build());
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The old API's address: the system property lulu.apiUrl (a run points it at its stand-in). */
    public String getApi_uri() {
        return System.getProperty("lulu.apiUrl", "http://127.0.0.1/api");
    }

    public Token getApi_token() {
        return TokenUtils.getToken();
    }

    /** Seconds since the epoch, sent with each request. */
    public long getApiTime() {
        // Integer division drops the milliseconds: 12,345 ms gives 12.
        return System.currentTimeMillis() / 1000L;
    }

    public boolean isDebug() {
        // Tests the FLAG_DEBUGGABLE bit of the installed application's flags.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getChannelId() {
        // Reads the manifest meta-data value under the key "user_introduction".
        return Util.getMetaValue(this, "user_introduction");
    }

    public String getVerName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name stands for a package the manager cannot find.
            return "";
        }
    }

    public String getIMEI() {
        // Returns Settings.Secure.ANDROID_ID.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** True on the first start only. */
    public boolean firstLaunch() {
        // A missing key defaults to true. It is set to false straight away, so only the first call
        // ever returns true.
        boolean first = prefs().getBoolean(KEY_FIRST_LAUNCH, true);
        if (first) {
            prefs().edit().putBoolean(KEY_FIRST_LAUNCH, false).commit();
        }
        return first;
    }

    public Map<String, User> getContactList() {
        return contactList;
    }

    public void setContactList(Map<String, User> contactList) {
        this.contactList = contactList;
    }

    public String getUserName() {
        return prefs().getString(KEY_USERNAME, null);
    }

    public void setUserName(String userName) {
        prefs().edit().putString(KEY_USERNAME, userName).commit();
    }

    public String getPassword() {
        return prefs().getString(KEY_PASSWORD, null);
    }

    public void setPassword(String password) {
        prefs().edit().putString(KEY_PASSWORD, password).commit();
    }

    public boolean getFloatWindowVisiable() {
        // Defaults to true, so the float window shows until it is turned off.
        return prefs().getBoolean(KEY_FLOAT_WINDOW, true);
    }

    public void setFloatWindowVisiable(boolean visiable) {
        prefs().edit().putBoolean(KEY_FLOAT_WINDOW, visiable).commit();
    }

    public EMConversation getInterestItem() {
        return EMChatManager.getInstance().getConversation(INTEREST_CONVERSATION);
    }

    public void putGuild(Guild guild) {
        // Dropping any match first means a guild that is put again moves to the end, replacing the
        // old entry instead of being duplicated.
        removeGuild(guild);
        guilds.add(guild);
    }

    public void putGuildAll(List<Guild> list) {
        // When the list holds the same id twice, the later entry wins.
        for (Guild guild : list) {
            putGuild(guild);
        }
    }

    /** Removes the guild with the same sociaty_id. */
    public void removeGuild(Guild guild) {
        // Walking backwards keeps the remaining indices valid after each removal. A guild whose
        // sociaty_id is null matches nothing.
        for (int i = guilds.size() - 1; i >= 0; i--) {
            String id = guilds.get(i).getSociaty_id();
            if (id != null && id.equals(guild.getSociaty_id())) {
                guilds.remove(i);
            }
        }
    }

    public void clearGuild() {
        guilds.clear();
    }

    /** Signs out of the chat server and forgets the account, contacts and guilds. */
    public void logout(EMCallBack callback) {
        // A null value removes the preference key, so getPassword then returns null, while the
        // user name is kept.
        setPassword(null);
        contactList = new HashMap<String, User>();
        guilds.clear();
        EMChatManager.getInstance().logout(callback);
    }
}
