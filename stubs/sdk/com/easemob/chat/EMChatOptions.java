// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): the chat
// options version B's voice messages read (played on the speaker unless set otherwise).
package com.easemob.chat;

public class EMChatOptions {

    private boolean useSpeaker = true;

    public boolean getUseSpeaker() {
        return useSpeaker;
    }

    public void setUseSpeaker(boolean useSpeaker) {
        this.useSpeaker = useSpeaker;
    }
}
