/*
 * Application subclass that, at process start, picks the server hosts from build flags and then
 * starts crash handling, the image libraries, the IM client and its service, analytics, preference
 * singletons, network-state tracking, downloads and the IM database. It is also a facade over a
 * private "user" preference file that holds login, profile, guild, channel and UI state, with two
 * more files ("prompt" and "yk") for a few flags. The static fields INSTANCE, analytics, channel,
 * DOWNLOAD_PATH and VERSIONCODE are shared across the app and only hold their values after
 * onCreate has run. uninit and beforeExit undo the IM and download setup.
 */
package com.miverix.lulu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.obsadex.android.artemis.activeandroid.ActiveAndroid;
import com.obsadex.android.artemis.app.base.BaseApplication;
import com.obsadex.android.artemis.common.net.NetStateManager;
import com.obsadex.android.download.DownloadManager;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.config.IMConfig;
import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.imsdk.client.manager.IMBroadCastManager;
import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.imsdk.client.manager.IMNotificationManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.manager.IMSocketManager;
import com.yl.imsdk.service.IMService;
import com.yl.lib.tools.CrashHandler;
import com.yl.lib.tools.Logger;
import com.yl.lib.tools.PreferenceHelper;
import com.miverix.lulu.analytics.AnalyticsContainer;
import com.miverix.lulu.analytics.IAnalytics;
import com.miverix.lulu.analytics.TalkingDataAnalytics;
import com.miverix.lulu.analytics.UMengAnalytics;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.data.model.user.FaqModel;
import com.miverix.lulu.data.sp.SociatySp;
import com.miverix.lulu.data.sp.UpdateSp;
import com.miverix.lulu.download.CustomRepositoryHandler;
import com.miverix.lulu.tools.Res;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.main.discover.function.NewGameDetailFragment;
import com.miverix.lulu.view.main.discover.function.NewGiftDetailFrg;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.TcMessageActivity;
import com.miverix.lulu.view.main.message.fragment.DynamicNotifyFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SocietyInfoFrg;
import com.miverix.lulu.view.web.WebViewFragment;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class DragonApp extends BaseApplication {


    /**
     * Name of the preference file behind most getters and setters below; onLogout clears the whole
     * file, so channel, start image, click times and the started flag are wiped along with the
     * login data.
     */
    public static final String USER_FILE_NAME = "user";
    public static final String BALL_HELP = "http://static.dragon.example/";

    /**
     * Set in onCreate; getIsVisitor reads through it, so code that uses it before onCreate sees
     * null.
     */
    public static DragonApp INSTANCE;

    public static long reference = -1;


    /**
     * Stays null until initAnalytics runs, so getAnalytics returns null before that point.
     */
    public static AnalyticsContainer analytics;
    /**
     * "0" works as the "not yet known" marker that getMetaData checks before it reads the
     * manifest.
     */
    public static String channel = "0";
    public Context mContext;
    /**
     * Filled only by getDiskCacheDir; it keeps its old value (null at first) when external storage
     * is neither mounted nor built-in.
     */
    public static String DOWNLOAD_PATH;
    public static String VERSIONCODE;

    public IAnalytics getAnalytics() {
        return analytics;
    }

    public Logger logger = Logger.getLogger(DragonApp.class);

    /**
     * Replaced with an empty list on each onCreate.
     */
    public static List<FaqModel> faqModelList;

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before isDebug and initAnalytics, because Utils.getIntroduction and the
        // preference writes in saveChannel use mContext.
        mContext = getApplicationContext();
        // Runs before initIM because initClientCofig reads Config.IM_AUTH_TOKEN_HOST and
        // Config.IM_TRANSGER_URL, which this call sets.
        isDebug();

        VERSIONCODE = Utils.getVersionCode(this);

        INSTANCE = this;
        faqModelList = new ArrayList<>();

        Fresco.initialize(this);

        // The IM client is configured and IMService started here, before analytics and the
        // database context are set up.
        initIM();

        // Also resolves the channel and writes it to the "user" preferences through getMetaData.
        initAnalytics();
        SociatySp.getInstance().init(this);
        UpdateSp.getInstance().init(this);

        NetStateManager.init(this);

        // getDiskCacheDir sets DOWNLOAD_PATH as a side effect, so the download root and the static
        // path stay in step.
        DownloadManager.init(this, getDiskCacheDir(this));
        DownloadManager.getInstance().setDownloadOnlyWifi(false);
        DownloadManager.getInstance().setDefaultRepositoryHandler(new CustomRepositoryHandler());

        Res.init(getApplicationContext());

        // 初始化数据库
        DatabaseManager.instance().initCtx(getApplicationContext());

        // The image loader is set up last, so anything that loads images through ImageLoader
        // before onCreate ends would find it not yet configured.
        disPyimage();
    }

    /**
     * @Description: 是否为DEBUG模式
     */
    private void isDebug() {
        // Both flags come from Utils.getIntroduction and are cast to boolean. IS_QA is only read
        // when IS_DEBUG is true, which gives three host sets: debug with QA, debug without QA, and
        // release.
        boolean isDebug = (boolean) Utils.getIntroduction(mContext, "IS_DEBUG");
        if (isDebug) {
            boolean isQA = (boolean) Utils.getIntroduction(mContext, "IS_QA");
            if (isQA) {
                Config.IM_AUTH_TOKEN_HOST = "203.0.113.10";
                Config.IM_TRANSGER_URL = "http://203.0.113.10/social/apis";
                Config.DRAGON_URL = "http://qa.dragon.example";
            } else {
                Config.IM_AUTH_TOKEN_HOST = "203.0.113.20";
                Config.IM_TRANSGER_URL = "http://203.0.113.20/social/apis";
                Config.DRAGON_URL = "http://ok.dragon.example";
            }
        } else {
            Config.IM_AUTH_TOKEN_HOST = "imuu.dragon.example";
            Config.IM_TRANSGER_URL = "http://uuimg.dragon.example/store/api";
            Config.DRAGON_URL = "http://uuapi.dragon.example";
        }
        // A host set by system property (tests and RunApp: the stand-ins) replaces the picked one.
        Config.useHostSetting();
        Config.LV_URL = Config.DRAGON_URL + "/API/SociatyModule/SociatyLevelModule/SociatyLevel.aspx?sociaty_id=";
        Config.FAQ_URL = Config.DRAGON_URL + "/API/FAQModule/faq.aspx";
        CrashHandler.create(this);
    }

    /**
     * @Description: 初始化图片框架
     */
    public void disPyimage() {
        // RGB_565 decodes to 2 bytes per pixel instead of 4 for ARGB_8888. A single placeholder
        // image covers loading, an empty URI and failure, and results are cached both in memory
        // and on disk.
        DisplayImageOptions picImageOptions = new DisplayImageOptions.Builder()
                // 设置图片的解码类型
                .bitmapConfig(Bitmap.Config.RGB_565)
                // 设置图片在下载期间显示的图片
                .showImageOnLoading(R.mipmap.big_image_not_load)
                // 设置图片Uri为空或是错误的时候显示的图片
                .showImageForEmptyUri(R.mipmap.big_image_not_load)
                // 设置图片加载/解码过程中错误时候显示的图片
                .showImageOnFail(R.mipmap.big_image_not_load)
                // 设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(true)
                // 设置下载的图片是否缓存在内存中
                .cacheInMemory(true)
                .build();
        // Disk cache files are named by the MD5 of their URI, and UnlimitedDiskCache sets no size
        // cap, so the folder keeps growing.
        File cacheDir = StorageUtils.getOwnCacheDirectory(this, "ylfloat/Cache");
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .defaultDisplayImageOptions(picImageOptions)
                .build();
        // ImageLoader is a process-wide singleton; every later displayImage call uses these
        // defaults unless it passes its own options.
        ImageLoader.getInstance().init(configuration);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so that classes from secondary dex
        // files can be loaded when the app first uses them.
        MultiDex.install(this);
    }

    /**
     * 聊天IM初始化
     */
    private void initIM() {

        // 初始化通知栏管理类
        IMNotificationManager.getInstance()
                .setIntentClass(ConversationActivity.class, TcMessageActivity.class, DynamicNotifyFragment.class);

        // 初始化跳转
        IMBroadCastManager.getInstance().setIntentClass(TitleBarActivity.class);
        // These classes tell the IM broadcast manager which screen to open for each kind of pushed
        // message; WebViewFragment serves both news and community items.
        IMBroadCastManager.getInstance().setSocietyGiftClass(NewGiftDetailFrg.class);
        IMBroadCastManager.getInstance().setServerClass(NewGameDetailFragment.class);
        IMBroadCastManager.getInstance().setNewsClass(WebViewFragment.class);
        IMBroadCastManager.getInstance().setCommunityClass(WebViewFragment.class);
        IMBroadCastManager.getInstance().setSocietyClass(SocietyInfoFrg.class);
        IMBroadCastManager.getInstance().setDynamicClass(DynamicNotifyFragment.class);

        // Builds and initialises the shared IMConfig singleton, which IMClient.init then receives.
        IMConfig cfg = initClientCofig();
        // 初始化
        IMClient.getInstance().init(cfg);

        // Starts IMService explicitly by class; onCreate does not stop it.
        Intent imServerService = new Intent();
        imServerService.setClass(this, IMService.class);
        startService(imServerService);

    }


    /**
     * 初始化-统计
     */
    private void initAnalytics() {
        getMetaData();
        // Both UMeng and TalkingData go into one container, so each event sent through it reaches
        // both, tagged with the channel from getMetaData.
        analytics = new AnalyticsContainer(new ArrayList<IAnalytics>());
        analytics.add(new UMengAnalytics(this));
        analytics.add(new TalkingDataAnalytics(this));
        analytics.setAppChannel(channel);
    }

    /**
     * 获取渠道
     */
    public void getMetaData() {
        // The manifest is read only while channel is null, empty, "0" or "null". On a later call
        // in the same process where channel is already, say, "1001", the lookup is skipped and
        // that value is saved again.
        if (channel == null || TextUtils.isEmpty(channel) || channel.equals("0")|| channel.equals("null")) {
            try {
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(
                        getPackageName(), PackageManager.GET_META_DATA);
                try {
                     // A missing "user_introduction" entry gives channel "0". A numeric entry
                     // becomes its decimal text, for example 1001 becomes "1001".
                     Object value = applicationInfo.metaData.get("user_introduction");
                     channel = value == null ? "0" : String.valueOf(value);
                }catch (Exception e) {
                     // Fallback when the generic read throws, such as when metaData itself is
                     // null; reading it as a long gives its digits.
                     channel = applicationInfo.metaData.getLong("user_introduction") + "";
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not the lookup succeeded, so the preference always mirrors the in-memory
        // channel.
        saveChannel(channel);
    }


    /**
     * 初始化IM配置
     *
     * @return 配置类
     */
    private IMConfig initClientCofig() {
        // 设置租户Id
        IMConfig.getInstance().setTenantId(20000);
        // 设置IM上传和下载服务器的地址
        IMConfig.getInstance().setTransferUrl(Config.IM_TRANSGER_URL);
        // 设置IM验证服务器的IP地址
        String ip = "203.0.113.10";
        if (Config.IM_AUTH_TOKEN_HOST.startsWith("http")) {
            try {
                ip = InetAddress.getByName(Config.IM_AUTH_TOKEN_HOST.split("//")[1]).getHostAddress();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        } else {
            // Plain hosts or IPs, which is what isDebug sets, are passed on unresolved.
            ip = Config.IM_AUTH_TOKEN_HOST;
        }
        // InetAddress.getByName does a network lookup, and it runs on the thread that calls
        // onCreate when the host has a scheme.
        IMConfig.getInstance().setAuthTokenHost(ip);
        // 设置IM验证服务器的端口号
        IMConfig.getInstance().setAuthTokenPort(1018);
        // The tenant id, transfer URL, auth host and port must all be set before this init call.
        IMConfig.getInstance().init(this);
        return IMConfig.getInstance();
    }

    /**
     * 退出IM并释放资源
     */
    public void uninit() {
        // Logs out first, then clears the ready flag, the session, the socket data and finally the
        // database, so the database stays open while the earlier steps run.
        IMLoginManager.getInstance().logout();
        setReady(false);
        IMSessionManager.getInstance().uninit();
        IMSocketManager.getInstance().clearData();
        DatabaseManager.instance().closeDB();
    }

    @Override
    protected void beforeExit() {
        super.beforeExit();
        //不要在这个区初始化任何东西,所有东西都必须销毁掉
        DownloadManager.getInstance().finish();
        // Releases ActiveAndroid's database after the download manager has finished.
        ActiveAndroid.dispose();
    }

    /**
     * 获取缓存文件路径
     * @param context
     * @return
     */
    public String getDiskCacheDir(Context context) {
        // The path is set when storage is mounted, or when external storage is built-in even if
        // not reported as mounted. It becomes the public storage root plus "/" plus the package
        // name.
        boolean isMediaAvaliable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (isMediaAvaliable || !Environment.isExternalStorageRemovable()) {
            try {
                DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getPackageName();
            }catch (Exception e) {
            }
        }
        // Any exception while building the path is swallowed, so the result can be the previous
        // value or null.
        return DOWNLOAD_PATH;
    }

    /**
     * 设置用户id
     *
     * @param userId
     */
    public void setUserId(long userId) {
        // Every getter and setter below reads or writes one key of the "user" file through
        // PreferenceHelper. The key strings ("getPowerCodes", "setReady", "SOCIETYIMID" and so on)
        // are the stored names, so renaming one makes saved values unreadable.
        PreferenceHelper.write(mContext, USER_FILE_NAME, "userId", userId);
    }

    /**
     * 用户注销
     */
    public void onLogout() {
        /** 清空用户数据  */
        PreferenceHelper.clean(mContext, USER_FILE_NAME);
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public long getUserId_2() {
        // There is no default argument, so the value on a fresh install depends on
        // PreferenceHelper.readLong.
        return PreferenceHelper.readLong(mContext, USER_FILE_NAME, "userId");
    }

    /**
     * 设置用户token
     *
     * @param token
     */
    public void setToken(String token) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "token", token);
    }

    /**
     * 获取用户token
     *
     * @return
     */
    public String getToken() {
        return PreferenceHelper.readString(mContext, USER_FILE_NAME, "token");
    }

    /**
     * 设置密码
     *
     * @param password
     */
    public void setPassword(String password) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "password", password);
    }

    /**
     * 获取密码
     *
     * @return
     */
    public String getPassword() {
        return PreferenceHelper.readString(mContext, USER_FILE_NAME, "password");
    }

    /**
     * 设置用户用户昵称
     *
     * @param userNickName
     */
    public void setUserNickName(String userNickName) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "userNickName", userNickName);
    }

    /**
     * 获取用户昵称
     *
     * @return
     */
    public String getUserNickName() {
        return PreferenceHelper.readString(mContext, USER_FILE_NAME, "userNickName");
    }

    /**
     * 设置用户头像
     *
     * @param avatar
     */
    public void setAvatar(String avatar) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "avatar", avatar);
    }

    /**
     * 获取用户头像
     *
     * @return
     */
    public String getAvatar() {
        return PreferenceHelper.readString(mContext, USER_FILE_NAME, "avatar");
    }

    /**
     * 设置用户真实姓名
     *
     * @param userRealName
     */
    public void setUserRealName(String userRealName) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "userRealName", userRealName);
    }

    /**
     * 获取用户真实姓名
     *
     * @return
     */
    public String getUserRealName() {
        return PreferenceHelper.readString(mContext, USER_FILE_NAME, "userRealName");
    }

    /**
     * 设置个性签名
     *
     * @param memberSign
     */
    public void setMemberSign(String memberSign) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "memberSign", memberSign);
    }

    /**
     * 获取个性签名
     *
     * @return
     */
    public String getMemberSign() {
        return PreferenceHelper.readString(mContext, USER_FILE_NAME, "memberSign");
    }

    public void setMemberPhone(String memberPhone) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "memberPhone", memberPhone);
    }

    /**
     * 获取用户手机号码
     *
     * @return
     */
    public String getMemberPhone() {
        // A stored phone of "0" is returned as an empty string; any other value is returned as
        // stored.
        return PreferenceHelper.readString(mContext, USER_FILE_NAME, "memberPhone").equals("0") ? "" : PreferenceHelper.readString(mContext, USER_FILE_NAME, "memberPhone");
    }

    /**
     * 获取公会id
     *
     * @return
     */
    public long getSociatyId() {
          return  PreferenceHelper.readLong(mContext, USER_FILE_NAME, "sociaty_id");
    }

    public boolean isMySociaty(long id) {
        // Compares the given id with the stored guild id, so it reflects whatever setSociatyId
        // last wrote.
        return (getSociatyId() == id);
    }

    /**
     * @Description: 设置公会id
     */
    public void setSociatyId(long id) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "sociaty_id", id);
    }

    /**
     * @Description: 公会助手权限配置
     */
    public String getPowerCodes() {
        return PreferenceHelper.readString(mContext, USER_FILE_NAME, "getPowerCodes");
    }

    public void setPowerCodes(String powerCodes) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "getPowerCodes", powerCodes);
    }

    /**
     * @Description: 客服系统是否开启
     */
    public boolean getCSOpen() {
        return PreferenceHelper.readBoolean(mContext, USER_FILE_NAME, "getCSOpen");
    }

    public void setCSOpen(boolean Open) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "getCSOpen", Open);
    }

    /**
     * 判断用户是否申请群群全局
     *
     * @return Ready
     */
    public boolean getReady() {
        // The key is "setReady"; uninit writes false here.
        return PreferenceHelper.readBoolean(mContext, USER_FILE_NAME, "setReady");
    }
    public void setReady(boolean Ready) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "setReady", Ready);
    }

    /**
     * 获取公会房间ID
     *
     * @return
     */
    public long getSocietyIMId() {
        return PreferenceHelper.readLong(mContext, USER_FILE_NAME, "SOCIETYIMID");
    }

    public void setSocietyIMId(long id) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "SOCIETYIMID", id);
    }

    /**
     * 公会每日活跃数
     *
     * @return
     */
    public long getYesActiveNum() {
        return PreferenceHelper.readLong(mContext, USER_FILE_NAME, "yes_active_num");
    }

    public void setYesActiveNum(long num) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "yes_active_num", num);
    }

    /**
     * 判断是否是游客登录
     *
     * @return
     */
    public boolean getIsVisitor() {
          // A user id of 0 always counts as a visitor. Otherwise the stored flag is used, and it
          // defaults to true when it was never written.
          return  INSTANCE.getUserId_2() == 0 ? true : PreferenceHelper.readBoolean(mContext, USER_FILE_NAME, "VisitorLogin" ,true);
    }

    public void setIsVisitor(int isGOD) {
        // 0 stores false and any other value stores true. For example, setIsVisitor(2) then makes
        // getIsVisitor true for a non-zero user id.
        PreferenceHelper.write(mContext, USER_FILE_NAME, "VisitorLogin", isGOD == 0 ? false : true);
    }

    /**
     * @Description: 判断是否已经启动
     */
    public void setAlreadyStart(boolean isFirst) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "alreadyStart" ,isFirst);
    }

    public boolean getAlreadyStart() {
        // It defaults to false, so the first launch after install or logout reads false until
        // setAlreadyStart(true) is called.
        return PreferenceHelper.readBoolean(mContext, USER_FILE_NAME, "alreadyStart", false);
    }

    /**
     * @Description: 新手提示是否已显示
     */
    public void saveSharedPreferences(Context context , int id) {
        // Uses a separate "prompt" file, so onLogout does not clear tips that were already shown.
        // commit writes synchronously.
        SharedPreferences sharedPreferences = context.getSharedPreferences("prompt", context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The id is stored under its own decimal text, for example key "7" with value 7.
        edit.putInt(String.valueOf(id), id);
        edit.commit();
    }

    public boolean takeSharedPreferences(Context context , int id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("prompt", context.MODE_PRIVATE);
        // A prompt counts as shown when its key holds anything other than -1. Saving id -1
        // therefore still reads as not shown.
        return sharedPreferences.getInt(String.valueOf(id), -1) != -1 ;
    }

    /**
     * @Description: 启动图链接
     */
    public void saveAppStartImg(String url) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "APP_START_URL", url);
    }

    public String getAppStartImg() {
        return PreferenceHelper.readString(mContext, USER_FILE_NAME, "APP_START_URL");
    }

    /**
     * @Description: 钻石的点击时间
     */
    public void saveDiamondTime(long time) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "Diamond_Time", time);
    }

    public long getDiamondTime() {
        return PreferenceHelper.readLong(mContext, USER_FILE_NAME, "Diamond_Time");
    }

    /**
     * @Description: 积分的点击时间
     */
    public void saveScoreTime(long time) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "Score_Time", time);
    }

    public long getScoreTime() {
        return PreferenceHelper.readLong(mContext, USER_FILE_NAME, "Score_Time");
    }

    /**
     * @Description: 代金卷的点击时间
     */
    public void saveVouchersTime(long time) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "Vouchers_Time", time);
    }

    public long getVouchersTime() {
         return  PreferenceHelper.readLong(mContext, USER_FILE_NAME, "Vouchers_Time");
    }

    /**
     * @Description: 礼包的点击时间
     */
    public void saveGiftTime(long time) {
        PreferenceHelper.write(mContext, USER_FILE_NAME, "Gift_Time", time);
    }

    public long getGiftTime() {
        return  PreferenceHelper.readLong(mContext, USER_FILE_NAME, "Gift_Time");
    }

    /**
     * @Description: 遊戲的渠道保存
     */
    public void saveChannel(String channel) {
        // Called from getMetaData during start-up, so the stored channel is rewritten at each
        // launch.
        PreferenceHelper.write(mContext, USER_FILE_NAME, "CHANNEL", channel);
    }

    public String getChannel() {
          return  PreferenceHelper.readString(mContext, USER_FILE_NAME, "CHANNEL");
    }

    /**
     * @Description: 是否为游客
     */
    public void setIsYk(int isYk) {
        // Kept in its own "yk" file, so onLogout leaves this flag in place.
        PreferenceHelper.write(mContext, "yk", "yk_is", isYk);
    }

    public int getIsYK() {
        // Returns 0 when the flag was never set.
        return  PreferenceHelper.readInt(mContext, "yk", "yk_is", 0);
    }
}
