/*
 * Logs the user into the Easemob chat service and prepares the chat state after login. On success
 * it records the username and password in LuluApplication, saves the username as MEMBER_ID through
 * GlobalData, loads groups and conversations, updates the chat nickname, resets the contact map to
 * its fixed rows and fetches the group list before calling loginSuccess. On failure it resets the
 * contact map and turns known error codes into a message for loginError. Callbacks come from the
 * SDK's login callback.
 */
package com.miverix.lulu.util;

import android.content.Context;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.entities.User;

import java.util.HashMap;

public class HxLoginHelper {
    private static HxLoginHelper instance;
    private Context mContext;

    private HxLoginHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Creates a new helper on every call, so the context it holds is the one from the latest
     * caller.
     */
    public static HxLoginHelper getInstance(Context context){
        instance = new HxLoginHelper(context);
        return instance;
    }

    /**
     * 环信登录
     *
     * @param username
     *            用户id
     * @param passWord
     *            未使用，环信登录使用固定密码
     */
    public void hxLogin(final String username, final String passWord, final HXLoginCallback callback) {
        // The passWord argument is not used; login always uses this local value.
        final String pwd = "YOUR_HX_PASSWORD";
        // With an empty username nothing is started and neither callback method is ever called.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
            EMChatManager.getInstance().login(
                    username,// 用户账号
                    pwd,// password
                    new EMCallBack() {// 回调
                        @Override
                        public void onSuccess() {
                            LuluApplication.getInstance().setUserName(username);
                            LuluApplication.getInstance().setPassword(pwd);
                            // Overwrites the saved member id with the chat username, so GlobalData
                            // lookups keyed by member id follow the chat account.
                            GlobalData.getInstance().SaveUserData(
                                    Constants.MEMBER_ID, username);

                            // Groups and conversations are loaded before the caller is told the
                            // login succeeded, so the chat screens have them ready.
                            EMGroupManager.getInstance().loadAllGroups();
                            EMChatManager.getInstance().loadAllConversations();
                            // 更新当前用户昵称
                            EMChatManager.getInstance().updateCurrentUserNick(
                                    LuluApplication.currentUserNick.trim());

                            // 初始化联系人事件
                            HxContactsHelper.getInstance(mContext).initContacts(new HashMap<String, User>());
                            // 加载群组 来做初始化
                            HxContactsHelper.getInstance(mContext).getGroupsList();

                            callback.loginSuccess();
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(final int code,
                                            final String message) {
                            // 清理本地信息
                            HxContactsHelper.getInstance(mContext).initContacts(
                                    new HashMap<String, User>());
                            // Every failure message starts with this prefix; -1004 adds a timeout
                            // note, -1003 and -1001 add a network note, and any other code sends
                            // the prefix alone.
                            String errorMessage = "登录失败:";

                            switch (code) {
                                // 连接服务器超时
                                case -1004:
                                    errorMessage += "连接服务器超时!";
                                    break;
                                // 网络不可用
                                case -1003:
                                case -1001:
                                    errorMessage += "网络不可用!";
                                    break;
                                default:
                                    break;
                            }
                            callback.loginError(errorMessage);
                        }
                    });
        }

    }

    public interface HXLoginCallback{
        public void loginSuccess();
        public void loginError(String errorMessage);
    }
}
