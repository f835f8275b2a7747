/*
 * Shows the chat session whose key is FloatView.SESSION_KEY as a full activity. onCreate looks up
 * the session window, fills the title, loads the latest 20 stored messages into a
 * ChatActivityAdapter and wires the send button. Send builds an outgoing text message, appends it
 * to the adapter and scrolls to the last row.
 */
package ly.windowview;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.utils.Identifier;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.entity.TextMessageContent;
import com.yl.imsdk.net.proto.MsgMethodProto;

import java.util.Collections;
import java.util.List;

import ly.adapter.ChatActivityAdapter;
import ly.floatwindow.FloatView;

import tools.Utils;

/**
 * The chat with the session FloatView.SESSION_KEY as a screen (as ChatWindow in the float window):
 * its messages and a text input. A message in CREATE state is sent by the adapter when its row is
 * bound.
 */
public class ChatActivity extends Activity {

    private ListView listView;
    private ChatActivityAdapter mAdapter;
    private SessionWindow mSessionWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.getResourceId(this, "chat_view", "layout"));
        // The session is looked up once here. The send handler reads FloatView.SESSION_KEY again
        // at click time for the message's key and type.
        mSessionWindow = IMSessionManager.getInstance().getSessionWindowByKey(FloatView.SESSION_KEY);
        ((TextView) findViewById(Utils.getResourceId(this, "tv_chat_title", null))).setText(mSessionWindow.getName());
        listView = (ListView) findViewById(Utils.getResourceId(this, "lv_chat", null));
        mAdapter = new ChatActivityAdapter(this, this, mSessionWindow);
        listView.setAdapter(mAdapter);
        List<Message> messages = IMMessageManager.getInstance().getMessageByKeyAndCount(FloatView.SESSION_KEY, 20);
        // The order is reversed so the list runs from oldest to newest, the same as ChatWindow's
        // loading.
        Collections.reverse(messages);
        mAdapter.reset(messages);
        mAdapter.notifyDataSetChanged();
        final EditText input = (EditText) findViewById(Utils.getResourceId(this, "et_chat_input", null));
        findViewById(Utils.getResourceId(this, "btn_chat_send", null)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                // Whitespace-only input is ignored; any other input is sent untrimmed, with its
                // spaces kept.
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                input.setText("");
                Message msg = new Message();
                msg.setMsgId(Identifier.timeId());
                // The chat type is the session type taken from the key.
                msg.setcType(MsgMethodProto.CType.valueOf(SessionKeyUtils.getSessionType(FloatView.SESSION_KEY)));
                msg.setDirect(Message.Direct.SEND);
                msg.setStatus(Message.Status.CREATE);
                // Seconds since the epoch, cast to int; e.g. 1,700,000,000,000 ms becomes
                // 1,700,000,000.
                msg.setMsgTime((int) (System.currentTimeMillis() / 1000));
                msg.setUnread(true);
                msg.setContentType(Message.MessageType.TEXT);
                msg.setSessionKey(FloatView.SESSION_KEY);
                msg.setFromId(IMLoginManager.getInstance().getUid());
                msg.setContent(new TextMessageContent(text));
                mAdapter.addMessage(msg);
                mAdapter.notifyDataSetChanged();
                // Jumps to the last row, so the newest message is in view.
                listView.setSelection(mAdapter.getCount() - 1);
            }
        });
    }
}
