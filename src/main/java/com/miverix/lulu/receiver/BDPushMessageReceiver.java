/*
 * Receives push-service callbacks: bind and unbind results set or clear a stored bound flag, tag
 * results are only logged, and pass-through messages are parsed into a MsgPackage and dispatched.
 * Each callback's summary is appended with a time stamp to the shared text Util.logStringCache
 * through updateContent. For messages, the custom_content string inside the JSON is decoded by
 * Gson. Group messages are dropped unless the current member is listed, and the numeric type picks
 * one of four PushMsgAbs handlers whose doSomething does the actual work.
 */
package com.miverix.lulu.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.miverix.lulu.abs.MsgPackage;
import com.miverix.lulu.abs.PushMsgAbs;
import com.miverix.lulu.imp.PushInterestImp;
import com.miverix.lulu.imp.PushPostImp;
import com.miverix.lulu.imp.PushWarnImp;
import com.miverix.lulu.imp.PushWebImp;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.LuluLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BDPushMessageReceiver extends FrontiaPushMessageReceiver {
    public static final String TAG = BDPushMessageReceiver.class
            .getSimpleName();
    /**
     * JSON key under which a message carries its MsgPackage as a nested JSON string; it is also
     * used as the Log tag for bind and message logs.
     */
    public static final String CUSTOM_CONTENT = "custom_content";

    @Override
    public void onBind(Context context, int errorCode, String appid,
            String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(CUSTOM_CONTENT, responseString);

        // Only a successful bind (error code 0) records the device as bound; failed binds are
        // still written to the log cache below.
        if (errorCode == 0) {
            Util.setBind(context, true);
        }
        updateContent(context, responseString);
    }

    @Override
    public void onMessage(Context context, String message,
            String customContentString) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.e(CUSTOM_CONTENT, messageString);
        // Only the raw message is parsed; customContentString is logged but plays no part in
        // dispatch.
        parseCustomMsg(context, message);
    }

    /**
     * message 解析
     * 
     * @param mContext
     * @param message
     */
    public void parseCustomMsg(Context mContext, String message) {
        // Null or empty messages are ignored; malformed JSON or a Gson parse error is printed and
        // the message dropped instead of being thrown.
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject customJson = new JSONObject(message);
                if (!customJson.isNull(CUSTOM_CONTENT)) {
                    String myvalue = customJson.getString(CUSTOM_CONTENT);
                    // custom_content holds JSON as text, so it is read as a string and decoded in
                    // a second pass by Gson.
                    MsgPackage msgPackage = new Gson().fromJson(myvalue,
                            MsgPackage.class);
                    // When Gson yields no object there is nothing to dispatch, so the message ends
                    // here.
                    if (msgPackage == null) {
                        Log.e(TAG, "empty custom_content: " + myvalue);
                        return;
                    }
                    // 用户借口的是如果为空处理
                    msgPackage.notice_title = (msgPackage.notice_title != null) ? msgPackage.notice_title
                            : "";
                    msgPackage.notice_content = (msgPackage.notice_content != null) ? msgPackage.notice_content
                            : "";

                    // The logged-in id from GlobalData is turned into an int so it can be compared
                    // with member_ids.
                    int memberId = Integer.parseInt(GlobalData.getInstance()
                            .getMemberId());
                    Log.d(TAG, "memberId=" + memberId);
                    // 群发消息只处理包含当前用户的
                    if (1 == msgPackage.group
                            && !isMatch(memberId, msgPackage.member_ids)) {
                        return;
                    }

                    // An unknown type yields null, so the message is silently ignored.
                    PushMsgAbs pushMsg = getType(msgPackage.type);
                    if (pushMsg != null) {
                        pushMsg.doSomething(mContext, msgPackage);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    // ///////////////////////////////////////// test begin ///////////////////////////////////////

    public void test(Context context) {
        // Feeds a fixed sample package straight to the interest handler, skipping JSON parsing,
        // group filtering and getType.
        PushMsgAbs pushMsg = new PushInterestImp();
        MsgPackage msgPackage = new MsgPackage();
        msgPackage.type = 1;
        msgPackage.push_id = 15;
        msgPackage.post_id = "936";
        msgPackage.web_url = "https://www.baidu.com";
        msgPackage.notice_title = "测试活动攻略";
        msgPackage.notice_content = "测试活动攻略测试活动";
        msgPackage.push_time = new Date().getTime();
        pushMsg.doSomething(context, msgPackage);
    }

    // ///////////////////////////////////////// test end ///////////////////////////////////////

    public boolean isMatch(int menberId, int[] menberIdArr) {
        // A null or empty list matches no one, so a group message without ids is always dropped by
        // parseCustomMsg.
        if (menberIdArr == null || menberIdArr.length == 0) {
            return false;
        }

        // Linear scan that returns on the first equal id, so duplicate ids make no difference.
        for (int i = 0; i < menberIdArr.length; i++) {
            if (menberIdArr[i] == menberId) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds a new handler on each call: 1 web page, 2 post detail, 3 PushWarnImp, 4
     * PushInterestImp; any other value returns null.
     */
    public PushMsgAbs getType(int type) {
        PushMsgAbs pushMsg = null;
        switch (type) {
        case 1:// 网页
            pushMsg = new PushWebImp();
            break;
        case 2:// 文章详情
            pushMsg = new PushPostImp();
            break;
        case 3:
            pushMsg = new PushWarnImp();
            break;
        case 4:
            pushMsg = new PushInterestImp();
            break;
        default:
            break;
        }

        return pushMsg;
    }

    @Override
    public void onNotificationClicked(Context context, String title,
            String description, String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        LuluLog.d(TAG, notifyString);

        // The click's custom content is parsed only to read the mykey entry, whose value is not
        // kept; parse errors are printed.
        if (!TextUtils.isEmpty(customContentString)) {
            try {
                JSONObject customJson = new JSONObject(customContentString);
                if (!customJson.isNull("mykey")) {
                    customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSetTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        LuluLog.d(TAG, responseString);
        // Tag results go to the log cache whatever the error code.
        updateContent(context, responseString);
    }

    @Override
    public void onDelTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        LuluLog.d(TAG, responseString);
        updateContent(context, responseString);
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
            String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        LuluLog.d(TAG, responseString);
        updateContent(context, responseString);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        LuluLog.d(TAG, responseString);

        // Clears the bound flag only on success, mirroring onBind.
        if (errorCode == 0) {
            Util.setBind(context, false);
        }
        updateContent(context, responseString);
    }

    /**
     * Appends one "time: content" line to Util.logStringCache; for example, cache "A" and content
     * "onUnbind errorCode=0 requestId = r" become "A\n14-05-09: onUnbind errorCode=0 requestId =
     * r".
     */
    private void updateContent(Context context, String content) {
        LuluLog.d(TAG, "updateContent");
        String logText = "" + Util.logStringCache;

        // The separator is added only when the cache already holds text, so the first entry has no
        // leading newline.
        if (!logText.equals("")) {
            logText += "\n";
        }

        // Stamps carry only hour, minute and second, joined by dashes.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH-mm-ss");
        logText += sDateFormat.format(new Date()) + ": ";
        logText += content;

        Util.logStringCache = logText;
    }

}
