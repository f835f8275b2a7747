// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): a chat message
// with the members the old screens read and write, its type, sender, receiver, time and body.
package com.easemob.chat;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    private final Type type;
    private String from;
    private String to;
    private String msgId;
    private long msgTime;
    private boolean unread;
    private MessageBody body;

    public EMMessage(Type type, String from) {
        this.type = type;
        this.from = from;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, null);
        message.to = EMChatManager.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public Type getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    // Version B's chat (ui.aty.contact.ChatActivity): a message it sends, its chat type, its
    // direction, its sending state, the read receipt and listened flags, and its extras.

    public enum ChatType {
        Chat, GroupChat
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private static long lastId;

    public Direct direct = Direct.RECEIVE;
    public Status status = Status.SUCCESS;
    public boolean isAcked;
    public boolean isDelivered;
    private boolean listened;
    private ChatType chatType = ChatType.Chat;
    private final java.util.Map<String, Object> attributes = new java.util.HashMap<String, Object>();

    /** A message from the signed-in user, not sent yet, with a new id (the time it was made). */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, EMChatManager.getInstance().getCurrentUser());
        message.direct = Direct.SEND;
        message.status = Status.CREATE;
        message.msgTime = System.currentTimeMillis();
        synchronized (EMMessage.class) {
            lastId = Math.max(lastId + 1, message.msgTime);
            message.msgId = String.valueOf(lastId);
        }
        return message;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    /** The user or group the message goes to. */
    public void setReceipt(String to) {
        this.to = to;
    }

    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value == null ? defaultValue : String.valueOf(value);
    }
}
