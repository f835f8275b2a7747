/*
 * Shared string keys and integer codes used across the app: preference keys for the saved user
 * profile, file paths, chat message attributes, broadcast actions, fixed contact-list entry ids
 * and activity request codes.
 */
package com.miverix.lulu.util;

import android.annotation.SuppressLint;
import android.os.Environment;

@SuppressLint("SdCardPath")
public class Constants {
    /**
     * Name of the SharedPreferences file that GlobalData opens with MODE_PRIVATE to hold every
     * saved user field.
     */
    public static String USER_DATA = "user.db";

    public static String NICK_NAME = "nick_name";
    public static String MEMBER_ID = "member_id";
    public static String SEX = "sex";
    public static String PWD = "pwd";
    public static String SIGNATURE = "signature";
    public static String RANK = "rank";
    public static String PHOTO = "photo";
    /**
     * Prefix only: GlobalData appends the current member id, so member "42" is stored under
     * "sociaty_id_42" and each member keeps a separate value.
     */
    public static String SOCIATY_ID = "sociaty_id_";
    public static String MEMBER_NAME = "member_name";

    public static String BIRTHDAY = "birthday";
    public static String REAL_NAME = "member_real_name";
    public static String MOBILE = "mobile";
    public static String COIN = "coin";

    /**
     * Built once, when the class is first loaded, from the external storage root returned at that
     * moment.
     */
    public static String BMOB_PICTURE_PATH = Environment.getExternalStorageDirectory()
            + "/luluimdemo/image/";
    public static String MyAvatarDir = "/sdcard/luluimdemo/avatar/";

    public static final String ACTION_REGISTER_SUCCESS_FINISH = "register.success.finish";
    //*************聊天相关
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    public static final String EXTRA_STRING="extra_string";
    // 账号在别处登录
    public static final String ACCOUNT_REMOVED = "account_removed";

    //兴趣部落
    public static final String INTEREST = "interest";
    public static final String INTEREST_LAST_TIME = "interest_last_time";
    public static final String INTEREST_LAST_MSG = "interest_last_msg";

    /**
     * These three keys and OFFICIAL_TEAM are the usernames of the fixed rows HxContactsHelper puts
     * into the contact map, and they are filtered out whenever real contacts are listed.
     */
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String BLACKLIST = "item_blacklist";
    //Lu团队
    public static final String OFFICIAL_TEAM = "150976";

    /**
     * 请求相机
     */
    public static final int REQUESTCODE_TAKE_CAMERA = 0x1;
    /**
     * 请求相册
     */
    public static final int REQUESTCODE_TAKE_LOCAL = 0x2;
    /**
     * 请求地图
     */
    public static final int REQUESTCODE_TAKE_LOCATION = 0x3;
    /**
     * 请求相机
     */
    public static final int REQUESTCODE_UPLOADAVATAR_CAMERA = 1;
    /**
     * 请求相册
     */
    public static final int REQUESTCODE_UPLOADAVATAR_LOCATION = 2;
    /**
     * 请求裁剪
     */
    public static final int REQUESTCODE_UPLOADAVATAR_CROP = 3;

}
