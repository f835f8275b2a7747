// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): the
// signed-in chat user and the conversations, kept in memory on this device (no chat server).
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.Hashtable;

public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private String currentUser;
    private String currentUserNick;
    private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String user, String password, EMCallBack callback) {
        currentUser = user;
        callback.onSuccess();
    }

    public void logout(EMCallBack callback) {
        currentUser = null;
        conversations.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean updateCurrentUserNick(String nick) {
        currentUserNick = nick;
        return true;
    }

    public void loadAllConversations() {
    }

    public EMConversation getConversation(String userName) {
        EMConversation conversation = conversations.get(userName);
        if (conversation == null) {
            conversation = new EMConversation(userName);
            conversations.put(userName, conversation);
        }
        return conversation;
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public boolean deleteConversation(String userName) {
        return conversations.remove(userName) != null;
    }

    public void acceptInvitation(String userName) throws EaseMobException {
        EMContactManager.getInstance().addContact(userName, null);
    }

    public void refuseInvitation(String userName) throws EaseMobException {
    }
}
