/*
 * Gathers constant values in one interface: display labels for message kinds, a settings file name
 * and key, and small integer codes for audio read state, connection need and call result.
 */
package com.yl.imsdk.client.config;

/**
 * Fields of an interface are implicitly public, static and final, so these can be read as
 * IMConstant.NAME without an instance.
 */
public interface IMConstant {

    String UPLOAD_IMAGE_INTENT_PARAMS = "com.mogujie.tt.upload.image.intent";
    String DISPLAY_FOR_AUDIO = "[语音]";
    String DISPLAY_FOR_FILE = "[文件]";
    String DISPLAY_FOR_ERROR = "[未知消息]";
    String DISPLAY_FOR_IMAGE = "[图片]";
    String DISPLAY_FOR_VIDEO = "[视频]";
    String DISPLAY_FOR_LOCATION = "[位置]";
    String DISPLAY_FOR_CARD = "[公会信息卡]";
    String DISPLAY_FOR_SYSTEM = "[系统消息]";
    String DISPLAY_FOR_COLLECT = "[收藏内容]";

    String SETTING_GLOBAL = "Global";			// 全局配置文件
    String SOUND_BALL_TOGGLE = "sound_ball_toggle";

    int AUDIO_UNREAD = 1;						// 是否已读
    int AUDIO_READED = 2;

    String KEY_SESSION_KEY = "chat_session_key";

    int NOT_NEED_CONNECTION = 1;				// 是否需要重新连接
    int NEED_CONNECTION = 2;
    int INIT_CONNECTION = 0;

    int CALL_SUCCESS = 0;						// 电话回话结果状态
    int CALL_PROGRESS = 1;
    int CALL_FAIL = 2;
    int SERVICE_EVENTBUS_PRIORITY = 10;			// 服务事件的优先级

}
