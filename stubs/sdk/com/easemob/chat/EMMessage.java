// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): a chat message
// with the members the old screens read, its type and its sender.
package com.easemob.chat;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    private final Type type;
    private final String from;
    private MessageBody body;

    public EMMessage(Type type, String from) {
        this.type = type;
        this.from = from;
    }

    public Type getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }
}
