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

    // Version B's chat: the broadcasts its screens listen to, a message by its id, clearing a
    // conversation, the connection (none: no chat server), read receipts, the listened flag and
    // the chat options.

    private final EMChatOptions chatOptions = new EMChatOptions();

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg." + currentUser;
    }

    public String getAckMessageBroadcastAction() {
        return "easemob.ackmsg." + currentUser;
    }

    public String getDeliveryAckMessageBroadcastAction() {
        return "easemob.deliverymsg." + currentUser;
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public boolean clearConversation(String userName) {
        EMConversation conversation = conversations.get(userName);
        if (conversation == null) {
            return false;
        }
        conversation.clear();
        return true;
    }

    /** No chat server is reached. */
    public boolean isConnected() {
        return false;
    }

    /** No chat server is reached: the message fails to go out and the callback is told so. */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        message.status = EMMessage.Status.FAIL;
        callback.onError(-1, "no chat server");
    }

    /** The receipt goes nowhere (no chat server); the message is marked acknowledged. */
    public void ackMessageRead(String from, String msgId) throws EaseMobException {
        EMMessage message = getMessage(msgId);
        if (message != null) {
            message.isAcked = true;
        }
    }

    public void setMessageListened(EMMessage message) {
        message.setListened(true);
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }
}
