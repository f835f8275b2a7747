/*
 * Sets up two friends, starts the app as one of them, and makes an ImPeer for the other. The peer
 * pushes messages that the app must show, and next() reads what the app sends back. The first test
 * sends text, an emoji, a picked image, a voice clip and a reply, then uses a discussion row
 * inserted in the API store. The second checks that a cancelled record gesture adds no row. For
 * voice, bytes are written to the activity's private mAudioPath through reflection before the
 * button is released.
 */
package com.miverix.lulu.view.main.message;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.NavigatorActivity;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;
import com.yl.imsdk.net.proto.MsgMethodProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.api.MessageEndpoints;
import stub.im.ImPeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 1:1 chat (text, emoji, image, voice, a reply) and a discussion's chat, opened from the messages tab. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends MessageTestBase {

    @Test
    public void oneToOneAndDiscussionChats() throws Exception {
        long me = member("阿龙"), ming = member("小明");
        friends(me, ming);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("discuss_name", "开黑小队");
        d.put("discuss_image", "");
        d.put("discuss_owner", ming);
        d.put("discuss_time", System.currentTimeMillis() / 1000);
        List<Long> members = new ArrayList<>();
        members.add(ming);
        members.add(me);
        d.put("members", members);
        // The discussion lists both members; the stored row's generated id is also used as its IM
        // id.
        d = AppDriver.api().store().insert(MessageEndpoints.DISCUSS, d);
        d.put("discuss_im_id", d.get("id"));
        long discuss = (Long) d.get("id");

        Activity main = startAs(me);
        tab(main, NavigatorActivity.TAB_BOTTOM_MESSAGE);
        ImPeer other = peer(ming);
        // Target type 0 is a one-to-one message to the member id; the discussion below uses
        // IM_DISCUSS with the discussion id.
        other.chat(0, me, "TextMessage", text("小明", "你好"));
        assertShows(main, "你好");
        // The conversation row shows the sender's name, and tapping it opens the chat.
        tapRow(listShowing(main, "小明"), "小明");
        Activity chat = AppDriver.followNext(main).get();
        assertShows(chat, "你好");

        // text
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("收到");
        click(chat, R.id.btn_chat_send);
        // Blocks until the peer receives what the send produced.
        MsgMethodProto.ChatMsg got = next(other);
        assertTrue(got.getContent(), got.getContent().contains("收到"));

        // an emoji
        click(chat, R.id.iv_chat_emo);
        GridView emo = chat.findViewById(R.id.gv_chat_emo);
        emo.performItemClick(emo.getChildAt(0), 0, 0);
        click(chat, R.id.btn_chat_send);
        int[] emoIds = Emoparser.getInstance(chat).getResIdList();
        // The first emoji's phrase; the sent content must contain it, since the emoji travels as
        // its phrase text.
        String phrase = Emoparser.getInstance(chat).getIdPhraseMap().get(emoIds[0]);
        got = next(other);
        assertTrue(got.getContent(), got.getContent().contains(phrase));

        // an image picked from the album
        Album.withOnePhoto(chat);
        // The image button opens the photo picker, and submitting the picked photo sends it.
        click(chat, R.id.iv_chat_image);
        Activity pick = AppDriver.followNext(chat).get();
        GridView photos = pick.findViewById(R.id.gv_pick_photo);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        click(pick, R.id.right_tv_text);
        got = next(other);
        assertEquals("ImageMessage", got.getContentType());

        // a voice clip: hold the record button for a second
        click(chat, R.id.iv_chat_voice);
        View record = chat.findViewById(R.id.btn_chat_record);
        // ACTION_DOWN on the record button starts recording.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        Thread.sleep(1000);
        // what the microphone gave
        java.lang.reflect.Field f = ConversationActivity.class.getDeclaredField("mAudioPath");
        f.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) f.get(chat))) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3, 4});
        }
        // Releasing the button ends the recording and sends it.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        AppDriver.idle();
        got = next(other);
        assertEquals("VoiceMessage", got.getContentType());

        // the reply
        other.chat(0, me, "TextMessage", text("小明", "好的"));
        assertShows(chat, "好的");

        // the discussion: its message shows on the messages tab, and the answer reaches its members
        chat.finish();
        // Sent to the discussion id with type IM_DISCUSS, so it arrives as a discussion message.
        other.chat(MessageEndpoints.IM_DISCUSS, discuss, "TextMessage", text("小明", "今晚开黑"));
        assertShows(main, "今晚开黑");
        // The discussion row shows its name, and tapping it opens the discussion's chat.
        tapRow(listShowing(main, "开黑小队"), "开黑小队");
        Activity group = AppDriver.followNext(main).get();
        assertShows(group, "今晚开黑");
        ((EditText) group.findViewById(R.id.et_chat_input)).setText("来了");
        click(group, R.id.btn_chat_send);
        got = next(other);
        assertTrue(got.getContent(), got.getContent().contains("来了"));
    }

    @Test
    public void aRecordGestureThatIsCancelledSendsNoVoice() throws Exception {
        long me = member("阿龙"), ming = member("小明");
        friends(me, ming);
        Activity main = startAs(me);
        tab(main, NavigatorActivity.TAB_BOTTOM_MESSAGE);
        peer(ming).chat(0, me, "TextMessage", text("小明", "你好"));
        assertShows(main, "你好");
        tapRow(listShowing(main, "小明"), "小明");
        Activity chat = AppDriver.followNext(main).get();
        assertShows(chat, "你好");
        // The row count before the gesture, to compare with afterwards.
        int rows = ((android.widget.ListView) chat.findViewById(R.id.lv_conversation)).getAdapter().getCount();

        // the list takes the touch over while the record button is held
        click(chat, R.id.iv_chat_voice);
        View record = chat.findViewById(R.id.btn_chat_record);
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        Thread.sleep(1000);
        // what the microphone gave
        java.lang.reflect.Field f = ConversationActivity.class.getDeclaredField("mAudioPath");
        f.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) f.get(chat))) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3, 4});
        }
        // ACTION_CANCEL instead of ACTION_UP ends the gesture without a release.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 5, 5, 0));
        // what a recorder still running sends at its time limit
        ConversationActivity.getUiHandler().obtainMessage(4).sendToTarget();
        AppDriver.idle();
        // The count is unchanged, so neither the cancel nor the late handler message added a row.
        assertEquals(rows, ((android.widget.ListView) chat.findViewById(R.id.lv_conversation)).getAdapter().getCount());
    }

    /** The next message the other user gets, while the app runs. */
    private static MsgMethodProto.ChatMsg next(ImPeer peer) throws Exception {
        // A one-element array lets the thread's lambda hand back its result.
        final MsgMethodProto.ChatMsgArrivedNotification[] got = new MsgMethodProto.ChatMsgArrivedNotification[1];
        // nextMessage blocks, so it runs on its own thread while waitUntil keeps the app running
        // and able to send.
        Thread t = new Thread(() -> {
            try {
                got[0] = peer.nextMessage();
            } catch (Exception e) {
                // A failure ends the thread with got[0] still null, which the assertion below
                // reports.
                throw new IllegalStateException(e);
            }
        });
        t.start();
        // Waits up to 20 s for the reading thread to finish.
        AppDriver.waitUntil(() -> !t.isAlive(), 20000);
        assertNotNull("no message reached the other user", got[0]);
        // Returns the first message carried by the notification.
        return got[0].getMsgs(0);
    }
}
