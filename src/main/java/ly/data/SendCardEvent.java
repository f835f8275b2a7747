package ly.data;

import com.yl.imsdk.common.entity.Message;

/**
 * The guild card message the app built for the float window's chat (NavigatorActivity
 * sendFloatCardMessage); the chat sends and shows it.
 */
public class SendCardEvent {

    private Message message;

    public SendCardEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
